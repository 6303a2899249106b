/*
 * Contract for keeping a list of favorite Movie objects.
 */
package mobi.renneria.storage;

import java.util.List;

import mobi.renneria.model.Movie;

public interface FavoritesStore {
    List<Movie> getAll();

    boolean add(Movie movie);
    boolean remove(Movie movie);
    boolean contains(Movie movie);
}
