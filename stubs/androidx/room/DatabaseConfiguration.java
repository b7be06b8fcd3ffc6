// Stand-in for Room's DatabaseConfiguration (androidx.room, not served here).
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    /**
     * Always the framework factory in this stub. Room's configuration takes the factory given to
     * its builder.
     */
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory = new SupportSQLiteOpenHelper.Factory();
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseConfiguration(Context context, String name, boolean allowMainThreadQueries, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade) {
        this.context = context;
        this.name = name;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }
}
