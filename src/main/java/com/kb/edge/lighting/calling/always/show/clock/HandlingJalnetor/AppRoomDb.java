/*
 * Builds the Room database file app_names on the first getInstance call and returns that same
 * stored object on every later call; three builder flags are set before build, and getAppDao gives
 * callers the data access object.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import android.content.Context;

import androidx.room.Room;

import database.BaseDatabase;

import app.jalnetor.settings.AppNameDao;

public abstract class AppRoomDb extends BaseDatabase {

    public static AppRoomDb instance;

    public static AppRoomDb getInstance(Context context){

        if (instance==null){

            BaseDatabase.Builder builder = Room.databaseBuilder(context,AppRoomDb.class,"app_names");
            builder.requireMigration = false;
            builder.allowDestructiveMigrationOnDowngrade = true;
            builder.allowMainThreadQueries = true;
            instance= (AppRoomDb) builder.build();
        }
        return instance;
    }

    public abstract AppNameDao getAppDao();
}
