/*
 * Stores favorite movies in SQLite across two tables: a movie's details go into movies, and a
 * favorites row holding only its zona_id marks it as a favorite. add writes the movies row only
 * when none with that zona_id exists, then links it. remove deletes only the link, so the details
 * stay in movies. getAll joins both tables and rebuilds Movie objects through cursorToMovie. Each
 * public method opens a database from the shared ZonaDbHelper and closes it before returning.
 */
package mobi.renneria.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedList;
import java.util.List;

import mobi.renneria.model.Movie;

public class FavoritesDao implements FavoritesStore {
    private final ZonaDbHelper dbHelper;

    public FavoritesDao(ZonaDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Reads the current cursor row into a Movie by column name, so the cursor must carry every
     * column named here. serial and serial_ended are stored as integers and any value above 0
     * reads as true: 1 gives true, 0 gives false.
     */
    private Movie cursorToMovie(Cursor c) {
        Movie movie = new Movie();
        movie.setId(c.getLong(c.getColumnIndex("zona_id")));
        movie.setCover(c.getString(c.getColumnIndex("cover")));
        movie.setMobiLinkId(c.getLong(c.getColumnIndex("mobi_link_id")));
        movie.setNameEng(c.getString(c.getColumnIndex("name_eng")));
        movie.setNameRus(c.getString(c.getColumnIndex("name_rus")));
        movie.setNameId(c.getString(c.getColumnIndex("name_id")));
        movie.setRating(c.getDouble(c.getColumnIndex("rating")));
        movie.setRatingKinopoisk(c.getDouble(c.getColumnIndex("rating_kinopoisk")));
        movie.setRatingKinopoiskCount(c.getLong(c.getColumnIndex("rating_kinopoisk_count")));
        movie.setRatingImdbCount(c.getLong(c.getColumnIndex("rating_imdb_count")));
        movie.setIsTvShow(c.getInt(c.getColumnIndex("serial")) > 0);
        movie.setIsTvShowFinished(c.getInt(c.getColumnIndex("serial_ended")) > 0);
        movie.setTvShowEndYear(c.getInt(c.getColumnIndex("serial_end_year")));
        movie.setYear(c.getInt(c.getColumnIndex("year")));
        return movie;
    }

    /**
     * Writes only zona_id. SQLiteDatabase.insert returns the new row id, or -1 on error, so a row
     * the table rejects gives false rather than an exception.
     */
    private boolean insertFavorite(Movie movie, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("zona_id", movie.getId());
        long result = db.insert("favorites", null, values);
        return result > -1L;
    }

    private boolean insertMovie(Movie movie, SQLiteDatabase db) {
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
        long result = db.insert("movies", null, movieValues);
        return result > -1L;
    }

    /**
     * True when at least one movies row has this movie's zona_id, which is bound as text.
     */
    private boolean existsInMovies(Movie movie, SQLiteDatabase db) {
        Cursor c = db.query(
                "movies",
                new String[] { "zona_id" },
                "zona_id=?",
                new String[] { String.valueOf(movie.getId()) },
                null,
                null,
                null);
        final boolean isExists = c.getCount() > 0;
        c.close();
        return isExists;
    }

    @Override public List<Movie> getAll() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Movie> out = new LinkedList<>();
        // The inner join leaves out movies rows that have no favorites row, and rows come back in
        // ascending added_at order. SELECT * returns both tables' zona_id columns, but the ON
        // clause makes them equal, so cursorToMovie reads the same id whichever one getColumnIndex
        // finds.
        final Cursor c = db.rawQuery("SELECT * FROM movies JOIN favorites " +
                "ON movies.zona_id=favorites.zona_id " +
                "ORDER BY favorites.added_at", null);
        while (c.moveToNext()) {
            out.add(cursorToMovie(c));
        }
        c.close();
        db.close();
        return out;
    }

    @Override public boolean add(Movie movie) {
        boolean result;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // An existing movies row is kept as it is, so details stored earlier are not updated from
        // this Movie.
        if (existsInMovies(movie, db)) {
            result = insertFavorite(movie, db);
        } else {
            // && short-circuits: if the movies insert fails, no favorites row is attempted and the
            // result is false.
            result = insertMovie(movie, db) && insertFavorite(movie, db);
        }

        db.close();
        return result;
    }

    @Override public boolean remove(Movie movie) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes only the link. Returns false when no favorites row had this zona_id.
        final int rows = db.delete("favorites", "zona_id=?",
                new String[] { String.valueOf(movie.getId()) });
        db.close();
        return rows > 0;
    }

    @Override public boolean contains(Movie movie) {
        boolean contains = false;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor c = db.query(
                "favorites",
                new String[]{"zona_id"},
                "zona_id=?",
                new String[]{String.valueOf(movie.getId())},
                null,
                null,
                null);
        // The query already filters on zona_id. The loop checks each row again and sets contains
        // on any match, so an empty cursor leaves it false.
        while (c.moveToNext()) {
            if (c.getLong(c.getColumnIndex("zona_id")) == movie.getId()) {
                contains = true;
            }
        }
        c.close();
        db.close();
        return contains;
    }
}
