/*
 * Holds two stream address strings, url and lqUrl, read from JSON; either one is null when its key
 * is absent, and unknown keys are skipped.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Video {
    @JsonProperty("url")
    private String url;
    @JsonProperty("lq_url")
    private String lqUrl;

    public String getUrl() {
        return url;
    }

    public String getLqUrl() {
        return lqUrl;
    }
}
