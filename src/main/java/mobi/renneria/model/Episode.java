/*
 * Per-episode data read from a season's JSON, with unknown keys skipped. getEpisodeKey and
 * compareTo are the two ways callers tell episodes apart: a text key for storage and a numeric
 * order within one list.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One episode of a season. watched is local state, filled from the watched-episodes table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Episode implements Comparable<Episode> {
    @JsonProperty("season")
    private int season;
    @JsonProperty("episode")
    private int episode;
    @JsonProperty("title")
    private String title;
    @JsonProperty("release_date")
    private String releaseDate;
    @JsonProperty("mobi_link_id")
    private long mobiLinkId;
    private boolean watched;

    public int getSeason() {
        return season;
    }

    public int getEpisode() {
        return episode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public long getMobiLinkId() {
        return mobiLinkId;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    /**
     * The key stored for a watched episode, e.g. "S2E5", which TvSeriesEpisodeLoader parses.
     */
    public String getEpisodeKey() {
        // Plain concatenation with no padding: season 2, episode 5 gives "S2E5" and season 1,
        // episode 10 gives "S1E10", so these keys do not sort numerically as strings.
        return "S" + season + "E" + episode;
    }

    @Override
    public int compareTo(Episode other) {
        // Orders by episode number alone and ignores the season; for example S2E3 sorts before
        // S1E4, so a sort is meaningful only inside one season's list.
        return Integer.compare(episode, other.episode);
    }
}
