/*
 * Pages through search results for one query at a time and pushes them to an attached MoviesView.
 * setQuery resets paging. loadNextPage then requests the next page on an io thread and delivers it
 * on the main thread through SearchResultsCallback or SearchErrorCallback, which call back into
 * onResults or onError. The loading flag stops overlapping requests, and page and totalPages
 * decide hasMore.
 */
package mobi.renneria.ui.presenter;

import android.util.Log;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.SearchResults;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.callbacks.MoviesView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter implements PagedPresenter {

    private static final String TAG = SearchPresenter.class.getSimpleName();

    private final ZonaApi searchApi;
    private final AnalyticsTracker analytics;

    /**
     * page is the last page requested and goes 1, 2, ... after setQuery. totalPages stays 0 until
     * the first result arrives.
     */
    private int page;
    private int totalPages;
    private boolean loading;
    private String query;

    private Subscription subscription;

    private MoviesView view;

    public SearchPresenter(ZonaApi searchApi, AnalyticsTracker analytics) {
        this.searchApi = searchApi;
        this.analytics = analytics;
    }

    /**
     * Clears the loading flag and steps back a page, so a later loadNextPage asks for the failed
     * page again. The view is not told.
     */
    void onError(Throwable error) {
        loading = false;
        page--;

        Log.d(TAG, error.toString());
    }

    void onResults(SearchResults results) {
        loading = false;
        // totalPages is stored before any view check, so paging state advances even with no view
        // attached.
        totalPages = results.getPagination().getTotalPages();
        // With zero total items the query is reported to the tracker and shown as a message, and
        // no movie list is sent.
        if (results.getPagination().getTotalItems() == 0) {
            analytics.trackSearch(8, query);
            if (null != view) {
                view.showMessage(query);
            }
        } else if (null != view)
            view.showMovies(results.getItems());
    }

    @Override
	public void loadNextPage() {
        if (loading)
            return;

        loading = true;
        if (null != view)
            view.showLoading();

        // Ends an earlier subscription that is still live before the field is replaced.
        if (null != subscription && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        // page is pre-incremented, so the first call after setQuery asks for page 1. onError steps
        // it back.
        subscription = searchApi.getSearchResults(query, ++page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SearchResultsCallback.create(this), SearchErrorCallback.create(this));
    }

    @Override
    public void attach(MoviesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (null != subscription && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        this.view = null;
    }

    @Override
	public boolean hasMore() {
        // Before any result totalPages is 0, so hasMore is true. For example, with totalPages 3,
        // pages 1 and 2 give true and page 3 gives false.
        return 0 == totalPages || page < totalPages;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Resets page and totalPages, so a new query starts from its first page.
     */
    public void setQuery(String value) {
        this.query = value;
        page = 0;
        totalPages = 0;
    }
}
