// Stand-in for Room's RoomOpenHelper (androidx.room, not served here): runs the generated Delegate
// when SQLite creates, changes the version of, or opens the database file.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper {
    public final int version;
    private final DatabaseConfiguration config;
    private final Delegate delegate;

    // The schema check on open stands in for the identity hash check.
    public RoomOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.version = delegate.version;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    // No migrations are given, so a version change rebuilds the tables where the builder allows it.
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (config.requireMigration && !(oldVersion > newVersion && config.allowDestructiveMigrationOnDowngrade)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Schema check failed: " + result.expectedFoundMsg);
        }
        delegate.onOpen(db);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract void onPostMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
