/*
 * Extends the movie-list callbacks with showEmpty, an extra state for a list with no movies.
 */
package mobi.renneria.ui.callbacks;

public interface FavoritesView extends MoviesView {

    void showEmpty();
}
