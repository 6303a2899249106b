/*
 * Series details: the Details fields plus nameId, the season count, an untyped backdrops map and a
 * Rating. Unlike MovieInfo, the rating object sits under the key "ratings", and backdrop values
 * stay Objects that callers must cast.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A series' details and its number of seasons. Backdrops come keyed by size, e.g. "image_1000".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TvSeries extends Details {
    @JsonProperty("name_id")
    private String nameId;
    @JsonProperty("seasons_number")
    private int seasonsNumber;
    @JsonProperty("backdrops")
    private Map<String, Object> backdrops;
    @JsonProperty("ratings")
    private Rating ratings;

    public String getNameId() {
        return nameId;
    }

    /**
     * Taken as sent; it is zero when the key is missing.
     */
    public int getSeasonsNumber() {
        return seasonsNumber;
    }

    public Map<String, Object> getBackdrops() {
        return backdrops;
    }

    public Rating getRatings() {
        return ratings;
    }
}
