/*
 * Callbacks through which a list screen shows movies, a loading state or a text message.
 */
package mobi.renneria.ui.callbacks;

import java.util.List;

import mobi.renneria.model.Movie;

public interface MoviesView {

    void showMessage(String error);

    void showMovies(List<Movie> articles);

    void showLoading();
}
