// Stand-in for Room's InvalidationTracker (androidx.room, not served here): it records the tables it
// watches; nothing in the app observes them.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public final String[] tables;

    public InvalidationTracker(g1.u_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }
}
