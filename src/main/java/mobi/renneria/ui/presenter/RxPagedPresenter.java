/*
 * Loads the movie list one page at a time and hands each page to a MoviesView. The request runs
 * off the main thread and results come back on it. State is a page counter, the total from the
 * last response and a loading flag: loadNextPage advances the counter and sets the flag, and the
 * page or error handler clears it. A failed or cancelled request moves the counter back so that
 * page is asked for again.
 */
package mobi.renneria.ui.presenter;

import android.util.Log;

import rx.Subscription;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.ItemsPage;
import mobi.renneria.ui.callbacks.MoviesView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxPagedPresenter implements PagedPresenter {
    private final static String TAG = RxPagedPresenter.class.getSimpleName();

    /**
     * Number of the last page requested; starting at 0, the first request is for page 1.
     */
    private int page;
    /**
     * Zero until a page arrives, which hasMore treats as more pages to come.
     */
    private int totalPages;
    private boolean loading;

    private MoviesView view;
    private Subscription subscription;

    private final ZonaApi api;

    public RxPagedPresenter(ZonaApi api) {
        this.api = api;
    }

    /**
     * Package-private so classes in this package can reach it; it clears the flag and records the
     * total from each response.
     */
    void onPageLoaded(ItemsPage result) {
        loading = false;

        totalPages = result.getPagination().getTotalPages();

        if (view != null) {
            view.showMovies(result.getItems());
        }
    }

    void onError(Throwable error) {
        error.printStackTrace();

        loading = false;
        // The failed page is asked for again by the next loadNextPage.
        page--;

        Log.d(TAG, error.toString());
    }

    @Override
    public void loadNextPage() {
        // Ignores calls while a request is running, so one page is never requested twice at once.
        if (!loading) {
            loading = true;

            if (view != null) {
                view.showLoading();
            }

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            // The request runs on the io scheduler and its results are delivered on the Android
            // main thread, so the view is updated on the UI thread.
            subscription = api.getMoviesPage(++page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ItemsPageCallback.create(this),
                        ErrorCallback.create(this));
        }
    }

    @Override
    public void attach(MoviesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // A request that already ended has unsubscribed itself, so only one still in flight is
        // cancelled and its page rolled back.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // A cancelled page is asked for again by the next loadNextPage.
            loading = false;
            page--;
        }

        view = null;
    }

    @Override
    public boolean hasMore() {
        // With 0 total pages, meaning no response yet, more are assumed; otherwise more remain
        // while the last requested page is below the total.
        return totalPages == 0 || page < totalPages;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
