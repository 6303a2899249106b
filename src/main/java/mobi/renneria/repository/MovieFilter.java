package mobi.renneria.repository;

import mobi.renneria.model.Movie;

/**
 * Favorite state per movie. In the shown implementation, add and remove also update the
 * store.
 */
public interface MovieFilter
{
    boolean add(Movie movie);

    boolean remove(Movie movie);

    boolean contains(Movie movie);
}
