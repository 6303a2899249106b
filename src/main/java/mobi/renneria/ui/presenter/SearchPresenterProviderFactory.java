/*
 * Supplies MovieDetailsPresenter instances. Each get() reads the context, api, favorites and
 * analytics providers and passes them to PresenterModule.provideMovieDetailsPresenter, which
 * builds a new MovieDetailsPresenterImpl. Nothing is cached between calls.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.ui.analytics.AnalyticsTracker;

public final class SearchPresenterProviderFactory implements Factory<MovieDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<Context> context;

  private final Provider<ZonaApi> api;

  private final Provider<FavoritesStore> favorites;

  private final Provider<AnalyticsTracker> analytics;

  public SearchPresenterProviderFactory(PresenterModule module, Provider<Context> context, Provider<ZonaApi> api, Provider<FavoritesStore> favorites, Provider<AnalyticsTracker> analytics) {
    // The four provider asserts only run with Java assertions enabled. Otherwise a null is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert api != null;
    this.api = api;
    assert favorites != null;
    this.favorites = favorites;
    assert analytics != null;
    this.analytics = analytics;
  }

  @Override
  public MovieDetailsPresenter get() {
    // Providers are read in the module's parameter order. A null from the module raises a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideMovieDetailsPresenter(context.get(), api.get(), favorites.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MovieDetailsPresenter> create(PresenterModule module, Provider<Context> context, Provider<ZonaApi> api, Provider<FavoritesStore> favorites, Provider<AnalyticsTracker> analytics) {
    return new SearchPresenterProviderFactory(module, context, api, favorites, analytics);
  }
}
