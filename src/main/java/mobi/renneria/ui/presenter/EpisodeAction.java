/*
 * Adapts an untyped RxJava Action1 to the presenter. Each emitted value is cast to Episode and
 * passed to TvSeriesPresenter.showEpisodeDetails, and create is the only way to build one.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;
import mobi.renneria.model.Episode;

final class EpisodeAction implements Action1 {
    private final TvSeriesPresenter presenter;

    private EpisodeAction(TvSeriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TvSeriesPresenter presenter) {
        return new EpisodeAction(presenter);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails here with ClassCastException.
        presenter.showEpisodeDetails((Episode)o);
    }
}
