// Stand-in for Room's DBUtil under its obfuscated name m_2.
package androidx.activity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import database.BaseDatabase;
import database.QueryHandle;

public class m_2 {
    // Drops the sync triggers of FTS tables; this schema has no FTS table, so there are none.
    public static void c(SupportSQLiteDatabase db) {
    }

    // The cursor is handed back as SQLite gives it, uncopied.
    public static Cursor j(BaseDatabase db, QueryHandle query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
