/*
 * Supplies MoviesPresenter instances by passing the current FavoritesStore to
 * PresenterModule.provideFavoritesPresenter, which builds a MoviesPresenterImpl. A new presenter
 * comes from each get().
 */
package mobi.renneria.ui.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.storage.FavoritesStore;

public final class RepositoryProviderFactory implements Factory<MoviesPresenter> {
  private final PresenterModule module;

  private final Provider<FavoritesStore> favorites;

  public RepositoryProviderFactory(PresenterModule module, Provider<FavoritesStore> favorites) {
    // The asserts only take effect with assertions enabled.
    assert module != null;
    this.module = module;
    assert favorites != null;
    this.favorites = favorites;
  }

  @Override
  public MoviesPresenter get() {
    // checkNotNull turns a null return from the module into an immediate exception.
    return Preconditions.checkNotNull(module.provideFavoritesPresenter(favorites.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoviesPresenter> create(PresenterModule module, Provider<FavoritesStore> favorites) {
    return new RepositoryProviderFactory(module, favorites);
  }
}
