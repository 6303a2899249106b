/*
 * Turns a Movie into ContentValues for a database write, using the same column names that
 * CursorMovieReader reads back.
 */
package mobi.renneria.storage.mapper;

import android.content.ContentValues;

import mobi.renneria.model.Movie;

/**
 * Each call to toContentValues builds a new ContentValues from the movie's current field values.
 */
public class MovieContentValuesWriter
{
    private final Movie movie;

    public MovieContentValuesWriter(final Movie movie)
    {
        this.movie = movie;
    }

    public ContentValues toContentValues()
    {
        final ContentValues values = new ContentValues();
        values.put("zona_id", movie.getId());
        values.put("cover", movie.getCover());
        values.put("mobi_link_id", movie.getMobiLinkId());
        values.put("name_eng", movie.getNameEng());
        values.put("name_rus", movie.getNameRus());
        values.put("name_id", movie.getNameId());
        values.put("rating", movie.getRating());
        values.put("rating_kinopoisk", movie.getRatingKinopoisk());
        values.put("rating_kinopoisk_count", movie.getRatingKinopoiskCount());
        values.put("rating_imdb", movie.getRatingImdb());
        values.put("rating_imdb_count", movie.getRatingImdbCount());
        // serial is written as an explicit 1 or 0, while serial_ended below goes in as a Boolean.
        // The reader uses getInt for both columns and treats any value above zero as true.
        values.put("serial", movie.isTvShow() ? 1 : 0);
        values.put("serial_end_year", movie.getTvShowEndYear());
        values.put("serial_ended", movie.isTvShowFinished());
        // The year is written as is, and no column is ever left out, so a full row is always
        // written.
        values.put("year", movie.getYear());
        return values;
    }
}
