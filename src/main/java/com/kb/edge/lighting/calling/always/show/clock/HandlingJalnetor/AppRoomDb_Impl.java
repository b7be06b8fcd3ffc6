/*
 * Supplies the Room machinery behind AppRoomDb. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops, validates and opens the app_names schema at version 3, then hands that
 * callback to the configuration's SQLite helper factory. When the database opens, the delegate
 * stores it and starts the invalidation tracker, which createInvalidationTracker sets up to watch
 * app_names. getAppDao creates one AppNameDaoImpl on first use with double-checked locking on a
 * volatile field. No type converters, auto migrations or migration specs are declared.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.jalnetor.settings.AppNameDao;
import app.jalnetor.settings.AppNameDaoImpl;

public final class AppRoomDb_Impl extends AppRoomDb {
    /**
     * Volatile so that a thread which sees a non-null value in getAppDao's unlocked check also
     * sees a fully constructed AppNameDaoImpl.
     */
    public volatile AppNameDao appDao;

    /**
     * Opening the returned helper drives the delegate below: createAllTables on a new file,
     * onValidateSchema to compare shapes, then onOpen once the database is usable.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string passed after this callback must equal the value written into
        // room_master_table in createAllTables. Any schema change has to update both together.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT, `colorbg` INTEGER NOT NULL, `colorborder` INTEGER NOT NULL)");
                // onValidateSchema must list this index with the same name, the same four columns
                // and all ASC, or the comparison in onValidateSchema fails.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_names_id_names_colorbg_colorborder` ON `app_names` (`id`, `names`, `colorbg`, `colorborder`)");
                // room_master_table keeps a single row with id 42 whose identity_hash Room reads
                // on later opens; INSERT OR REPLACE lets a repeated run overwrite that row instead
                // of failing on the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '676633258103cc195e4853a15b57ce56')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only app_names is dropped. room_master_table stays and is rewritten by the
                // INSERT OR REPLACE in createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `app_names`");
                // Each registered callback is only required to be non-null here; the loop makes no
                // call on it.
                List callbacks = AppRoomDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size(); i++) {
                        Objects.requireNonNull(AppRoomDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Same pass as in dropAllTables: every callback entry is checked for null and
                // nothing else.
                List callbacks = AppRoomDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size(); i++) {
                        Objects.requireNonNull(AppRoomDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored in field mDatabase before
                // internalInitInvalidationTracker runs and before each registered
                // callback receives it.
                AppRoomDb_Impl.this.mDatabase = db;
                AppRoomDb_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppRoomDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size(); i++) {
                        AppRoomDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After a migration Room drops the sync triggers it keeps for full-text-search
                // tables; app_names is a plain table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These column entries must stay in step with the CREATE TABLE text in
                // createAllTables, because the expected shape is compared against the live table
                // read back from db.
                HashMap columns = new HashMap(4);
                // Column arguments are name, type affinity, not-null flag, position in the primary
                // key (1 for id, 0 for the rest), default value (none) and the created-from code.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("names", new TableInfo.Column("names", "TEXT", false, 0, null, 1));
                columns.put("colorbg", new TableInfo.Column("colorbg", "INTEGER", true, 0, null, 1));
                columns.put("colorborder", new TableInfo.Column("colorborder", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_app_names_id_names_colorbg_colorborder", true, Arrays.asList("id", "names", "colorbg", "colorborder"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                TableInfo expected = new TableInfo("app_names", columns, foreignKeys, indices);
                // TableInfo.read takes columns, foreign keys and indices from the live table so
                // equals compares like with like against the expected shape.
                TableInfo existing = TableInfo.read(db, "app_names");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message prints both shapes so a mismatch can be read from the exception Room
                // raises on a failed validation.
                return new RoomOpenHelper.ValidationResult(false, "app_names(com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.appDbModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "676633258103cc195e4853a15b57ce56", "a3f687ef13c08264878a9611fe6f6fb0");
        // The SQLite helper uses the same context and file name as the Room configuration, with
        // the RoomOpenHelper as its callback.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name = config.name;
        builder.callback(openHelperCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // AppNameDao is mapped to an empty list, declaring that it needs no type converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(AppNameDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views; app_names is the
        // only observed table, so observers of it are told after writes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_names");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public AppNameDao getAppDao() {
        AppNameDao appNameDao;
        // Fast path without the lock; the second null check inside the lock stops two threads that
        // both saw null from building two instances.
        if (this.appDao != null) {
            return this.appDao;
        }
        synchronized (this) {
            if (this.appDao == null) {
                this.appDao = new AppNameDaoImpl(this);
            }
            appNameDao = this.appDao;
        }
        return appNameDao;
    }
}
