/*
 * Checks VideoActivity, which takes a link id, plays that link's video in a player fragment and
 * keeps the playback position per link in the videos preferences. ShadowMediaPlayer replaces the
 * device player. A create listener captures the MediaPlayer the fragment makes, and addMediaInfo
 * registers the expected source with a 6,000,000 ms duration so it can be prepared. The tests
 * cover resuming and saving the position across pause, recreation and exit, error tracking, and a
 * link that has no video.
 */
package mobi.renneria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;
import mobi.renneria.ui.fragments.PlayerFragmentNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends ServerTestBase {

    /**
     * setup drives create, start and resume; the controller is returned so a test can later pause,
     * recreate or destroy the activity.
     */
    private static ActivityController<VideoActivity> play(long linkId) {
        Intent intent = new Intent(app(), VideoActivity.class).putExtra("zona.mobi.link_id", linkId);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /**
     * Filled by the create listener, so the tests can reach the player the fragment made.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];

    @Test
    public void playsTheVideoFromTheSavedPositionAndSavesItOnExit() throws Exception {
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            // as on a device, a call in the wrong state throws
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            player[0] = mediaPlayer;
        });
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("http://video.example.com/films/last-lighthouse-lq.mp4"),
                new ShadowMediaPlayer.MediaInfo(6000000, 0));
        SharedPreferences videos = app().getSharedPreferences("videos", Context.MODE_PRIVATE);
        // A saved position of 120,000 ms for link 5001, keyed by the link id as a string, from
        // which playback must start.
        videos.edit().putInt("5001", 120000).commit();

        ActivityController<VideoActivity> controller = play(5001);
        VideoActivity activity = controller.get();
        final ImageButton playPause = (ImageButton) activity.findViewById(R.id.play_pause_button);
        waitFor(() -> activity.findViewById(R.id.player_controls).getVisibility() == View.VISIBLE);

        // A pause icon on the button means playback is running.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(android.R.id.progress).getVisibility());

        // a tap on the seek bar without a drag keeps the position
        PlayerFragmentNew fragment = (PlayerFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("player");
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seek_bar);
        fragment.onStartTrackingTouch(seekBar);
        fragment.onStopTrackingTouch(seekBar);

        // back from the background and turned: the one player goes on, with no message
        controller.pause().resume();
        controller.recreate();
        VideoActivity turned = controller.get();
        waitFor(() -> true);
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        assertEquals(View.VISIBLE, turned.findViewById(R.id.player_controls).getVisibility());
        assertTrue(player[0].isPlaying());
        assertNull(ShadowToast.getLatestToast());
        controller.pause().stop().destroy();
        // The position is saved on exit. The range shows that playback resumed near 120,000 ms,
        // was not reset by the seek-bar tap, and ran for less than a minute.
        int saved = videos.getInt("5001", 0);
        assertTrue("saved " + saved, saved >= 120000 && saved < 180000);
    }

    @Test
    public void playbackErrorIsTracked() throws Exception {
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("http://video.example.com/films/northern-wind-lq.mp4"),
                new ShadowMediaPlayer.MediaInfo(6000000, 0));
        VideoActivity activity = play(5002).get();
        waitFor(() -> activity.findViewById(R.id.player_controls).getVisibility() == View.VISIBLE);
        // Fires the error listener as if the media server died; the last entry logged under the
        // FlurryAgent tag must name that error.
        shadowOf(player[0]).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FlurryAgent");
        assertEquals("logEvent: Video playback error {Error=Server died}", events.get(events.size() - 1).msg);
    }

    @Test
    public void missingVideoSaysUnavailable() throws Exception {
        // Link 5011 has no video, so only the toast is checked.
        play(5011);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Video is unavailable", ShadowToast.getTextOfLatestToast());
    }
}
