/*
 * RxJava Action1 that casts each emitted value to Season and shows it on the EpisodesView given to
 * create; unlike the presenter-bound actions here, it holds the view directly.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;
import mobi.renneria.model.Season;
import mobi.renneria.ui.callbacks.EpisodesView;

final class SeasonAction implements Action1 {
    private final EpisodesView view;

    private SeasonAction(EpisodesView view) {
        this.view = view;
    }

    public static Action1 create(EpisodesView view) {
        return new SeasonAction(view);
    }

    @Override
    public void call(Object o) {
        view.showSeason((Season)o);
    }
}
