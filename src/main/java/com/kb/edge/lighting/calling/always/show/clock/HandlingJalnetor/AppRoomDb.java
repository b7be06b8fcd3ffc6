package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import android.content.Context;

import androidx.room.Room;

import g1.u_2;

import app.jalnetor.settings.AppNameDao;

public abstract class AppRoomDb extends u_2 {

    public static AppRoomDb instance;

    /**
     * Builds the Room database file named app_names on the first call, then returns that same
     * instance on every later call.
     */
    public static AppRoomDb getInstance(Context context){

        if (instance==null){

            u_2.a_2 builder = Room.databaseBuilder(context,AppRoomDb.class,"app_names");
            builder.l = false;
            builder.m = true;
            builder.j = true;
            instance= (AppRoomDb) builder.b();
        }
        return instance;
    }

    public abstract AppNameDao getAppDao();
}
