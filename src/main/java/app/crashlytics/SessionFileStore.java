package app.crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for Firebase Crashlytics' report file store: one folder per session under sessions/,
 * and the finished reports under reports/, priority-reports/ and native-reports/.
 */
public class SessionFileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public SessionFileStore(File root) {
        sessionsDir = makeDir(new File(root, "sessions"));
        reportsDir = makeDir(new File(root, "reports"));
        priorityReportsDir = makeDir(new File(root, "priority-reports"));
        nativeReportsDir = makeDir(new File(root, "native-reports"));
    }

    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    public List<File> listReports() {
        return toList(reportsDir.listFiles());
    }

    public List<File> listPriorityReports() {
        return toList(priorityReportsDir.listFiles());
    }

    public List<File> listNativeReports() {
        return toList(nativeReportsDir.listFiles());
    }

    /** A null array (a folder that cannot be listed) gives an empty list; the list can be changed. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public File getSessionDir(String sessionId) {
        return makeDir(new File(sessionsDir, sessionId));
    }

    public File getSessionFile(String sessionId, String fileName) {
        return new File(getSessionDir(sessionId), fileName);
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
