// Stands in for FirebaseRemoteConfig's internal state used when activating (executor, fetched and activated caches).
package app.remoteconfig;

import app.abt.AbTesting;
import app.configcache.ConfigCacheClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.util.concurrent.Executor;

public class ConfigActivator {
    public Executor executor;
    /** The fetched configs, cleared once they are activated. */
    public ConfigCacheClient cacheClient;
    public ConfigCacheClient activatedCacheClient;
    /** A/B testing, told the activated experiments; null when A/B testing is not set up. */
    public AbTesting listener;

    /** Turns each experiment object into a map of its string values. */
    public static List<Map<String, String>> parseExperiments(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
