// Stand-in for Room's InvalidationTracker under its obfuscated name j_2: it records the tables it
// watches; nothing in the app observes them.
package g1;

import java.util.Map;
import java.util.Set;

public class j_2 {
    public final String[] tables;

    public j_2(u_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }
}
