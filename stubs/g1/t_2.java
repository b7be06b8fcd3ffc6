// Stand-in for Room (androidx.room, not served here) under its obfuscated name t_2.
package g1;

import android.content.Context;

public class t_2 {
    // databaseBuilder
    public static u_2.a_2 h(Context context, Class<?> klass, String name) {
        return new u_2.a_2(context, klass, name);
    }
}
