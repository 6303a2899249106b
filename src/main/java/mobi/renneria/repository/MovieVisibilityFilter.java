/*
 * Keeps a movie's favorite state in FavoritesStore. add and remove call the store's write only
 * when the stored state differs, and return true when the movie is already in the requested state.
 */
package mobi.renneria.repository;

import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.model.Movie;

public class MovieVisibilityFilter implements MovieFilter
{
    private final FavoritesStore dao;

    public MovieVisibilityFilter(final FavoritesStore dao)
    {
        this.dao = dao;
    }

    @Override
    public boolean add(final Movie movie)
    {
        // The short circuit skips dao.add for a movie that is already stored, so repeated adds
        // return true and write nothing.
        return dao.contains(movie) || dao.add(movie);
    }

    @Override
    public boolean remove(final Movie movie)
    {
        // A movie that is not stored counts as already removed, so the method returns true without
        // calling dao.remove.
        return !dao.contains(movie) || dao.remove(movie);
    }

    @Override
    public boolean contains(final Movie movie)
    {
        return dao.contains(movie);
    }
}
