// Stand-in for Room (androidx.room, not served here).
package androidx.room;

import android.content.Context;

import g1.u_2;

public class Room {
    public static u_2.a_2 databaseBuilder(Context context, Class<?> klass, String name) {
        return new u_2.a_2(context, klass, name);
    }
}
