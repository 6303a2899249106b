/*
 * Builds a Movie from the row the cursor currently points at, looking up each column by name. The
 * column names match the keys that MovieContentValuesWriter writes, so the two form a round trip
 * for stored favorites.
 */
package mobi.renneria.storage.mapper;

import android.database.Cursor;

import mobi.renneria.model.Movie;

public class CursorMovieReader
{
    /**
     * The cursor is only read here. The caller positions it and closes it, and the reader never
     * moves it.
     */
    private final Cursor cursor;

    public CursorMovieReader(final Cursor cursor)
    {
        this.cursor = cursor;
    }

    /**
     * This reads the current row only; call it once per row while stepping through the cursor.
     */
    public Movie toMovie()
    {
        final Movie movie = new Movie();
        movie.setId(cursor.getLong(cursor.getColumnIndex("zona_id")));
        movie.setCover(cursor.getString(cursor.getColumnIndex("cover")));
        movie.setMobiLinkId(cursor.getLong(cursor.getColumnIndex("mobi_link_id")));
        movie.setNameEng(cursor.getString(cursor.getColumnIndex("name_eng")));
        movie.setNameRus(cursor.getString(cursor.getColumnIndex("name_rus")));
        movie.setNameId(cursor.getString(cursor.getColumnIndex("name_id")));
        movie.setRating(cursor.getDouble(cursor.getColumnIndex("rating")));
        movie.setRatingKinopoisk(cursor.getDouble(cursor.getColumnIndex("rating_kinopoisk")));
        movie.setRatingKinopoiskCount(cursor.getLong(cursor.getColumnIndex("rating_kinopoisk_count")));
        movie.setRatingImdb(cursor.getDouble(cursor.getColumnIndex("rating_imdb")));
        movie.setRatingImdbCount(cursor.getLong(cursor.getColumnIndex("rating_imdb_count")));
        // The serial flags are stored as integers, and any value above zero reads as true.
        movie.setIsTvShow(cursor.getInt(cursor.getColumnIndex("serial")) > 0);
        movie.setIsTvShowFinished(cursor.getInt(cursor.getColumnIndex("serial_ended")) > 0);
        // The end year is read as a plain int with no special case for a missing value.
        movie.setTvShowEndYear(cursor.getInt(cursor.getColumnIndex("serial_end_year")));
        movie.setYear(cursor.getInt(cursor.getColumnIndex("year")));
        return movie;
    }
}
