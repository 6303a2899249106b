/*
 * Adapts an RxJava error callback to RxPagedPresenter.onError.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {
    private final RxPagedPresenter presenter;

    private ErrorCallback(RxPagedPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RxPagedPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The raw Action1 passes an Object, so it is cast to Throwable before being forwarded.
        presenter.onError((Throwable) throwable);
    }
}
