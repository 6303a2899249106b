package mobi.renneria.ui.presenter;

/**
 * Hands failures to SearchPresenter.onError. A non-Throwable argument throws ClassCastException.
 */
final class SearchErrorCallback implements d.c.b_2 {
    private final SearchPresenter presenter;

    private SearchErrorCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static d.c.b_2 create(SearchPresenter presenter) {
        return new SearchErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onError((Throwable) throwable);
    }
}
