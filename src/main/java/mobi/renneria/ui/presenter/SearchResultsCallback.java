/*
 * Adapts an RxJava success callback to SearchPresenter.onResults.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.model.SearchResults;
import rx.functions.Action1;

final class SearchResultsCallback implements Action1 {
    private final SearchPresenter presenter;

    private SearchResultsCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SearchPresenter presenter) {
        return new SearchResultsCallback(presenter);
    }

    @Override
    public void call(Object results) {
        // The raw Action1 passes an Object, which must be a SearchResults, or the cast throws
        // ClassCastException.
        presenter.onResults((SearchResults) results);
    }
}
