// Stand-in for Room's InvalidationTracker (androidx.room, not served here): it records the tables
// it watches; nothing in the app observes them.
package androidx.room;

import java.util.Map;
import java.util.Set;

import database.BaseDatabase;

public class InvalidationTracker {
    public final String[] tables;

    public InvalidationTracker(BaseDatabase db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }
}
