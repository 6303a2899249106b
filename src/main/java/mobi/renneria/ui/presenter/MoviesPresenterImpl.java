/*
 * Shows the favorite movies kept in the FavoritesStore. load reads all of them synchronously and
 * hands the list to the attached FavoritesView, or tells the view the list is empty.
 */
package mobi.renneria.ui.presenter;

import java.util.List;

import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.callbacks.FavoritesView;

public class MoviesPresenterImpl implements MoviesPresenter {
    private final FavoritesStore repository;

    private FavoritesView view;

    public MoviesPresenterImpl(FavoritesStore repository) {
        this.repository = repository;
    }

    /**
     * With no view attached the list is read but nothing is shown, so load must be called again
     * after attach.
     */
    private void loadMovies() {
        List<Movie> movies = repository.getAll();

        if (movies.size() > 0) {
            if (view != null) {
                view.showMovies(movies);
            }
        } else {
            if (view != null) {
                view.showEmpty();
            }
        }
    }

    @Override
    public void load() {
        loadMovies();
    }

    @Override
    public void attach(FavoritesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
