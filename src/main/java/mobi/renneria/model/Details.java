/*
 * Shared base for the film and series detail payloads. Jackson writes these private fields
 * straight from the JSON keys named in @JsonProperty, and MovieInfo and TvSeries add their own
 * backdrop and rating fields. There are no setters, so values stay as read, and any key the
 * payload omits leaves its field null.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * What the details screens show of a film or a series. Persons are grouped by role, e.g.
 * "director" and "scenarist".
 */
public abstract class Details {
    @JsonProperty("name_rus")
    private String nameRus;
    @JsonProperty("name_original")
    private String nameOriginal;
    @JsonProperty("genres")
    private List<String> genres;
    @JsonProperty("countries")
    private List<String> countries;
    /**
     * Each role's list keeps the order of its JSON array; a role the payload lacks has no key, so
     * get(role) returns null for it.
     */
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
