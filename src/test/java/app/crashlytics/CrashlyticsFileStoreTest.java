/*
 * Writes crash events for two sessions through CrashlyticsFileStore and checks how event files are
 * named, trimmed, serialised as JSON and listed by session. It then puts report files in three
 * directories, checks the order in which they are listed together, and that deleting that list
 * empties the store.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CrashReport;
import settings.SettingsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsFileStoreTest {

    /**
     * Reduces files to bare names so lists can be compared as strings.
     */
    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void eventsPersistPerSessionTrimmedToMaxAndFilesListNewestFirst() throws IOException {
        SessionFileStore files = new SessionFileStore(RuntimeEnvironment.getApplication().getFilesDir());
        // The settings limit is 2, so after three events in session-a only the last two, 1 and 2,
        // stay on disk.
        CrashlyticsFileStore store = new CrashlyticsFileStore(files, new SettingsController(2));
        for (int i = 0; i < 3; i++) {
            // Names are event plus a ten-digit zero-padded timestamp; the third event, flagged by
            // i == 2, gets a trailing underscore.
            store.persistEvent(new CrashReport.Session.Event(i, "crash"), "session-a", i == 2);
        }
        store.persistEvent(new CrashReport.Session.Event(9, "anr"), "session-b", false);

        File dir = files.getSessionDir("session-a");
        List<String> kept = names(SessionFileStore.toList(dir.listFiles()));
        kept.sort(null);
        assertEquals(Arrays.asList("event0000000001", "event0000000002_"), kept);
        assertEquals("{\"timestamp\":1,\"type\":\"crash\"}",
                CrashlyticsFileStore.readFile(new File(dir, "event0000000001")));
        // session-b was written last and is listed first.
        assertEquals(Arrays.asList("session-b", "session-a"), new ArrayList<>(store.listSessionIds()));

        CrashlyticsFileStore.writeFile(new File(files.reportsDir, "report-0"), "");
        CrashlyticsFileStore.writeFile(new File(files.reportsDir, "report-3"), "");
        CrashlyticsFileStore.writeFile(new File(files.priorityReportsDir, "report-1"), "");
        CrashlyticsFileStore.writeFile(new File(files.nativeReportsDir, "report-2"), "");
        List<File> all = store.listAllFiles();
        // Native, priority and regular report directories come back in that order, with report-3
        // ahead of report-0 inside the regular one.
        assertEquals(Arrays.asList("report-2", "report-1", "report-3", "report-0"), names(all));
        store.deleteFiles(all);
        assertEquals(0, store.listAllFiles().size());
    }
}
