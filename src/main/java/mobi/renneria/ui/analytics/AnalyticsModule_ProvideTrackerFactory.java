/*
 * Dagger factory for AnalyticsTracker that calls the module's provideTracker on every get. It
 * keeps no instance and throws if the provider returns null.
 */
package mobi.renneria.ui.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module) {
    // The assert runs only when assertions are enabled, such as with -ea.
    assert module != null;
    this.module = module;
  }

  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideTrackerFactory(module);
  }
}
