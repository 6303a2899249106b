package mobi.renneria.ui.presenter;

import d.c.b_2;
import mobi.renneria.model.TvSeries;

final class TvSeriesAction implements b_2 {
    private final TvSeriesPresenter presenter;

    private TvSeriesAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(TvSeriesPresenter presenter) {
        return new TvSeriesAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onSeriesLoaded((TvSeries)o);
    }
}
