package mobi.renneria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends ServerTestBase {

    private static ActivityController<VideoActivity> play(long linkId) {
        Intent intent = new Intent(app(), VideoActivity.class).putExtra("zona.mobi.link_id", linkId);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    @Test
    public void playsTheVideoFromTheSavedPositionAndSavesItOnExit() throws Exception {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("http://video.example.com/films/last-lighthouse-lq.mp4"),
                new ShadowMediaPlayer.MediaInfo(6000000, 0));
        SharedPreferences videos = app().getSharedPreferences("videos", Context.MODE_PRIVATE);
        videos.edit().putInt("5001", 120000).commit();

        ActivityController<VideoActivity> controller = play(5001);
        VideoActivity activity = controller.get();
        final ImageButton playPause = (ImageButton) activity.findViewById(R.id.play_pause_button);
        waitFor(() -> activity.findViewById(R.id.player_controls).getVisibility() == View.VISIBLE);

        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(android.R.id.progress).getVisibility());
        controller.pause().stop().destroy();
        int saved = videos.getInt("5001", 0);
        assertTrue("saved " + saved, saved >= 120000 && saved < 180000);
    }

    @Test
    public void missingVideoSaysUnavailable() throws Exception {
        play(5011);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Video is unavailable", ShadowToast.getTextOfLatestToast());
    }
}
