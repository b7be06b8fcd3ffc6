/*
 * Checks the app colour database singleton. Its DAO stores one row per name with a background
 * colour (color1) and a border colour (color2). Rows can be updated by name and deleted by a name
 * match. The file is created lazily with schema version 3 and an index, and a file left at version
 * 2 is rebuilt empty. The static instance is cleared before each test and its helper closed after,
 * so every test opens its own database.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.jalnetor.settings.AppColorEntity;
import app.jalnetor.settings.AppNameDao;

@RunWith(RobolectricTestRunner.class)
public class AppRoomDbTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * getInstance caches in a static field. Without this reset, a test would reuse the database
     * built by an earlier test and never go through creation or upgrade.
     */
    @Before
    public void forgetInstance() {
        AppRoomDb.instance = null;
    }

    /**
     * Closes the helper so the next test's openDatabase or openOrCreateDatabase calls do not meet
     * a handle that is still open.
     */
    @After
    public void closeFile() {
        AppRoomDb.instance.openHelper.close();
    }

    private static AppColorEntity row(String name, int color1, int color2) {
        AppColorEntity entity = new AppColorEntity();
        entity.packageName = name;
        entity.color1 = color1;
        entity.color2 = color2;
        return entity;
    }

    @Test
    public void storesUpdatesAndDeletesAppColours() {
        AppNameDao dao = AppRoomDb.getInstance(context).getAppDao();
        dao.insert(row("Messages", 0xFFFF0000, 0xFF00FF00));
        dao.insert(row("Mail", 0xFF0000FF, 0xFFFFFFFF));
        // getAll is expected to return rows in insertion order, so index 0 is the first insert.
        List<AppColorEntity> rows = dao.getAll();
        assertEquals(2, rows.size());
        assertEquals("Messages", rows.get(0).packageName);
        assertEquals(0xFFFF0000, rows.get(0).color1);
        assertEquals(0xFF00FF00, rows.get(0).color2);

        // updateBgColor writes color1 and updateBorderColor writes color2, as the checks below
        // confirm.
        dao.updateBgColor("Mail", 0xFF123456);
        dao.updateBorderColor("Mail", 0xFF654321);
        // The delete returns the number of rows removed. Exactly one matches "Messages", so "Mail"
        // is left alone.
        assertEquals(1, dao.deleteByNameLike("Messages"));
        rows = dao.getAll();
        assertEquals(1, rows.size());
        assertEquals("Mail", rows.get(0).packageName);
        assertEquals(0xFF123456, rows.get(0).color1);
        assertEquals(0xFF654321, rows.get(0).color2);
    }

    @Test
    public void firstUseCreatesTheTableWithItsIndex() {
        AppRoomDb db = AppRoomDb.getInstance(context);
        // Getting the instance and its DAO does not touch the disk yet. The file appears only when
        // the first query runs.
        assertFalse(context.getDatabasePath("app_names").exists());

        assertTrue(db.getAppDao().getAll().isEmpty());
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("app_names").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The database is at user version 3.
        assertEquals(3, file.getVersion());
        // Count 2 means both the table and its composite index exist in sqlite_master after
        // creation.
        assertEquals(2, android.database.DatabaseUtils.longForQuery(file,
                "SELECT count(*) FROM sqlite_master WHERE tbl_name = 'app_names' AND name IN ('app_names', 'index_app_names_id_names_colorbg_colorborder')", null));
        file.close();
    }

    @Test
    public void fileOfAnOlderVersionIsRebuiltWithTheCurrentTable() {
        // Builds an older file by hand: a version 2 table with only id and names, holding one row.
        SQLiteDatabase old = context.openOrCreateDatabase("app_names", 0, null);
        old.execSQL("CREATE TABLE app_names (id INTEGER PRIMARY KEY, names TEXT)");
        old.execSQL("INSERT INTO app_names (names) VALUES ('Old')");
        old.setVersion(2);
        old.close();

        AppNameDao dao = AppRoomDb.getInstance(context).getAppDao();
        // The old row is gone, so moving from version 2 drops the data and recreates the table
        // instead of migrating it.
        assertTrue(dao.getAll().isEmpty());
        dao.insert(row("Mail", 1, 2));
        // The insert succeeds with both colour columns, which shows the table now has the current
        // schema.
        assertEquals(2, dao.getAll().get(0).color2);
    }
}
