/*
 * Records which episodes of a show have been watched, as rows of name_id and episode_key in
 * watched_episodes, keyed by the movie's name_id rather than zona_id. markWatched first makes sure
 * the movie is in movies through MovieTable, then inserts the episode row. Each method opens its
 * own database and closes it in a finally block.
 */
package mobi.renneria.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

import mobi.renneria.model.Movie;

public class WatchedEpisodesDao implements WatchedEpisodesStore {
    private final ZonaDbHelper dbHelper;
    private final MovieTable movieTable;

    public WatchedEpisodesDao(ZonaDbHelper dbHelper, MovieTable movieTable) {
        this.dbHelper = dbHelper;
        this.movieTable = movieTable;
    }

    private boolean insertEpisode(String nameId, String episodeKey) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("name_id", nameId);
            values.put("episode_key", episodeKey);
            // insert gives -1 when the table rejects the row, and that gives false here.
            final long result = db.insert("watched_episodes", null, values);
            return result > -1L;
        } finally {
            db.close();
        }
    }

    @Override public Set<String> getEpisodeKeys(String nameId) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            // String.valueOf turns a null nameId into the text "null", which matches only rows
            // holding that text.
            final Cursor c = db.rawQuery("SELECT episode_key FROM watched_episodes WHERE name_id=?",
                    new String[] { String.valueOf(nameId) });
            // Because this is a set, duplicate keys collapse into one entry. An unknown nameId
            // gives an empty set.
            Set<String> out = new HashSet<>();
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndex("episode_key")));
            }
            c.close();
            return out;
        } finally {
            db.close();
        }
    }

    @Override public boolean hasEpisode(String nameId, String episodeKey) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery(
                    "SELECT * FROM watched_episodes WHERE name_id=? AND episode_key=?",
                    new String[] { String.valueOf(nameId), episodeKey });
            final int count = cursor.getCount();
            cursor.close();
            return count > 0;
        } finally {
            db.close();
        }
    }

    @Override public boolean markWatched(Movie movie, String episodeKey) {
        // A movie missing from movies is inserted first. If that insert fails, no episode row is
        // written and the result is false. MovieTable opens and closes its own database, separate
        // from the one insertEpisode uses.
        boolean result =
                movieTable.exists(movie) ? insertEpisode(movie.getNameId(), episodeKey) :
                        movieTable.insert(movie) && insertEpisode(movie.getNameId(), episodeKey);
        return result;
    }

    @Override public boolean unmarkWatched(Movie movie, String episodeKey) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Removes only the episode row and leaves the movies row in place. Returns false when
            // nothing matched.
            int rows = db.delete("watched_episodes", "name_id=? AND episode_key=?",
                    new String[]{String.valueOf(movie.getNameId()), episodeKey});
            return rows > 0;
        } finally {
            db.close();
        }
    }
}
