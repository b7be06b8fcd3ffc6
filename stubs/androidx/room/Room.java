// Stand-in for Room (androidx.room, not served here).
package androidx.room;

import android.content.Context;

import database.BaseDatabase;

public class Room {
    public static BaseDatabase.Builder databaseBuilder(Context context, Class<?> klass, String name) {
        return new BaseDatabase.Builder(context, klass, name);
    }
}
