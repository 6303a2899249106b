/*
 * Declares what a TV series screen calls on its presenter, on top of PresenterView's attach and
 * detach for an EpisodesView. TvSeriesPresenter implements it.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.callbacks.EpisodesView;

public interface TvSeriesView extends PresenterView<EpisodesView> {
    void loadSeason(int seasonNumber);

    void playEpisode(Episode episode);

    void setMovie(Movie movie);

    void setWatched(Episode episode);

    void load();

    /**
     * Cancels every request started since the last load.
     */
    void cancel();

    void playNextEpisode();

    void toggleFavorite();
}
