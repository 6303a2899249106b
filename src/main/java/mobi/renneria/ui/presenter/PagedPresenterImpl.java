/*
 * Loads a paged list one page at a time from the API's TV series page request and hands each page
 * to a MoviesView. The page counter, the total page count from the last response and a loading
 * flag form the shared state. loadNextPage moves the counter forward and sets the flag, and the
 * success or error callback clears it. A failed or cancelled request moves the counter back so the
 * same page is asked for again, and hasMore and isLoading let the caller decide when to ask for
 * the next page.
 */
package mobi.renneria.ui.presenter;

import android.util.Log;

import rx.functions.Action1;
import rx.Subscription;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.ItemsPage;
import mobi.renneria.ui.callbacks.MoviesView;

public class PagedPresenterImpl implements PagedPresenter {
    private final static String TAG = PagedPresenterImpl.class.getSimpleName();

    /**
     * Number of the last page requested; it starts at 0, so the first loadNextPage asks for page
     * 1.
     */
    private int page;
    /**
     * Zero until the first page arrives, which hasMore reads as unknown.
     */
    private int totalPages;
    private boolean loading;

    private MoviesView view;
    private Subscription subscription;

    private final ZonaApi api;

    public PagedPresenterImpl(ZonaApi api) {
        this.api = api;
    }

    private void onPageLoaded(ItemsPage result) {
        loading = false;

        totalPages = result.getPagination().getTotalPages();

        if (view != null) {
            view.showMovies(result.getItems());
        }
    }

    private void onError(Throwable error) {
        loading = false;
        // The failed page is asked for again by the next loadNextPage.
        page--;

        Log.d(TAG, error.toString());
    }

    @Override
    public void loadNextPage() {
        // While a request is running further calls are ignored, so repeated triggers cannot
        // request the same page twice.
        if (!loading) {
            loading = true;

            if (view != null) {
                view.showLoading();
            }

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = api.getTvSeriesPage(++page).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onPageLoaded((ItemsPage)o);
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    onError((Throwable)o);
                }
            });
        }
    }

    @Override
    public void attach(MoviesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // A request that already ended has unsubscribed itself, so only one still in flight is
        // cancelled and rolled back.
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
        // Before any response totalPages is 0 and more pages are assumed; with 5 total pages and
        // page 5 loaded, 5 < 5 gives false.
        return totalPages == 0 || page < totalPages;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
