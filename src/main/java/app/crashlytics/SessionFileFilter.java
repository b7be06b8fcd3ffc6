package app.crashlytics;

/** Stands in for Firebase Crashlytics' filter of a session folder's files: its event files. */
public final class SessionFileFilter extends EventFileFilter {
    public static final SessionFileFilter instance = new SessionFileFilter();
}
