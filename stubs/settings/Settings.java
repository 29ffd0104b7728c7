// Stands in for Firebase Crashlytics' loaded settings (internal.settings.Settings; firebase-crashlytics is not served).
package settings;

public class Settings {
    /** Per-session limits; Crashlytics keeps at most 8 non-fatal events per session by default. */
    public final EventLimits eventLimits = new EventLimits();

    public static class EventLimits {
        public int maxEvents = 8;
    }
}
