/*
 * Contract for a movie details screen bound to a SettingsView: set a movie, load, cancel, play and
 * toggle its favorite state.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.model.Movie;
import mobi.renneria.ui.callbacks.SettingsView;

public interface MovieDetailsPresenter extends PresenterView<SettingsView> {
    void setMovie(Movie movie);

    void load();

    void cancel();

    void play();

    void toggleFavorite();
}
