/*
 * Drives MovieActivity through Robolectric and checks the loaded details screen, the rows it hides
 * when data is missing, the favorite toggle and the play button. Every test opens the activity
 * through open, which waits until the Russian title is filled in before any assertion runs.
 */
package mobi.renneria.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.storage.FavoritesDao;
import mobi.renneria.storage.ZonaDbHelper;
import mobi.renneria.ui.hacks.ToggleImageButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MovieActivityTest extends ServerTestBase {

    /**
     * Starts the activity through create, start and resume, with the movie under the extra key the
     * activity reads. It then blocks until title_rus is non-empty, so callers can assert on loaded
     * details at once.
     */
    private static MovieActivity open(Movie movie) throws Exception {
        Intent intent = new Intent(app(), MovieActivity.class).putExtra("mobi.renneria.movie", movie);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.title_rus).length() > 0);
        return activity;
    }

    /**
     * Casts the found view to TextView, so passing the id of a non-text view throws
     * ClassCastException instead of returning text.
     */
    private static String text(MovieActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(MovieActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsDetailsAndTogglesFavorite() throws Exception {
        Movie movie = movie(101, "last-lighthouse", 5001, false);
        MovieActivity activity = open(movie);

        assertEquals("Последний маяк", text(activity, R.id.title_rus));
        assertEquals("8.1", text(activity, R.id.rating));
        assertEquals("7.9", text(activity, R.id.rating_kinopoisk));
        assertEquals("8.0", text(activity, R.id.rating_imdb));
        assertEquals("The Last Lighthouse", text(activity, R.id.title));
        assertEquals("драма, приключения", text(activity, R.id.genre));
        assertEquals("Великобритания, Ирландия", text(activity, R.id.country));
        assertEquals("Alan Marsh", text(activity, R.id.director));
        assertEquals("Alan Marsh, Ruth Kell", text(activity, R.id.screenplay));
        assertEquals("1 h 52 min", text(activity, R.id.length));
        assertEquals("2014", text(activity, R.id.year));
        assertEquals("November 6, 2014 (world), November 20, 2014 (Russia)", text(activity, R.id.release_date));
        assertEquals("March 2, 2015", text(activity, R.id.release_date_dvd));
        assertTrue(text(activity, R.id.description).startsWith("Смотритель маяка"));

        ToggleImageButton favorite = (ToggleImageButton) activity.findViewById(R.id.button_favorites);
        // A separate DAO over a new helper reads the same database the activity writes, so each
        // click is checked on the button and in storage.
        FavoritesDao favorites = new FavoritesDao(new ZonaDbHelper(activity));
        // Two clicks must return to the start: the first adds the movie and checks the button, and
        // the second removes it and unchecks the button.
        favorite.performClick();
        assertTrue(favorite.isChecked());
        assertTrue(favorites.contains(movie));
        favorite.performClick();
        assertFalse(favorite.isChecked());
        assertFalse(favorites.contains(movie));
    }

    @Test
    public void hidesRowsWithoutData() throws Exception {
        // This movie has ratings but no IMDb value, and no director, screenplay or length. The
        // ratings row stays while its IMDb field and the three other rows are gone.
        MovieActivity noPersons = open(movie(112, "seven-bridges", 5012, false));
        assertEquals(View.VISIBLE, visibility(noPersons, R.id.row_ratings));
        assertEquals(View.GONE, visibility(noPersons, R.id.rating_imdb));
        assertEquals(View.GONE, visibility(noPersons, R.id.row_director));
        assertEquals(View.GONE, visibility(noPersons, R.id.row_screenplay));
        assertEquals(View.GONE, visibility(noPersons, R.id.row_length));

        // With no ratings the whole ratings row goes. A movie with only a world release date shows
        // that date alone and hides the DVD row.
        MovieActivity noRatings = open(movie(114, "small-hours", 5014, false));
        assertEquals(View.GONE, visibility(noRatings, R.id.row_ratings));
        assertEquals(View.VISIBLE, visibility(noRatings, R.id.row_director));
        assertEquals(View.GONE, visibility(noRatings, R.id.row_screenplay));
        assertEquals("January 14, 2022 (world)", text(noRatings, R.id.release_date));
        assertEquals(View.GONE, visibility(noRatings, R.id.row_dvd_release_date));
    }

    @Test
    public void playOpensThePlayerWithTheLinkId() throws Exception {
        MovieActivity activity = open(movie(101, "last-lighthouse", 5001, false));
        // open waits only for the title, so the test waits again for the play button to become
        // visible before it clicks.
        waitFor(() -> visibility(activity, R.id.button_play) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, android.R.id.progress));

        activity.findViewById(R.id.button_play).performClick();
        // getNextStartedActivity takes the intent the click queued; it must name VideoActivity and
        // carry link id 5001.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5001, started.getLongExtra("zona.mobi.link_id", 0));
    }
}
