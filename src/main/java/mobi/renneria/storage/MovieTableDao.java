/*
 * Writes rows to the movies table and looks them up by zona_id, using the same column mapping as
 * FavoritesDao.insertMovie. Each method opens a database from ZonaDbHelper and closes it in a
 * finally block, so the connection is closed even when a call throws.
 */
package mobi.renneria.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import mobi.renneria.model.Movie;

public class MovieTableDao implements MovieTable {
    private final ZonaDbHelper dbHelper;

    public MovieTableDao(ZonaDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public boolean insert(Movie movie) {
        // Booleans are stored as 1 or 0, which the > 0 test in FavoritesDao reads back as true or
        // false.
        ContentValues movieValues = new ContentValues();
        movieValues.put("zona_id", movie.getId());
        movieValues.put("cover", movie.getCover());
        movieValues.put("mobi_link_id", movie.getMobiLinkId());
        movieValues.put("name_eng", movie.getNameEng());
        movieValues.put("name_rus", movie.getNameRus());
        movieValues.put("name_id", movie.getNameId());
        movieValues.put("rating", movie.getRating());
        movieValues.put("rating_kinopoisk", movie.getRatingKinopoisk());
        movieValues.put("rating_kinopoisk_count", movie.getRatingKinopoiskCount());
        movieValues.put("rating_imdb_count", movie.getRatingImdbCount());
        movieValues.put("serial", movie.isTvShow() ? 1 : 0);
        movieValues.put("serial_end_year", movie.getTvShowEndYear());
        movieValues.put("serial_ended", movie.isTvShowFinished() ? 1 : 0);
        movieValues.put("year", movie.getYear());

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // insert returns -1 on error, so a row the table rejects yields false.
            long result = db.insert("movies", null, movieValues);
            return result > -1L;
        } finally {
            db.close();
        }
    }

    @Override public boolean exists(Movie movie) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean exists = false;
        try {
            // The id is bound as text and only the row count is used: one or more matching rows
            // gives true.
            Cursor cursor = db.rawQuery(
                    "SELECT zona_id FROM movies WHERE zona_id=?",
                    new String[] { String.valueOf(movie.getId()) });
            final int count = cursor.getCount();
            cursor.close();
            exists = count > 0;
        } finally {
            db.close();
        }
        return exists;
    }
}
