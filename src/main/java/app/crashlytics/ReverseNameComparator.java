/*
 * Comparator that CrashlyticsFileStore.listAllFiles sorts report files with; swapping the
 * arguments reverses String.compareTo, so a name "b" sorts before "a".
 */
package app.crashlytics;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Orders files by name, descending.
public final class ReverseNameComparator implements Comparator {

    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        Charset utf8 = CrashlyticsFileStore.UTF8;
        return file2.getName().compareTo(file1.getName());
    }
}
