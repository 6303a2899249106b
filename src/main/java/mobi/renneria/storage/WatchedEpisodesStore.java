/*
 * Contract for marking, unmarking and looking up watched episode keys of a show. Lookups take the
 * show's name id.
 */
package mobi.renneria.storage;

import java.util.Set;

import mobi.renneria.model.Movie;

public interface WatchedEpisodesStore {
    public boolean markWatched(Movie movie, String episodeKey);
    public boolean unmarkWatched(Movie movie, String episodeKey);
    public boolean hasEpisode(String nameId, String episodeKey);
    public Set<String> getEpisodeKeys(String nameId);
}
