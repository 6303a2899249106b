package mobi.renneria.ui.presenter;

import d.c.b_2;
import mobi.renneria.model.Video;

final class VideoAction implements b_2 {
    private final TvSeriesPresenter presenter;
    private final long id;

    private VideoAction(TvSeriesPresenter presenter, long id) {
        this.presenter = presenter;
        this.id = id;
    }

    public static b_2 create(TvSeriesPresenter presenter, long id) {
        return new VideoAction(presenter, id);
    }

    @Override
    public void call(Object o) {
        presenter.onVideoLoaded(id, (Video)o);
    }
}
