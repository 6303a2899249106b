/*
 * One season as the JSON nests it: the season number, plus an inner episodes object whose items
 * array holds the Episode list.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Season {
    @JsonProperty("season_number")
    private int seasonNumber;
    @JsonProperty("episodes")
    private Episodes episodes;

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public Episodes getEpisodes() {
        return episodes;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Episodes {
        @JsonProperty("items")
        private List<Episode> items;

        public List<Episode> getItems() {
            return items;
        }

        /**
         * Handles a payload with no items array: count() returns 0 while getItems() still returns
         * null.
         */
        public int count() {
            return items == null ? 0 : items.size();
        }
    }
}
