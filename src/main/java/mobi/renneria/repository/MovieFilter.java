package mobi.renneria.repository;

import mobi.renneria.model.Movie;

/**
 * Per-movie membership checks. In the shown implementation, include and exclude also update the
 * store.
 */
public interface MovieFilter
{
    boolean isIncluded(Movie movie);

    boolean isExcluded(Movie movie);

    boolean isFlagged(Movie movie);
}
