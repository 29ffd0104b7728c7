// Stands in for Crashlytics' report model (CrashlyticsReport): a session's event data and its named custom values.
package report;

public class CrashReport {

    public static class Session {
        public static class EventData {
        }
    }

    public static class NamedValue {
        private String name;

        public String getName() {
            return name;
        }
    }
}
