package mobi.renneria.ui.presenter;

import d.c.b_2;
import mobi.renneria.model.Episode;

final class EpisodeAction implements b_2 {
    private final TvSeriesPresenter presenter;

    private EpisodeAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(TvSeriesPresenter presenter) {
        return new EpisodeAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onEpisodeLoaded((Episode)o);
    }
}
