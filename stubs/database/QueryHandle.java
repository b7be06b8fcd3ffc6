// Stand-in for Room's RoomSQLiteQuery: the SQL of a query (the DAO's queries take no arguments).
package database;

public class QueryHandle {
    public final String sql;

    private QueryHandle(String sql) {
        this.sql = sql;
    }

    public static QueryHandle obtain(String sql, int argCount) {
        return new QueryHandle(sql);
    }

    // Handles are not pooled, so there is nothing to give back.
    public void release() {
    }
}
