/*
 * Sets an episode's watched state for a movie and reports the outcome as a boolean.
 */
package mobi.renneria.repository;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;

public interface EpisodeFilter
{
    boolean setWatched(Movie movie, Episode episode, boolean watched);
}
