// Stand-in for Firebase Crashlytics' settings provider interface.
package settings;

public interface SettingsProvider {
}
