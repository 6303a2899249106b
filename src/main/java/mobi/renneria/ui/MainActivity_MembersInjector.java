package mobi.renneria.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.presenter.UpdatePresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UpdatePresenter> updatePresenterProvider;
  private final Provider<AnalyticsTracker> navigatorProvider;

  public MainActivity_MembersInjector(
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    return new MainActivity_MembersInjector(updatePresenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches fresh values from the providers; navigatorProvider supplies
    // analyticsTracker.
    instance.lifecycleController = updatePresenterProvider.get();
    instance.analyticsTracker = navigatorProvider.get();
  }
}
