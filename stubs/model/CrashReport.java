// Stand-in for Firebase Crashlytics' report model (CrashlyticsReport): only a session's event.
package model;

public abstract class CrashReport {
    public abstract static class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
