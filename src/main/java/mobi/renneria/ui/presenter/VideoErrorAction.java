package mobi.renneria.ui.presenter;

import d.c.b_2;

final class VideoErrorAction implements b_2 {
    private final TvSeriesPresenter presenter;
    private final long id;

    private VideoErrorAction(TvSeriesPresenter presenter, long id) {
        this.presenter = presenter;
        this.id = id;
    }

    public static b_2 create(TvSeriesPresenter presenter, long id) {
        return new VideoErrorAction(presenter, id);
    }

    @Override
    public void call(Object o) {
        presenter.onVideoError(id, (Throwable)o);
    }
}
