package app.ads2;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The clock and memo fonts by index: 0-2 are the asset fonts, 3 and 4 system typefaces, and any
 * other index the default typeface.
 */
public class FontLoader {

    public static final String[] ASSET_FONTS = {"digi_clock_font.ttf", "ralewy_font.ttf", "date_font.otf"};

    public Typeface getTypeface(Context context, int index) {
        if (index >= 0 && index < ASSET_FONTS.length) {
            return Typeface.createFromAsset(context.getAssets(), ASSET_FONTS[index]);
        }
        if (index == 3) {
            return Typeface.MONOSPACE;
        }
        if (index == 4) {
            return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        return Typeface.DEFAULT;
    }

    /**
     * The memo font, from the memo_id setting: the Raleway font when it is on, else the default.
     */
    public Typeface getTypeface(Context context, Boolean memoFont) {
        return memoFont ? getTypeface(context, 1) : Typeface.DEFAULT;
    }
}
