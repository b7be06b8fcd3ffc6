// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite, not served here) and its framework
// implementation: an Android SQLiteOpenHelper that hands its events to Room's open helper.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    private final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new SupportSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new SupportSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new SupportSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new SupportSQLiteDatabase(db));
    }

    public static class Factory {
        public SupportSQLiteOpenHelper create(Configuration configuration) {
            return new SupportSQLiteOpenHelper(configuration);
        }
    }

    // The file's context, name and callback.
    public static class Configuration {
        final Context context;
        final String name;
        final RoomOpenHelper callback;

        Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            /**
             * A public field, set directly in this stub; androidx sets it through the builder's
             * name(String) method.
             */
            public String name;
            private RoomOpenHelper callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder callback(RoomOpenHelper callback) {
                this.callback = callback;
                return this;
            }

            /**
             * No check here. The androidx builder rejects a missing callback, while in this stub a
             * null one fails only when the helper reads its version.
             */
            public Configuration build() {
                return new Configuration(context, name, callback);
            }
        }
    }
}
