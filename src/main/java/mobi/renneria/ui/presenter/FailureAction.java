/*
 * Untyped RxJava error callback that casts the received value to Throwable and passes it to
 * TvSeriesPresenter.onSeriesError; it is built only through create.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;

final class FailureAction implements Action1 {
    private final TvSeriesPresenter presenter;

    private FailureAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TvSeriesPresenter presenter) {
        return new FailureAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onSeriesError((Throwable)o);
    }
}
