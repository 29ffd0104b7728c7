// Stands in for Firebase Remote Config (firebase-config is not served): fetches key=value lines over HTTP from the content host.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance per process. fetch() reads the properties file at CONFIG_URL on a background
 * executor; activate() makes the last fetched values the ones getString returns.
 */
public class FirebaseRemoteConfig {
    /** The served config: key=value lines (java.util.Properties format). */
    public static final String CONFIG_URL = "http://downloads.example/remote-config.properties";
    /** What getString returns for a key that has no active value, as in Remote Config. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final Properties active = new Properties();
    private Properties fetched;
    private Task<Void> fetchTask;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Applies the settings on the executor; they carry nothing the stand-in's fetch uses. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        return Tasks.call(executor, () -> null);
    }

    /** The in-app defaults step; the app ships no defaults, so no key gets a value here. */
    public Task<Void> loadDefaults() {
        return Tasks.call(executor, () -> null);
    }

    /** Reads CONFIG_URL; a call while a fetch is still running shares that fetch. Fails on an HTTP error or no connection. */
    public synchronized Task<Void> fetch() {
        if (fetchTask == null || fetchTask.isComplete()) {
            fetchTask = Tasks.call(executor, () -> {
                Properties values = download();
                synchronized (this) {
                    fetched = values;
                }
                return null;
            });
        }
        return fetchTask;
    }

    /** Makes the fetched values active; the result is true when there were fetched values to activate. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                if (fetched == null) {
                    return false;
                }
                active.clear();
                active.putAll(fetched);
                fetched = null;
                return true;
            }
        });
    }

    /** fetch() then activate(); fails when the fetch fails. */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, ignored -> activate());
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }

    private static Properties download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(CONFIG_URL).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("remote config fetch failed: HTTP " + status);
            }
            Properties values = new Properties();
            try (InputStream in = connection.getInputStream()) {
                values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
