/*
 * Holds the one backdrop image address a film's details carry; Jackson fills it from JSON and
 * skips every other key.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Backdrops {
    @JsonProperty("image_1000")
    private String image1000;

    public String getImage1000() {
        return image1000;
    }
}
