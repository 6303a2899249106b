/*
 * Adapts an RxJava error callback to SearchPresenter.onError.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;

final class SearchErrorCallback implements Action1 {
    private final SearchPresenter presenter;

    private SearchErrorCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SearchPresenter presenter) {
        return new SearchErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The raw Action1 gives an Object, which is cast to Throwable before the presenter sees
        // it.
        presenter.onError((Throwable) throwable);
    }
}
