package mobi.renneria.ui.presenter;

import d.c.d_2;
import mobi.renneria.model.Season;

final class SeasonMapAction implements d_2 {
    private final TvSeriesPresenter presenter;

    private SeasonMapAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(TvSeriesPresenter presenter) {
        return new SeasonMapAction(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.onSeasonLoaded((Season)o);
    }
}
