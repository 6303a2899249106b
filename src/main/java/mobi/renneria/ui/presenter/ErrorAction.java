/*
 * Untyped RxJava error callback that casts the received value to Throwable and forwards it to
 * TvSeriesPresenter.onLoadError; the private constructor leaves create as the only factory.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final TvSeriesPresenter presenter;

    private ErrorAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TvSeriesPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable)o);
    }
}
