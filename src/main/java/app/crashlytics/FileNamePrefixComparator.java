/*
 * Comparator persistEvent uses to order a session's event files oldest first: names such as
 * event0000000042_ cut to 15 characters keep just the padded number.
 */
package app.crashlytics;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// Orders files by the leading SESSION_ID_LENGTH characters of their names.
public final class FileNamePrefixComparator implements Comparator {

    public static final FileNamePrefixComparator instance = new FileNamePrefixComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        Charset utf8 = CrashlyticsFileStore.UTF8;
        String name = file1.getName();
        int prefixLength = CrashlyticsFileStore.SESSION_ID_LENGTH;
        // Names shorter than 15 characters make substring throw StringIndexOutOfBoundsException.
        return name.substring(0, prefixLength)
                .compareTo(file2.getName().substring(0, prefixLength));
    }
}
