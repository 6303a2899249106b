/*
 * Three strings from the update check's JSON, each null when its key is missing. There are no
 * setters, so callers only read them. lastVersion is kept as text, which leaves any comparison
 * with the installed version to the caller.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The update check's answer: the content host to use and the newest app version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo {
    @JsonProperty("base_url")
    private String baseUrl;
    @JsonProperty("last_version")
    private String lastVersion;
    @JsonProperty("apk_url")
    private String apkUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
