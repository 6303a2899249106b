/*
 * Release info for a title: the year as an int and three dates kept as the raw strings from JSON,
 * with no parsing here. The int, rus and dvd dates come from separate keys and each is null when
 * absent, so callers must check every one before parsing it.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Dates are in FormatUtils' pattern, e.g. "2014-11-06T00:00:00".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseDate {
    @JsonProperty("year")
    private int year;
    @JsonProperty("release_date_int")
    private String releaseDateInt;
    @JsonProperty("release_date_rus")
    private String releaseDateRus;
    @JsonProperty("release_date_dvd")
    private String releaseDateDvd;

    public int getYear() {
        return year;
    }

    public String getReleaseDateInt() {
        return releaseDateInt;
    }

    public String getReleaseDateRus() {
        return releaseDateRus;
    }

    public String getReleaseDateDvd() {
        return releaseDateDvd;
    }
}
