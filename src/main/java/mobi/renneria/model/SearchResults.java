package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the titles matching a search query.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResults {
    @JsonProperty("pagination")
    private Pagination pagination;
    @JsonProperty("items")
    private List<Movie> items;

    public Pagination getPagination() {
        return pagination;
    }

    public List<Movie> getItems() {
        return items;
    }
}
