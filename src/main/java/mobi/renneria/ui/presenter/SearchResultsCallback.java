package mobi.renneria.ui.presenter;

import mobi.renneria.model.SearchResults;

/**
 * Hands each value to SearchPresenter.onResults. A non-SearchResults argument throws
 * ClassCastException.
 */
final class SearchResultsCallback implements d.c.b_2 {
    private final SearchPresenter presenter;

    private SearchResultsCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static d.c.b_2 create(SearchPresenter presenter) {
        return new SearchResultsCallback(presenter);
    }

    @Override
    public void call(Object results) {
        presenter.onResults((SearchResults) results);
    }
}
