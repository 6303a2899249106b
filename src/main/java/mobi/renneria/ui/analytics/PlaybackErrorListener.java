/*
 * Handles MediaPlayer errors by calling the tracker with id 12 and one of the two codes the player
 * supplies. It returns false, so the player's own error handling continues.
 */
package mobi.renneria.ui.analytics;

import android.media.MediaPlayer;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    private final AnalyticsTracker tracker;

    public PlaybackErrorListener(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // what is checked first. UNKNOWN and SERVER_DIED report what. Otherwise extra is compared
        // with IO, MALFORMED, UNSUPPORTED and TIMED_OUT and is reported if it matches. Any other
        // pair of codes reports nothing.
        if (MediaPlayer.MEDIA_ERROR_UNKNOWN == what) {
            tracker.trackError(12, what);
        } else if (MediaPlayer.MEDIA_ERROR_SERVER_DIED == what) {
            tracker.trackError(12, what);
        } else if (MediaPlayer.MEDIA_ERROR_IO == extra) {
            tracker.trackError(12, extra);
        } else if (MediaPlayer.MEDIA_ERROR_MALFORMED == extra) {
            tracker.trackError(12, extra);
        } else if (MediaPlayer.MEDIA_ERROR_UNSUPPORTED == extra) {
            tracker.trackError(12, extra);
        } else if (MediaPlayer.MEDIA_ERROR_TIMED_OUT == extra) {
            tracker.trackError(12, extra);
        }
        return false;  // error not handled, so the player goes on to OnCompletionListener
    }
}
