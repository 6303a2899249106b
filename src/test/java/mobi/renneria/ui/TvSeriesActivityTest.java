/*
 * Tests TvSeriesActivity: the series details, the season list, the next-episode play button,
 * per-episode watched marks and the favorite toggle. Watched episodes are written through a fresh
 * WatchedEpisodesDao before the activity opens and are read back the same way afterwards, so the
 * test and the activity meet only in storage. Opening waits for the play button to become visible.
 * The season helpers find a row by season number and expand it, then wait for its episodes to
 * load.
 */
package mobi.renneria.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.storage.FavoritesDao;
import mobi.renneria.storage.MovieTableDao;
import mobi.renneria.storage.WatchedEpisodesDao;
import mobi.renneria.storage.ZonaDbHelper;
import mobi.renneria.ui.hacks.ToggleImageButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TvSeriesActivityTest extends ServerTestBase {
    /**
     * One series is shared by every test; the watched checks below name it by the same
     * harbor-lights string.
     */
    private final Movie series = movie(201, "harbor-lights", 6001, true);

    /**
     * Built anew on each call over a new helper; every instance reads the same database the
     * activity writes.
     */
    private WatchedEpisodesDao watched() {
        ZonaDbHelper helper = new ZonaDbHelper(app());
        return new WatchedEpisodesDao(helper, new MovieTableDao(helper));
    }

    private TvSeriesActivity open() throws Exception {
        Intent intent = new Intent(app(), TvSeriesActivity.class).putExtra("mobi.renneria.tv_show", series);
        TvSeriesActivity activity = Robolectric.buildActivity(TvSeriesActivity.class, intent).setup().get();
        // A visible play button is taken as the sign that the series has loaded, so tests can read
        // its label and the season list right away.
        waitFor(() -> activity.findViewById(R.id.button_play).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Season rows run from the last season down to the first. */
    private static LinearLayout season(TvSeriesActivity activity, int number) {
        LinearLayout seasons = (LinearLayout) activity.findViewById(R.id.seasons_list);
        // Rows are in reverse order, so season n sits at index childCount - n. With three seasons,
        // season 1 is child 2 and season 3 is child 0.
        return (LinearLayout) seasons.getChildAt(seasons.getChildCount() - number);
    }

    private static LinearLayout openSeason(TvSeriesActivity activity, int number) throws Exception {
        LinearLayout season = season(activity, number);
        // Expanding starts the episode load; the wait ends once the list has any child.
        season.findViewById(R.id.expand_collapse_button).performClick();
        LinearLayout episodes = (LinearLayout) season.findViewById(R.id.episodes_list);
        waitFor(() -> episodes.getChildCount() > 0);
        return episodes;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsSeasonsAndNextEpisodeAndTogglesFavorite() throws Exception {
        // Marked before opening, so the activity reads it when it loads: with S1E2 watched, the
        // play button offers S1 E3.
        watched().markWatched(series, "S1E2");
        TvSeriesActivity activity = open();

        assertEquals("Огни гавани", text(activity.getWindow().getDecorView(), R.id.title_rus));
        assertEquals("Fiona Grant, Neil Baxter", text(activity.getWindow().getDecorView(), R.id.director));
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.seasons_list)).getChildCount());
        assertEquals("Season 1", ((Button) season(activity, 1).findViewById(R.id.expand_collapse_button)).getText());
        assertEquals("Watch S1 E3", ((Button) activity.findViewById(R.id.button_play)).getText());

        ToggleImageButton favorite = (ToggleImageButton) activity.findViewById(R.id.button_favorites);
        favorite.performClick();
        assertTrue(new FavoritesDao(new ZonaDbHelper(activity)).contains(series));
        assertTrue(favorite.isChecked());
        favorite.performClick();
        assertFalse(new FavoritesDao(new ZonaDbHelper(activity)).contains(series));
    }

    @Test
    public void failedEpisodeLoadShowsAMessage() throws Exception {
        final String dead = deadUrl();
        // the series request is on its way; the episode request made when it arrives fails
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Runs after the first resume, when the series request has already gone out with the
            // good base URL. Only requests made after that, such as the episode request, go to the
            // dead address.
            @Override public void onActivityPostResumed(Activity activity) { app().setBaseUrl(dead); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Intent intent = new Intent(app(), TvSeriesActivity.class).putExtra("mobi.renneria.tv_show", series);
        TvSeriesActivity activity = Robolectric.buildActivity(TvSeriesActivity.class, intent).setup().get();
        // The toast is the only sign of the failed load; the title check then shows that the
        // series details still arrived.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Огни гавани", text(activity.getWindow().getDecorView(), R.id.title_rus));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playButtonPlaysTheNextEpisode() throws Exception {
        TvSeriesActivity activity = open();
        // With nothing watched, the next episode is the first one.
        assertEquals("Watch S1 E1", ((Button) activity.findViewById(R.id.button_play)).getText());

        activity.findViewById(R.id.button_play).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(7101, shadowOf(activity).getNextStartedActivity().getLongExtra("zona.mobi.link_id", 0));
        // Playing through the button also records the episode as watched.
        assertTrue(watched().hasEpisode("harbor-lights", "S1E1"));
    }

    @Test
    public void seasonLoadsSortedMarkedEpisodesAndCollapses() throws Exception {
        // Only S2E3 is marked, so among the five episodes, numbered 01 to 05 in order, just index
        // 2 shows the watched check.
        watched().markWatched(series, "S2E3");
        TvSeriesActivity activity = open();
        LinearLayout episodes = openSeason(activity, 2);

        assertEquals(5, episodes.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(String.format("%02d", i + 1), text(episodes.getChildAt(i), R.id.episode_number));
            ToggleImageButton seen = (ToggleImageButton) episodes.getChildAt(i).findViewById(R.id.episode_watched_indicator);
            assertEquals(i == 2, seen.isChecked());
        }
        assertEquals("Episode 2", text(episodes.getChildAt(1), R.id.episode_title));
        assertEquals("Breakwater", text(episodes.getChildAt(2), R.id.episode_title));

        Button toggle = (Button) season(activity, 2).findViewById(R.id.expand_collapse_button);
        // The same button collapses the episode list to GONE and expands it back to VISIBLE on the
        // next click.
        toggle.performClick();
        assertEquals(View.GONE, episodes.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, episodes.getVisibility());
    }

    @Test
    public void episodeTapMarksAndPlaysItAndToggleUnmarksIt() throws Exception {
        TvSeriesActivity activity = open();
        LinearLayout episodes = openSeason(activity, 3);

        // A tap on the second row of season 3 starts the player with link 7302 and also marks S3E2
        // as watched.
        episodes.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(7302, shadowOf(activity).getNextStartedActivity().getLongExtra("zona.mobi.link_id", 0));
        assertTrue(watched().hasEpisode("harbor-lights", "S3E2"));

        ToggleImageButton seen = (ToggleImageButton) episodes.getChildAt(0).findViewById(R.id.episode_watched_indicator);
        // The indicator toggles the mark without playing anything: checked adds S3E1 to storage,
        // and unchecked removes it.
        seen.performClick();
        assertTrue(seen.isChecked());
        assertTrue(watched().hasEpisode("harbor-lights", "S3E1"));
        seen.performClick();
        assertFalse(seen.isChecked());
        assertFalse(watched().hasEpisode("harbor-lights", "S3E1"));
    }
}
