/*
 * Holds one named custom attribute value taken from XML and stores it in the field that suits its
 * type code. parseAttributes resolves the parser's current tag attributes against
 * Styleables.customAttribute, collects one name and one typed value, and adds at most one new
 * instance per call to the caller's map, keyed by that name. Both constructors set name and type
 * first, then call assignValue, whose switch reads this.type to choose the field.
 */
package app.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import styleable.Styleables;
import types.TypeOrdinals;

public class CustomAttribute {
    /**
     * Only the field that assignValue picks for the type is written; the other value fields keep
     * their defaults of 0, null or false.
     */
    public int colorValue;
    public float floatValue;
    public String name;
    public String stringValue;
    public int intValue;

    public boolean boolValue;
    public int type;

    public CustomAttribute(String name, int type, Object value) {
        this.name = name;
        this.type = type;
        assignValue(value);
    }

    /**
     * Copies name and type from customAttribute, so value must suit customAttribute.type.
     */
    public CustomAttribute(CustomAttribute customAttribute, Object value) {
        this.name = customAttribute.name;
        this.type = customAttribute.type;
        assignValue(value);
    }

    /**
     * Several indices may set the value, and the last one read replaces the earlier value and
     * type; indices other than 0 to 8 are skipped.
     */
    public static void parseAttributes(Context context, XmlPullParser xmlPullParser, HashMap<String, CustomAttribute> hashMap) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), Styleables.customAttribute);
        int indexCount = obtainStyledAttributes.getIndexCount();
        String name = null;
        Object value = null;
        // type stays 0 until a value index is read; if none is read, value stays null and nothing
        // is stored.
        int type = 0;
        // Index 0 is the name, 1 a boolean (type 6), 3 and 2 colors (types 3 and 4), 7 and 4
        // dimensions (type 7), 5 a float (type 2), 6 an integer (type 1) and 8 a string (type 5).
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index != 0) {
                if (index != 1) {
                    if (index != 3) {
                        if (index != 2) {
                            if (index == 7) {
                                // applyDimension with COMPLEX_UNIT_DIP multiplies the value read by
                                // the display density. For example, 10 at density 2.0 gives 20.0.
                                value = Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                                type = 7;
                            } else if (index == 4) {
                                // Unlike index 7, this dimension is stored exactly as getDimension
                                // returns it, with no extra scaling.
                                value = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                                type = 7;
                            } else if (index == 5) {
                                value = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                                type = 2;
                            } else if (index != 6) {
                                if (index == 8) {
                                    value = obtainStyledAttributes.getString(index);
                                    type = 5;
                                }
                            } else {
                                value = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                                type = 1;
                            }
                        } else {
                            value = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                            type = 4;
                        }
                    } else {
                        value = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                        type = 3;
                    }
                } else {
                    value = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                    type = 6;
                }
            } else {
                name = obtainStyledAttributes.getString(index);
                if (name != null && name.length() > 0) {
                    // Only the first character is upper-cased, so "alpha" becomes "Alpha", and
                    // that form is also the map key.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            }
        }
        // Both a name and a value are needed; put replaces any earlier entry with the same name.
        if (name != null && value != null) {
            hashMap.put(name, new CustomAttribute(name, type, value));
        }
        // The TypedArray goes back to the system here and must not be read after this call.
        obtainStyledAttributes.recycle();
    }

    /**
     * Stores value in the field that matches type. A cast throws ClassCastException if value does not
     * fit that type.
     */
    public void assignValue(Object value) {
        // the attribute type is mapped to its zero-based switch index
        switch (TypeOrdinals.ordinalOf(this.type)) {
            case 0:
                this.intValue = ((Integer) value).intValue();
                return;
            // Ordinals 1 and 6 share floatValue and 2 and 3 share colorValue, so they differ only
            // in the stored type code.
            case 1:
            case 6:
                this.floatValue = ((Float) value).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) value).intValue();
                return;
            case 4:
                this.stringValue = (String) value;
                return;
            case 5:
                this.boolValue = ((Boolean) value).booleanValue();
                return;
            // Any other ordinal leaves every value field as it was.
            default:
                return;
        }
    }
}
