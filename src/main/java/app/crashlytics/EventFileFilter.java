package app.crashlytics;

import java.io.File;
import java.io.FilenameFilter;

/** Stands in for Firebase Crashlytics' event file filter: accepts the "event…" files persistEvent writes. */
public class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter instance = new EventFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
