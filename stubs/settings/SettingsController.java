// Stand-in for Firebase Crashlytics' settings controller: no server, the settings are the given ones.
package settings;

public final class SettingsController implements SettingsProvider {
    private final Settings settings;

    public SettingsController(int maxEvents) {
        settings = new Settings(new SessionSettings(maxEvents));
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final SessionSettings sessionSettings;

        Settings(SessionSettings sessionSettings) {
            this.sessionSettings = sessionSettings;
        }
    }

    public static final class SessionSettings {
        public final int maxEvents;

        SessionSettings(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
