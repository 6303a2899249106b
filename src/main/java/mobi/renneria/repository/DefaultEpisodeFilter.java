/*
 * Sets or clears an episode's watched state in WatchedEpisodesStore, keyed by the movie's name id
 * and the episode key, and writes to the store only when the stored state differs from the
 * requested one.
 */
package mobi.renneria.repository;

import mobi.renneria.storage.WatchedEpisodesStore;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;

public class DefaultEpisodeFilter implements EpisodeFilter
{
    private final WatchedEpisodesStore storage;

    public DefaultEpisodeFilter(final WatchedEpisodesStore storage)
    {
        this.storage = storage;
    }

    @Override
    public boolean setWatched(final Movie movie, final Episode episode, boolean watched)
    {
        if (watched)
        {
            // The write is skipped when the episode is already stored as watched. In that case the
            // method returns true without calling markWatched.
            return (storage.hasEpisode(movie.getNameId(), episode.getEpisodeKey()) || storage.markWatched(movie, episode.getEpisodeKey()));
        }
        else
        {
            // This mirrors the branch above: an episode that is absent from the store counts as
            // already unwatched and returns true.
            return (!storage.hasEpisode(movie.getNameId(), episode.getEpisodeKey()) || storage.unmarkWatched(movie, episode.getEpisodeKey()));
        }
    }
}
