/*
 * Wraps the runtime object of the details JSON; only its "convert" text is kept and every other
 * key is skipped.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuntimeInfo {
    /**
     * The length as text to show, e.g. "1 h 52 min".
     */
    @JsonProperty("convert")
    private String convert;

    public String getConvert() {
        return convert;
    }
}
