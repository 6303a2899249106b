package mobi.renneria.ui.analytics;

/**
 * Provides the {@link AnalyticsTracker} implementation in use.
 */
public class AnalyticsModule {

    /**
     * Each call creates a new FlurryAnalyticsTracker, so no instance is shared.
     */
    AnalyticsTracker provideTracker() {
        return new FlurryAnalyticsTracker();
    }
}
