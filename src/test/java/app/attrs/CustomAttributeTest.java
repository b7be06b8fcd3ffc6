/*
 * Feeds three built attribute sets through CustomAttribute.parseAttributes into one shared map,
 * then checks the stored keys and their typed values.
 */
package app.attrs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kb.always.on.amoled.display.edge.free.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class CustomAttributeTest {

    /**
     * Builds a set holding the attribute name plus one value attribute; the cast relies on
     * Robolectric's built attribute set also being an XmlPullParser.
     */
    private static XmlPullParser tag(int attr, String name, String value) {
        return (XmlPullParser) Robolectric.buildAttributeSet()
                .addAttribute(R.attr.attributeName, name).addAttribute(attr, value).build();
    }

    @Test
    public void tagAttributesAreParsedIntoTypedValuesUnderCapitalisedNames() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, CustomAttribute> attributes = new HashMap<>();
        CustomAttribute.parseAttributes(context, tag(R.attr.customFloatValue, "alpha", "0.5"), attributes);
        CustomAttribute.parseAttributes(context, tag(R.attr.customColorValue, "textColor", "#ff0000"), attributes);
        CustomAttribute.parseAttributes(context, tag(R.attr.customStringValue, "text", "Hi"), attributes);

        // Keys are stored with their first letter upper-cased, so alpha is found as Alpha; the
        // float attribute is expected to yield type 2.
        assertEquals(2, attributes.get("Alpha").type);
        assertEquals(0.5f, attributes.get("Alpha").floatValue, 0f);
        // The string #ff0000 has no alpha digits, and the parsed colour is expected with full
        // alpha, giving 0xFFFF0000.
        assertEquals(0xFFFF0000, attributes.get("TextColor").colorValue);
        assertEquals("Hi", attributes.get("Text").stringValue);
    }
}
