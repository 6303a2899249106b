package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * A film's details. Persons are grouped by role, e.g. "director" and "scenarist".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieInfo {
    @JsonProperty("name_rus")
    private String nameRus;
    @JsonProperty("name_original")
    private String nameOriginal;
    @JsonProperty("backdrops")
    private Backdrops backdrops;
    @JsonProperty("rating")
    private Rating rating;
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

    public String getNameRus() {
        return nameRus;
    }

    public String getNameOriginal() {
        return nameOriginal;
    }

    public Backdrops getBackdrops() {
        return backdrops;
    }

    public Rating getRating() {
        return rating;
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
