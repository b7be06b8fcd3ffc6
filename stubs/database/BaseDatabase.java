// Stand-in for Room's RoomDatabase (androidx.room, not served here) as the DAO sees it: the Android
// SQLite database behind the open helper, with its transactions, statements and queries.
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import sqlite.BindableStatement;

public abstract class BaseDatabase {
    public SQLiteOpenHelper openHelper;
    public boolean allowMainThreadQueries;

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    // The first call opens the file, which creates the tables.
    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public BindableStatement compileStatement(String sql) {
        return new BindableStatement(getDatabase().compileStatement(sql));
    }

    public Cursor query(QueryHandle query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.sql, null, signal);
    }
}
