/*
 * Contract for writing a Movie row and checking whether it exists.
 */
package mobi.renneria.storage;

import mobi.renneria.model.Movie;

public interface MovieTable {
    public boolean insert(Movie movie);
    public boolean exists(Movie movie);
}
