/*
 * One named person inside a role list of Details; unknown JSON keys are ignored.
 */
package mobi.renneria.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Person {
    @JsonProperty("name")
    private String name;

    /**
     * The name, as the details screens list people.
     */
    @Override
    public String toString() {
        // Returns null when the JSON had no name.
        return name;
    }
}
