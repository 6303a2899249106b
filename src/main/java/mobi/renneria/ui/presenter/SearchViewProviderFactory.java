/*
 * Gives the injection graph the concrete SearchPresenter type. Only the module and two providers
 * are held as state.
 */
package mobi.renneria.ui.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.ui.analytics.AnalyticsTracker;

/**
 * Builds a SearchPresenter from ZonaApi and AnalyticsTracker providers, producing a new
 * presenter per get().
 */
public final class SearchViewProviderFactory implements Factory<SearchPresenter> {
  private final PresenterModule module;

  private final Provider<ZonaApi> api;

  private final Provider<AnalyticsTracker> analytics;

  public SearchViewProviderFactory(PresenterModule module, Provider<ZonaApi> api, Provider<AnalyticsTracker> analytics) {
    // The asserts are checked only when assertions are enabled, so a null usually surfaces later
    // in get().
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert analytics != null;
    this.analytics = analytics;
  }

  @Override
  public SearchPresenter get() {
    // Both providers are read on every call, so the presenter gets whatever instances their
    // bindings supply at that moment. A null return from the module throws.
    return Preconditions.checkNotNull(module.provideSearchPresenter(api.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(PresenterModule module, Provider<ZonaApi> api, Provider<AnalyticsTracker> analytics) {
    return new SearchViewProviderFactory(module, api, analytics);
  }
}
