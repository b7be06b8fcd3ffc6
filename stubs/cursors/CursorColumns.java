// Stand-in for Room's CursorUtil: a column's index by name, failing when the cursor lacks it.
package cursors;

import android.database.Cursor;

public class CursorColumns {
    public static int indexOf(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
