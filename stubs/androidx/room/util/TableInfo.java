// Stand-in for Room's TableInfo (androidx.room, not served here): a table's columns, foreign keys
// and indices, as expected by the generated code or as read back from SQLite, so the two compare.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(SupportSQLiteDatabase db, String table) {
        String[] args = {table};
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.db.rawQuery("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", args)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
            }
        }
        Set<String> foreignKeys = new HashSet<>();
        try (Cursor c = db.db.rawQuery("SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", args)) {
            while (c.moveToNext()) {
                // Each column pair gives its own string, so a composite key is split. ON DELETE
                // and ON UPDATE actions are also never compared, unlike Room's ForeignKey.
                foreignKeys.add(c.getString(0) + "(" + c.getString(1) + "->" + c.getString(2) + ")");
            }
        }
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.db.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", args)) {
            while (c.moveToNext()) {
                List<String> names = new ArrayList<>();
                List<String> orders = new ArrayList<>();
                try (Cursor k = db.db.rawQuery("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new String[]{c.getString(0)})) {
                    while (k.moveToNext()) {
                        names.add(k.getString(0));
                        orders.add(k.getInt(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new Index(c.getString(0), c.getInt(1) != 0, names, orders));
            }
        }
        return new TableInfo(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    // Equal when name, type, not-null and primary key position agree.
    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Column && toString().equals(o.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            // The type is compared as upper-cased text, so INT and INTEGER differ. Room compares
            // SQLite type affinity and, in some cases, default values.
            return "Column{name='" + name + "', type='" + type.toUpperCase() + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    public static class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Index && toString().equals(o.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
        }
    }
}
