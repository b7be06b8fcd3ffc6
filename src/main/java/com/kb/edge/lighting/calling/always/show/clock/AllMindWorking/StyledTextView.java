/*
 * Text view that loads the asset font ralewy_font.ttf once into a static field and applies it to
 * every instance in the constructor.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyledTextView extends TextView {
    public static Typeface typeface;

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The static cache means the asset is read on the first construction only, and later views
        // reuse the same Typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "ralewy_font.ttf");
        }
        setTypeface(typeface);

    }


}
