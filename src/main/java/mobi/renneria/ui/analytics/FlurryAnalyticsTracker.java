/*
 * Turns integer codes sent to AnalyticsTracker into fixed Flurry event names. trackEvent logs
 * events that carry only a name. trackError logs one playback-error event with an "Error" label
 * taken from a MediaPlayer code. trackSearch logs the query under one of two event names chosen by
 * status. The methods keep no state between calls.
 */
package mobi.renneria.ui.analytics;

import android.media.MediaPlayer;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * {@linkplain AnalyticsTracker} that reports events to Flurry.
 */
public class FlurryAnalyticsTracker implements AnalyticsTracker {

    @Override
    public void trackEvent(int eventId) {
        // Only ids 1, 2, 4, 5, 6, 7, 9, 10, 11 and 13 have a case. Any other id, such as 3 or 12,
        // matches nothing and sends no event. The order of the cases has no effect.
        switch (eventId) {

            case 1:
                FlurryAgent.logEvent("Chose movies list");
                break;

            case 2:
                FlurryAgent.logEvent("Chose tv series list");
                break;

            case 4:
                FlurryAgent.logEvent("Movie watch started");
                break;

            case 10:
                FlurryAgent.logEvent("Movie add to favorites");
                break;

            case 11:
                FlurryAgent.logEvent("Movie removed from favorites");
                break;

            case 9:
                FlurryAgent.logEvent("Chose favorites");
                break;

            case 6:
                FlurryAgent.logEvent("Player initialized");
                break;

            case 5:
                FlurryAgent.logEvent("TV series episode started");
                break;

            case 13:
                FlurryAgent.logEvent("Video playback started");
                break;

            case 7:
                FlurryAgent.logEvent("90% of video watched");
                break;
        }
    }

    @Override
    public void trackError(int eventId, int errorCode) {
        // A new map is made on every call, so no label from an earlier error can carry over.
        final Map<String, String> params = new HashMap<>();
        // Only errorCode picks the label and eventId is not read. A code without a case logs the
        // event with an empty map.
        switch (errorCode) {

            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                params.put("Error", "Unknown");
                break;

            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                params.put("Error", "Server died");
                break;

            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                params.put("Error", "Progressive playback not allowed");
                break;

            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                params.put("Error", "Timed out");
                break;

            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                params.put("Error", "Malformed");
                break;

            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                params.put("Error", "Unsupported format");
                break;

            case MediaPlayer.MEDIA_ERROR_IO:
                params.put("Error", "Network");
                break;
        }
        FlurryAgent.logEvent("Video playback error", params);
    }

    @Override
    public void trackSearch(int status, String query) {
        // The query is put in the map before the status is checked, so both search events carry it
        // under "Query".
        final Map<String, String> params = new HashMap<>();
        params.put("Query", query);
        // Status 8 logs an empty-result event and status 3 logs a performed search. Any other
        // status logs nothing, and the map is thrown away.
        switch (status) {

            case 8:
                FlurryAgent.logEvent("Search result empty", params);
                break;

            case 3:
                FlurryAgent.logEvent("Perform search", params);
                break;
        }
    }
}
