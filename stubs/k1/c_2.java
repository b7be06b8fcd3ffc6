// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite) and its framework implementation, under
// the obfuscated name c_2: an Android SQLiteOpenHelper that hands its events to Room's open helper.
package k1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 extends SQLiteOpenHelper {
    private final g1.v_2 callback;

    public c_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new k1.b_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new k1.b_2(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new k1.b_2(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new k1.b_2(db));
    }

    // Factory
    public static class c_3 {
        public c_2 b(b_2 configuration) {
            return new c_2(configuration);
        }
    }

    // Configuration: the file's context, name and callback.
    public static class b_2 {
        final Context context;
        final String name;
        final g1.v_2 callback;

        b_2(Context context, String name, g1.v_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a_2 a(Context context) {
            return new a_2(context);
        }

        // Builder
        public static class a_2 {
            private final Context context;
            public String b;
            private g1.v_2 callback;

            a_2(Context context) {
                this.context = context;
            }

            public a_2 b(g1.v_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, b, callback);
            }
        }
    }
}
