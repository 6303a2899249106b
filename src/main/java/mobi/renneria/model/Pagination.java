/*
 * Paging totals that arrive with each catalogue page. Both ints stay 0 when the JSON omits them,
 * and there are no setters.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {
    @JsonProperty("total_pages")
    private int totalPages;
    @JsonProperty("total_items")
    private int totalItems;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
