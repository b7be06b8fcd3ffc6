// Stand-in for Room's RoomOpenHelper under its obfuscated name v_2: runs the generated delegate
// (a_2) when SQLite creates, changes the version of, or opens the database file.
package g1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class v_2 {
    public final int version;
    private final c_2 config;
    private final a_2 delegate;

    // The schema check on open stands in for the identity hash check.
    public v_2(c_2 config, a_2 delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.version = delegate.version;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.a(db);
        delegate.c(db);
    }

    // No migrations are given, so a version change rebuilds the tables where the builder allows it.
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (config.l && !(oldVersion > newVersion && config.m)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found");
        }
        delegate.b(db);
        delegate.a(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("Schema check failed: " + result.b);
        }
        delegate.d(db);
    }

    // Delegate: a creates the tables, b drops them, c/d follow create/open, e/f surround migrations,
    // g checks the schema.
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c(SupportSQLiteDatabase db);

        public abstract void d(SupportSQLiteDatabase db);

        public abstract void e(SupportSQLiteDatabase db);

        public abstract void f(SupportSQLiteDatabase db);

        public abstract b_2 g(SupportSQLiteDatabase db);
    }

    // ValidationResult
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFound) {
            a = isValid;
            b = expectedFound;
        }
    }
}
