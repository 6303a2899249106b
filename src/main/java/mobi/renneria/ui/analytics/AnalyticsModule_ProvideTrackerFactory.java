package mobi.renneria.ui.analytics;

import a.a.a_2;
import a.a.b_2;

public final class AnalyticsModule_ProvideTrackerFactory implements a_2<AnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module) {
    // This null check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsTracker a() {
    return get();
  }

  public AnalyticsTracker get() {
    // provideTracker runs on every call, and no result is cached here.
    return b_2.a(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<AnalyticsTracker> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideTrackerFactory(module);
  }
}
