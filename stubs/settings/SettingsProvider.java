// Stands in for Crashlytics' SettingsProvider, the source of the current settings.
package settings;

public interface SettingsProvider {
    Settings getSettings();
}
