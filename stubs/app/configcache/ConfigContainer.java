// Stands in for Remote Config's ConfigContainer (a fetched/activated set of configs; firebase-config is not served).
package app.configcache;

import org.json.JSONArray;

public class ConfigContainer {
    /** The A/B testing experiments that came with the configs. */
    public JSONArray experiments;
}
