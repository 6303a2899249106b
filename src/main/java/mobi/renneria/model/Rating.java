/*
 * Three ratings read from one nested JSON object: the overall rating plus ratingKinopoisk and
 * ratingImdb. Each is 0.0 when its key is absent, and both MovieInfo and TvSeries use this type.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Rating {
    @JsonProperty("rating")
    private double rating;
    @JsonProperty("rating_kinopoisk")
    private double ratingKinopoisk;
    @JsonProperty("rating_imdb")
    private double ratingImdb;

    public double getRating() {
        return rating;
    }

    public double getRatingKinopoisk() {
        return ratingKinopoisk;
    }

    public double getRatingImdb() {
        return ratingImdb;
    }
}
