// Stand-in for androidx.core ContextCompat (a0.a_2) and its Api21Impl (a_2.b_2): the drawable lookup.
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static class b_2 {
        public static Drawable b(Context context, int resId) {
            return context.getDrawable(resId);
        }
    }
}
