// Stand-in for Room's RoomDatabase (androidx.room, not served here): the Android SQLite database
// behind the open helper, with its transactions, statements and queries as the DAO sees it, built
// by its Builder around the generated <Class>_Impl.
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.BindableStatement;

/**
 * Every transaction, statement and query goes through getDatabase to the writable database of a
 * platform SQLiteOpenHelper, unlike Room, which works through a SupportSQLiteOpenHelper and its
 * SupportSQLiteDatabase.
 */
public abstract class BaseDatabase {
    public SQLiteOpenHelper openHelper;
    public boolean allowMainThreadQueries;
    public SupportSQLiteDatabase mDatabase;
    public List<Callback> mCallbacks;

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

    /**
     * rawQuery gets no bind arguments here, so placeholders in query.sql stay unbound, unlike
     * Room, which binds the query's arguments before running it.
     */
    public Cursor query(QueryHandle query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.sql, null, signal);
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List<Migration> getAutoMigrations(Map<Class<Object>, Object> map);

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    // Nothing observes table changes here, so the invalidation tracker has nothing to set up.
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    void init(DatabaseConfiguration config) {
        allowMainThreadQueries = config.allowMainThreadQueries;
        createInvalidationTracker();
        openHelper = createOpenHelper(config);
    }

    // Told when the database opens.
    public interface Callback {
        void onOpen(SupportSQLiteDatabase db);
    }

    public static class Builder {
        private final Context context;
        private final Class<?> klass;
        private final String name;
        public boolean allowMainThreadQueries;
        public boolean requireMigration = true;
        public boolean allowDestructiveMigrationOnDowngrade;

        public Builder(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public BaseDatabase build() {
            BaseDatabase db;
            try {
                db = (BaseDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the implementation of " + klass.getName(), e);
            }
            db.init(new DatabaseConfiguration(context, name, allowMainThreadQueries, requireMigration, allowDestructiveMigrationOnDowngrade));
            return db;
        }
    }
}
