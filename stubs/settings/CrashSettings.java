// Stands in for Crashlytics' SettingsController: holds the current settings (defaults until a fetch replaces them).
package settings;

public class CrashSettings implements SettingsProvider {
    private final Settings settings = new Settings();

    @Override
    public Settings getSettings() {
        return settings;
    }
}
