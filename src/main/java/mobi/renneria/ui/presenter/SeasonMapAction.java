/*
 * RxJava Func1 that casts its input to Season and returns whatever
 * TvSeriesPresenter.fillEpisodeTitles gives back, so it can serve as a mapping step over seasons.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Func1;
import mobi.renneria.model.Season;

final class SeasonMapAction implements Func1 {
    private final TvSeriesPresenter presenter;

    private SeasonMapAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(TvSeriesPresenter presenter) {
        return new SeasonMapAction(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.fillEpisodeTitles((Season)o);
    }
}
