// Stand-in for androidx.core ContextCompat (a_2) and its Api21Impl (b_2), not served here.
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static class b_2 {
        /** ContextCompat.getDrawable: the drawable of a resource id, for the context's theme. */
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
