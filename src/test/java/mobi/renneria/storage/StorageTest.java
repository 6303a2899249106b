/*
 * Runs the storage DAOs against a real zona.db under Robolectric. The tests cover table creation,
 * adding and removing favorites and their order, marking watched episodes through
 * DefaultEpisodeFilter, and an upgrade from a hand-built version-1 file. The helpers query
 * sqlite_master and count rows directly, so the tests check the tables themselves and not only
 * what the DAOs report.
 */
package mobi.renneria.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import mobi.renneria.R;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;
import mobi.renneria.repository.DefaultEpisodeFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Favorites and watched episodes in zona.db, on a fresh install and after the 1 -> 2 migration. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Robolectric's application context; the database files it opens live under its database path.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Movie movie(long id, String nameId) {
        Movie m = new Movie();
        m.setId(id);
        m.setNameId(nameId);
        m.setNameRus("Фильм " + id);
        return m;
    }

    /**
     * A table counts as present when sqlite_master has exactly one row of type 'table' with that
     * name.
     */
    private static void assertTables(ZonaDbHelper helper) {
        SQLiteDatabase db = helper.getReadableDatabase();
        for (String table : new String[] {"movies", "favorites", "watched_episodes"}) {
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[] {table});
            assertEquals("table " + table, 1, c.getCount());
            c.close();
        }
        // The helper's next getReadableDatabase or getWritableDatabase call opens the database
        // again.
        db.close();
    }

    private static int rows(ZonaDbHelper helper, String table, String where, String arg) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // A null column list selects every column, and only the row count is used.
        Cursor c = db.query(table, null, where, new String[] {arg}, null, null, null);
        int n = c.getCount();
        c.close();
        db.close();
        return n;
    }

    @Test public void freshInstallCreatesAllTables() {
        assertTables(new ZonaDbHelper(context));
    }

    @Test public void favoriteAddAndRemoveKeepsMovieRow() {
        ZonaDbHelper helper = new ZonaDbHelper(context);
        FavoritesDao favorites = new FavoritesDao(helper);
        Movie m = movie(101, "last-lighthouse");

        // Adding a favorite also creates its movies row, which is checked after the remove below.
        assertTrue(favorites.add(m));
        assertTrue(favorites.contains(m));
        assertEquals(1, favorites.getAll().size());
        assertEquals("last-lighthouse", favorites.getAll().get(0).getNameId());

        assertTrue(favorites.remove(m));
        assertFalse(favorites.contains(m));
        assertTrue(favorites.getAll().isEmpty());
        // Removing a favorite leaves its movies row in place, so zona_id 101 still matches exactly
        // one row.
        assertEquals(1, rows(helper, "movies", "zona_id=?", "101"));
    }

    @Test public void favoritesComeOldestFirst() throws Exception {
        FavoritesDao favorites = new FavoritesDao(new ZonaDbHelper(context));
        // the higher id goes in first, so neither id nor row order can stand in for added_at
        favorites.add(movie(300, "later-id"));
        // The 20 ms pause gives the two inserts different added_at values, so time alone decides
        // the order.
        Thread.sleep(20);
        favorites.add(movie(100, "earlier-id"));

        List<Movie> all = favorites.getAll();
        assertEquals(2, all.size());
        // Id 300 was added first, so it comes first even though its id is higher.
        assertEquals(300, all.get(0).getId());
        assertEquals(100, all.get(1).getId());
    }

    @Test public void watchedEpisodeMarkAndUnmark() throws Exception {
        ZonaDbHelper helper = new ZonaDbHelper(context);
        WatchedEpisodesDao store = new WatchedEpisodesDao(helper, new MovieTableDao(helper));
        DefaultEpisodeFilter filter = new DefaultEpisodeFilter(store);
        Movie series = movie(201, "harbor-lights");
        ObjectMapper json = new ObjectMapper();
        // Jackson builds the episodes from JSON as the app does; the title and the other fields
        // keep their defaults.
        Episode s1e2 = json.readValue("{\"season\":1,\"episode\":2}", Episode.class);
        Episode s2e1 = json.readValue("{\"season\":2,\"episode\":1}", Episode.class);

        // the first mark adds the missing movies row, the second finds it there
        assertTrue(filter.setWatched(series, s1e2, true));
        assertEquals(1, rows(helper, "movies", "name_id=?", "harbor-lights"));
        assertTrue(filter.setWatched(series, s2e1, true));
        // Keys are stored in Episode's getEpisodeKey form, here S1E2 and S2E1.
        assertTrue(store.hasEpisode("harbor-lights", "S1E2"));
        assertEquals(2, store.getEpisodeKeys("harbor-lights").size());
        assertTrue(store.getEpisodeKeys("harbor-lights").contains("S2E1"));

        // Unmarking through the filter removes only that key, and S2E1 stays stored.
        assertTrue(filter.setWatched(series, s1e2, false));
        assertFalse(store.hasEpisode("harbor-lights", "S1E2"));
        assertTrue(store.hasEpisode("harbor-lights", "S2E1"));
        // A second unmark of the same key returns false because no row is left to delete.
        assertFalse(store.unmarkWatched(series, "S1E2"));
    }

    @Test public void version1FavoritesSurviveUpgrade() {
        // Builds the version-1 file at the exact path ZonaDbHelper opens, before any helper
        // touches it, so the helper finds version 1 and runs its upgrade.
        File file = context.getDatabasePath("zona.db");
        // The databases directory may not exist yet, and openOrCreateDatabase does not create
        // parent folders.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-1 schema is only the create_favorites script, so movies and watched_episodes
        // must come from the upgrade.
        v1.execSQL(new SqlResourceReader(context, R.raw.create_favorites).readResourceText());
        v1.insert("favorites", null, v1Row(101, "last-lighthouse", "Последний маяк", 0, 2014));
        v1.insert("favorites", null, v1Row(201, "harbor-lights", "Огни гавани", 1, 2015));
        // Sets the file's user_version to 1, which SQLiteOpenHelper compares with the helper's own
        // version when the file is opened.
        v1.setVersion(1);
        v1.close();

        ZonaDbHelper helper = new ZonaDbHelper(context);
        // getAll is the first call that opens the file through the helper, so it triggers the
        // upgrade.
        List<Movie> all = new FavoritesDao(helper).getAll();

        assertEquals(2, all.size());
        // The order getAll returns is not checked here, so each row is picked by its id.
        Movie film = all.get(0).getId() == 101 ? all.get(0) : all.get(1);
        Movie series = all.get(0).getId() == 201 ? all.get(0) : all.get(1);
        assertEquals("last-lighthouse", film.getNameId());
        assertEquals("Последний маяк", film.getNameRus());
        assertEquals(2014, film.getYear());
        assertFalse(film.isTvShow());
        assertEquals("harbor-lights", series.getNameId());
        assertEquals("Огни гавани", series.getNameRus());
        assertTrue(series.isTvShow());
        // The 8.5 rating written in the v1 row must carry through the upgrade.
        assertEquals(8.5, series.getRating(), 0.001);
        // After the upgrade, all three tables exist, just as on a fresh install.
        assertTables(helper);
    }

    /**
     * One version-1 favorites row. serial is written to both serial and serial_ended, so the
     * series row is also marked as ended. name_eng reuses nameId, and the cover path is built from
     * it.
     */
    private static ContentValues v1Row(long id, String nameId, String nameRus, int serial, int year) {
        ContentValues v = new ContentValues();
        v.put("zona_id", id);
        v.put("name_id", nameId);
        v.put("name_rus", nameRus);
        v.put("name_eng", nameId);
        v.put("cover", "covers/" + nameId + ".jpg");
        v.put("rating", 8.5);
        v.put("serial", serial);
        v.put("serial_ended", serial);
        v.put("year", year);
        return v;
    }
}
