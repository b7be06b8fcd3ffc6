// Stand-in for Room's DatabaseConfiguration under its obfuscated name c_2.
package g1;

import android.content.Context;

public class c_2 {
    public final Context a;
    public final String b;
    public final k1.c_2.c_3 c = new k1.c_2.c_3();
    public final boolean j;
    public final boolean l;
    public final boolean m;

    c_2(Context context, String name, boolean allowMainThreadQueries, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade) {
        a = context;
        b = name;
        j = allowMainThreadQueries;
        l = requireMigration;
        m = allowDestructiveMigrationOnDowngrade;
    }
}
