package mobi.renneria.ui.presenter;

import d.c.b_2;

final class FailureAction implements b_2 {
    private final TvSeriesPresenter presenter;

    private FailureAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(TvSeriesPresenter presenter) {
        return new FailureAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onVideoError((Throwable)o);
    }
}
