package mobi.renneria.ui.presenter;

/**
 * Routes a failure to RxPagedPresenter.onError. A non-Throwable argument fails the cast with
 * ClassCastException.
 */
final class ErrorCallback implements d.c.b_2 {
    private final RxPagedPresenter presenter;

    private ErrorCallback(RxPagedPresenter presenter) {
        this.presenter = presenter;
    }

    public static d.c.b_2 create(RxPagedPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onError((Throwable) throwable);
    }
}
