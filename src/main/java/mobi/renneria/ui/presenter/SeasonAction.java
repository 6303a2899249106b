package mobi.renneria.ui.presenter;

import d.c.b_2;
import mobi.renneria.model.Season;
import mobi.renneria.ui.callbacks.EpisodesView;

final class SeasonAction implements b_2 {
    private final EpisodesView view;

    private SeasonAction(EpisodesView view) {
        this.view = view;
    }

    public static b_2 create(EpisodesView view) {
        return new SeasonAction(view);
    }

    @Override
    public void call(Object o) {
        view.showSeason((Season)o);
    }
}
