/*
 * Contract for the favorites list: attach a FavoritesView and load its movies.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.ui.callbacks.FavoritesView;

public interface MoviesPresenter extends PresenterView<FavoritesView> {
    void load();
}
