/*
 * Implements AppNameDao over a BaseDatabase, with all SQL fixed in the constructor. insert binds
 * an AppColorEntity into an INSERT OR REPLACE through an insertion adapter. The delete and the two
 * color updates each acquire one shared prepared statement, bind its arguments, run it inside a
 * transaction and release it. getAll reads every row through a cursor. Every public method first
 * asserts it is off the main thread, so callers must run these methods on a background thread.
 */
package app.jalnetor.settings;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import cursors.CursorColumns;
import database.BaseDatabase;
import database.DeleteOrUpdateAdapter;
import database.InsertAdapter;
import database.QueryHandle;
import database.SharedStatement;
import sqlite.BindableStatement;

public final class AppNameDaoImpl implements AppNameDao {
    public final BaseDatabase __db;
    public final InsertAdapter<AppColorEntity> __insertionAdapterOfAppColorEntity;
    /**
     * Each shared statement is acquired before binding and released in finally after the
     * transaction ends, so the next call can take it again.
     */
    public final SharedStatement __preparedStmtOfDeleteByNameLike;
    public final SharedStatement __preparedStmtOfUpdateBgColor;
    public final SharedStatement __preparedStmtOfUpdateBorderColor;

    public AppNameDaoImpl(BaseDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfAppColorEntity = new InsertAdapter<AppColorEntity>(db) {
            @Override
            public void bind(BindableStatement statement, AppColorEntity appColorEntity) {
                // Bind positions 1 to 4 follow the column order id, names, colorbg, colorborder; a
                // rowId of 0 is turned into NULL by nullif(?, 0), so an entity without an id
                // inserts without one.
                statement.bindLong(1, appColorEntity.rowId);
                if (appColorEntity.packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appColorEntity.packageName);
                }
                statement.bindLong(3, appColorEntity.color1);
                statement.bindLong(4, appColorEntity.color2);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_names` (`id`,`names`,`colorbg`,`colorborder`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        new DeleteOrUpdateAdapter<AppColorEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `app_names` WHERE `id` = ?";
            }
        };
        new DeleteOrUpdateAdapter<AppColorEntity>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `app_names` SET `id` = ?,`names` = ?,`colorbg` = ?,`colorborder` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteByNameLike = new SharedStatement(db) {
            @Override
            public String createQuery() {
                return "delete from app_names where names like ?";
            }
        };
        new SharedStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_names SET colorbg=?";
            }
        };
        this.__preparedStmtOfUpdateBgColor = new SharedStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_names SET colorbg = ? WHERE names = ?";
            }
        };
        this.__preparedStmtOfUpdateBorderColor = new SharedStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_names SET colorborder = ? WHERE names = ?";
            }
        };
    }


    public List<AppColorEntity> getAll() {
        QueryHandle query = QueryHandle.obtain("select * from app_names", 0);
        __db.assertNotMainThread();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so reading rows does
            // not depend on the column order that select * returns.
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int namesIndex = CursorColumns.indexOf(cursor, "names");
            int colorBgIndex = CursorColumns.indexOf(cursor, "colorbg");
            int colorBorderIndex = CursorColumns.indexOf(cursor, "colorborder");
            // Sized from the cursor's row count so the list does not have to grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AppColorEntity appColorEntity = new AppColorEntity();
                appColorEntity.rowId = cursor.getLong(idIndex);
                if (cursor.isNull(namesIndex)) {
                    appColorEntity.packageName = null;
                } else {
                    appColorEntity.packageName = cursor.getString(namesIndex);
                }
                // colorbg goes into color1 and colorborder into color2, the same pairing the
                // insert uses.
                appColorEntity.color1 = cursor.getInt(colorBgIndex);
                appColorEntity.color2 = cursor.getInt(colorBorderIndex);
                arrayList.add(appColorEntity);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query handle happen on both a normal return and
            // an exception.
            cursor.close();
            query.release();
        }
    }


    public void insert(AppColorEntity appColorEntity) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppColorEntity.insert(appColorEntity);
            // setTransactionSuccessful is reached only if insert returns normally; on an
            // exception, finally still ends the transaction without it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    public void updateBgColor(String packageName, int color) {
        __db.assertNotMainThread();
        BindableStatement statement = __preparedStmtOfUpdateBgColor.acquire();
        // Position 1 is the new colorbg and position 2 is the names value to match; a null name
        // binds NULL, and in SQL names = NULL is never true, so no row changes.
        statement.bindLong(1, color);
        if (packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageName);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdate();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, so it is not handed
            // to another caller while still in use.
            __preparedStmtOfUpdateBgColor.release(statement);
        }
    }


    /**
     * Returns how many rows matched the LIKE pattern, where % and _ act as wildcards; for example,
     * "com.%" deletes every row whose names starts with "com.".
     */
    public int deleteByNameLike(String pattern) {
        __db.assertNotMainThread();
        BindableStatement statement = __preparedStmtOfDeleteByNameLike.acquire();
        if (pattern == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pattern);
        }
        __db.beginTransaction();
        try {
            int deletedRows = statement.executeUpdate();
            __db.setTransactionSuccessful();
            // The count is read before finally runs, so the transaction is ended and the statement
            // released before the value reaches the caller.
            return deletedRows;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNameLike.release(statement);
        }
    }


    /**
     * Follows the same steps as updateBgColor but writes colorborder, with the color at position 1
     * and the name at position 2.
     */
    public void updateBorderColor(String packageName, int color) {
        __db.assertNotMainThread();
        BindableStatement statement = __preparedStmtOfUpdateBorderColor.acquire();
        statement.bindLong(1, color);
        if (packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageName);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdate();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBorderColor.release(statement);
        }
    }
}
