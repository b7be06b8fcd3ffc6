// Stand-in for Kotlin's read-only list helper (kotlin.collections): the list behind a read-only view.
package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List toReadOnlyList(List list) {
        return Collections.unmodifiableList(list);
    }
}
