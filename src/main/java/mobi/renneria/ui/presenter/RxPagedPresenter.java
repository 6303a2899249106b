package mobi.renneria.ui.presenter;

import android.util.Log;

import d.i;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.ItemsPage;
import mobi.renneria.ui.callbacks.MoviesView;

public class RxPagedPresenter implements PagedPresenter {
    private final static String TAG = RxPagedPresenter.class.getSimpleName();

    private int page;
    private int totalPages;
    private boolean loading;

    private MoviesView view;
    private i subscription;

    private final ZonaApi api;

    public RxPagedPresenter(ZonaApi api) {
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
        error.printStackTrace();

        loading = false;

        Log.d(TAG, error.toString());
    }

    @Override
    public void loadNextPage() {
        if (!loading) {
            loading = true;

            if (view != null) {
                view.showLoading();
            }

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = api.getMoviesPage(++page)
                    .b(d.g.d_2.b())
                    .a(d.a.b.a_2.a())
                    .a(ItemsPageCallback.create(this),
                        ErrorCallback.create(this));
        }
    }

    @Override
    public void attachView(MoviesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        view = null;
    }

    @Override
    public boolean hasMore() {
        return totalPages == 0 || page < totalPages;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
