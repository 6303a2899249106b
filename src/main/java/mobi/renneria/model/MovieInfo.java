/*
 * Film details: the shared Details fields plus one Backdrops object and one nested Rating object,
 * read under the keys "backdrops" and "rating".
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A film's details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieInfo extends Details {
    @JsonProperty("backdrops")
    private Backdrops backdrops;
    @JsonProperty("rating")
    private Rating rating;

    public Backdrops getBackdrops() {
        return backdrops;
    }

    public Rating getRating() {
        return rating;
    }
}
