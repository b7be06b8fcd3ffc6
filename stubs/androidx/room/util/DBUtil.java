// Stand-in for Room's DBUtil (androidx.room, not served here).
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import database.BaseDatabase;
import database.QueryHandle;

public class DBUtil {
    // Drops the sync triggers of FTS tables; this schema has no FTS table, so there are none.
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
    }

    // The cursor is handed back as SQLite gives it, uncopied.
    public static Cursor query(BaseDatabase db, QueryHandle query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
