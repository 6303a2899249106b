/*
 * Action1 adapter that casts each emitted value to TvSeries and passes it to
 * TvSeriesPresenter.onSeriesLoaded; create is the only way to build one.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;
import mobi.renneria.model.TvSeries;

final class TvSeriesAction implements Action1 {
    private final TvSeriesPresenter presenter;

    private TvSeriesAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TvSeriesPresenter presenter) {
        return new TvSeriesAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onSeriesLoaded((TvSeries)o);
    }
}
