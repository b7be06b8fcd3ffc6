package app.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import styleable.Styleables;
import types.TypeOrdinals;

/**
 * A named value read from XML. The type field decides which value field holds it.
 */
public class CustomAttribute {
    public int colorValue;
    public float floatValue;
    public String name;
    public String stringValue;
    public int intValue;

    public boolean boolValue;
    public int type;

    public CustomAttribute(String str, int type, Object obj) {
        this.name = str;
        this.type = type;
        assignValue(obj);
    }

    /**
     * Copies the name and type from another attribute but stores a new value.
     */
    public CustomAttribute(CustomAttribute customAttribute, Object obj) {
        this.name = customAttribute.name;
        this.type = customAttribute.type;
        assignValue(obj);
    }

    public static void parseAttributes(Context context, XmlPullParser xmlPullParser, HashMap<String, CustomAttribute> hashMap) {
        // Only the last name and value seen are kept. One attribute is stored per call, and only
        // when both were found.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), Styleables.customAttribute);
        int indexCount = obtainStyledAttributes.getIndexCount();
        String str = null;
        Object obj = null;
        int type = 0;
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index != 0) {
                if (index != 1) {
                    if (index != 3) {
                        if (index != 2) {
                            if (index == 7) {
                                // applyDimension with unit 1 (dip) multiplies the value read by
                                // the display density. For example, 10 at density 2.0 gives 20.0.
                                obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                                type = 7;
                            } else if (index == 4) {
                                obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                                type = 7;
                            } else if (index == 5) {
                                // Missing values fall back to NaN for floats, -1 for integers and
                                // 0 for colours.
                                obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                                type = 2;
                            } else if (index != 6) {
                                if (index == 8) {
                                    obj = obtainStyledAttributes.getString(index);
                                    type = 5;
                                }
                            } else {
                                obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                                type = 1;
                            }
                        } else {
                            obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                            type = 4;
                        }
                    } else {
                        obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                        type = 3;
                    }
                } else {
                    obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                    type = 6;
                }
            } else {
                str = obtainStyledAttributes.getString(index);
                if (str != null && str.length() > 0) {
                    // The first letter is upper-cased, so "alpha" is stored as "Alpha".
                    str = Character.toUpperCase(str.charAt(0)) + str.substring(1);
                }
            }
        }
        if (str != null && obj != null) {
            hashMap.put(str, new CustomAttribute(str, type, obj));
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Stores obj in the field that matches type. A cast throws ClassCastException if obj does not
     * fit that type.
     */
    public void assignValue(Object obj) {
        // the attribute type is mapped to its zero-based switch index
        switch (TypeOrdinals.ordinalOf(this.type)) {
            case 0:
                this.intValue = ((Integer) obj).intValue();
                return;
            case 1:
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.boolValue = ((Boolean) obj).booleanValue();
                return;
            default:
                return;
        }
    }
}
