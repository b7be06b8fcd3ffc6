// Stand-in for Room's RoomDatabase under its obfuscated name u_2: the database.BaseDatabase the
// DAOs use, built by its Builder (a_2) around the generated <Class>_Impl.
package g1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import database.BaseDatabase;

public abstract class u_2 extends BaseDatabase {
    public SupportSQLiteDatabase a;
    public List<b_2> f;

    public abstract SupportSQLiteOpenHelper f(DatabaseConfiguration config);

    public abstract InvalidationTracker e();

    public abstract List<Migration> h(Map<Class<Object>, Object> map);

    public abstract Set<Class<Object>> j();

    public abstract Map<Class<?>, List<Class<?>>> k();

    // Nothing observes table changes here, so the invalidation tracker has nothing to set up.
    public void o(SupportSQLiteDatabase db) {
    }

    void init(DatabaseConfiguration config) {
        allowMainThreadQueries = config.allowMainThreadQueries;
        e();
        openHelper = f(config);
    }

    // Callback: told when the database opens.
    public interface b_2 {
        void a(SupportSQLiteDatabase db);
    }

    // Builder: j = allowMainThreadQueries, l = requireMigration, m = allowDestructiveMigrationOnDowngrade.
    public static class a_2 {
        private final Context context;
        private final Class<?> klass;
        private final String name;
        public boolean j;
        public boolean l = true;
        public boolean m;

        public a_2(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public u_2 b() {
            u_2 db;
            try {
                db = (u_2) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the implementation of " + klass.getName(), e);
            }
            db.init(new DatabaseConfiguration(context, name, j, l, m));
            return db;
        }
    }
}
