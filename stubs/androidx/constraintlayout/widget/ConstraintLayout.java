// Stand-in for AndroidX ConstraintLayout: a container that stacks its children as a FrameLayout does (no constraints).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }
}
