package mobi.renneria.ui.presenter;

import d.c.b_2;

final class ErrorAction implements b_2 {
    private final TvSeriesPresenter presenter;

    private ErrorAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(TvSeriesPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onError((Throwable)o);
    }
}
