/*
 * Fills the updatePresenter and analyticsTracker fields of an already constructed MainActivity
 * from two providers. create wraps the constructor, and each injectMembers call assigns both
 * fields on the instance it is given.
 */
package mobi.renneria.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.presenter.UpdatePresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UpdatePresenter> updatePresenterProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainActivity_MembersInjector(
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These checks are asserts, so they only run when assertions are enabled; otherwise a null
    // provider surfaces later, inside injectMembers.
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainActivity_MembersInjector(updatePresenterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected with a clear message before either provider is queried, so no
    // provider is touched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches fresh values from the providers.
    instance.updatePresenter = updatePresenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
