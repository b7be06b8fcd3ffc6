// Stand-in for SupportSQLiteStatement (androidx.sqlite, not served here): an Android SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class BindableStatement {
    private final SQLiteStatement statement;

    public BindableStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Returns the count of rows changed, as SupportSQLiteStatement's executeUpdateDelete does,
     * under another name.
     */
    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
