// Stand-in for SupportSQLiteDatabase (androidx.sqlite) under its obfuscated name b_2: an Android
// SQLiteDatabase.
package k1;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase db;

    public b_2(SQLiteDatabase db) {
        this.db = db;
    }

    // execSQL
    public void j(String sql) {
        db.execSQL(sql);
    }
}
