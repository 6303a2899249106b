package mobi.renneria.ui.analytics;

/**
 * Abstraction that may track various usage statistics depending on implementation.
 */
public interface AnalyticsTracker {

    void trackEvent(int eventId);

    /**
     * Both codes are plain ints whose meaning each implementation decides.
     */
    void trackError(int errorType, int errorCode);

    void trackSearch(int status, String query);
}
