// Stand-in for Room's DatabaseConfiguration under its obfuscated name c_2.
package g1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class c_2 {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c = new SupportSQLiteOpenHelper.Factory();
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
