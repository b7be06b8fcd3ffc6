// Stand-in for ConstraintLayout's R.styleable (the CustomAttribute attributes), from res/values/attrs_custom_attribute.xml.
package styleable;

import com.kb.always.on.amoled.display.edge.free.R;

public final class Styleables {
    public static final int[] customAttribute = R.styleable.CustomAttribute;
}
