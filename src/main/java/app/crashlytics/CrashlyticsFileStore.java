/*
 * Persists crash report events as UTF-8 text files in per-session directories of a
 * SessionFileStore and collects report files for sending or deletion. persistEvent encodes an
 * event with the shared ReportJsonEncoder, writes it under a sequence-numbered name, then prunes
 * the session's event files down to maxEvents from the current settings. readFile and writeFile
 * are the UTF-8 helpers for these files.
 */
package app.crashlytics;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import encoding.ReportJsonEncoder;
import model.CrashReport;
import serialization.ReportTransform;
import settings.SettingsController;
import settings.SettingsProvider;

public class CrashlyticsFileStore {

    public static final Charset UTF8;
    /**
     * Length of "event" plus the ten padded digits, so FileNamePrefixComparator ignores the
     * trailing "_" marker.
     */
    public static final int SESSION_ID_LENGTH = 15;
    public static final ReportTransform transform;
    public static final Comparator<? super File> newestFirst;
    public static final FilenameFilter eventFileFilter;
    public final SessionFileStore fileStore;
    /**
     * Source of event sequence numbers; it starts at 0 for each new store, so numbering is only
     * unique within one instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SettingsProvider settingsProvider;

    static {
        UTF8 = Charset.forName("UTF-8");
        transform = new ReportTransform();
        newestFirst = ReverseNameComparator.instance;
        eventFileFilter = EventFileFilter.instance;
    }

    public CrashlyticsFileStore(SessionFileStore fileStore, SettingsProvider settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final List<File> listAllFiles() {
        ArrayList filesToFlush = new ArrayList();
        filesToFlush.addAll(fileStore.listPriorityReports());
        filesToFlush.addAll(fileStore.listNativeReports());
        // Priority and native reports are merged and sorted together by name in descending order.
        Collections.sort(filesToFlush, newestFirst);
        List sessionEventFiles = fileStore.listReports();
        Collections.sort(sessionEventFiles, newestFirst);
        // Regular reports follow all priority and native ones, each group in its own descending
        // order.
        filesToFlush.addAll(sessionEventFiles);
        return filesToFlush;
    }

    public SortedSet<String> listSessionIds() {
        // Session ids are the entry names of the sessions directory, ordered descending as
        // strings.
        return new TreeSet(SessionFileStore.toList(fileStore.sessionsDir.list())).descendingSet();
    }

    public void persistEvent(CrashReport.Session.Event event, String sessionId, boolean shouldFinishSession) {
        int maxEvents = ((SettingsController) settingsProvider).getSettings().sessionSettings.maxEvents;
        Objects.requireNonNull(transform);
        ReportJsonEncoder encoder = (ReportJsonEncoder) ReportTransform.encoder;
        Objects.requireNonNull(encoder);
        StringWriter writer = new StringWriter();
        try {
            encoder.encode(event, writer);
        } catch (IOException ignored) {
        }
        String serializedEvent = writer.toString();
        // getAndIncrement hands out distinct numbers even when called from several threads.
        int eventNumber = eventCounter.getAndIncrement();
        // Ten padded digits make string order match numeric order: event 42 becomes
        // event0000000042, or event0000000042_ when the session should finish.
        String fileName = "event" + String.format(Locale.US, "%010d", eventNumber)
                + (shouldFinishSession ? "_" : "");
        try {
            writeFile(fileStore.getSessionFile(sessionId, fileName), serializedEvent);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        SessionFileFilter filter = SessionFileFilter.instance;
        List eventFiles = SessionFileStore.toList(fileStore.getSessionDir(sessionId).listFiles(filter));
        // Ascending order on the first 15 characters puts the lowest-numbered, oldest events
        // first.
        Collections.sort(eventFiles, FileNamePrefixComparator.instance);
        // Delete the oldest event files until no more than maxEvents remain
        int count = eventFiles.size();
        for (File file : (List<File>) eventFiles) {
            // Example: maxEvents 8 with 10 files deletes the two oldest and stops when count
            // reaches 8.
            if (count <= maxEvents) {
                break;
            }
            SessionFileStore.deleteFile(file);
            count--;
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try (FileInputStream inputStream = new FileInputStream(file)) {
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        }

        // Decoding the whole buffered content at once keeps multi-byte UTF-8 characters intact
        // when they straddle two reads.
        return new String(output.toByteArray(), UTF8);
    }

    public static void writeFile(File f, String value) throws IOException {
        // FileOutputStream replaces any existing content; try-with-resources closes the writer,
        // which flushes the text, even if write throws.
        try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(f), UTF8)) {
            output.write(value);
        }
    }
}
