package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * A series' details and its number of seasons. Backdrops come keyed by size, e.g. "image_1000".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TvSeries {
    @JsonProperty("name_id")
    private String nameId;
    @JsonProperty("name_rus")
    private String nameRus;
    @JsonProperty("name_original")
    private String nameOriginal;
    @JsonProperty("seasons_number")
    private int seasonsNumber;
    @JsonProperty("backdrops")
    private Map<String, Object> backdrops;
    @JsonProperty("ratings")
    private Rating ratings;
    @JsonProperty("genres")
    private List<String> genres;
    @JsonProperty("countries")
    private List<String> countries;
    @JsonProperty("persons")
    private Map<String, List<Person>> persons;
    @JsonProperty("runtime")
    private RuntimeInfo runtime;
    @JsonProperty("release_date")
    private ReleaseDate releaseDate;
    @JsonProperty("description")
    private String description;

    public String getNameId() {
        return nameId;
    }

    public String getNameRus() {
        return nameRus;
    }

    public String getNameOriginal() {
        return nameOriginal;
    }

    public int getSeasonsNumber() {
        return seasonsNumber;
    }

    public Map<String, Object> getBackdrops() {
        return backdrops;
    }

    public Rating getRatings() {
        return ratings;
    }

    public List<String> getGenres() {
        return genres;
    }

    public List<String> getCountries() {
        return countries;
    }

    public Map<String, List<Person>> getPersons() {
        return persons;
    }

    public RuntimeInfo getRuntime() {
        return runtime;
    }

    public ReleaseDate getReleaseDate() {
        return releaseDate;
    }

    public String getDescription() {
        return description;
    }
}
