/*
 * Checks that FieldDescriptor equality and hash code depend on both the name and the property map,
 * with of(name) equal to a descriptor built with an empty map.
 */
package app.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldDescriptorTest {

    @Test
    public void equalityAndHashFollowNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("pid");
        FieldDescriptor same = new FieldDescriptor("pid", Collections.<Class<?>, Object>emptyMap());
        assertEquals(plain, same);
        assertEquals(plain.hashCode(), same.hashCode());
        assertNotEquals(plain, FieldDescriptor.of("uid"));
        // The same name with one extra property entry is enough to make the descriptors unequal.
        assertNotEquals(plain, new FieldDescriptor("pid", Collections.<Class<?>, Object>singletonMap(Integer.class, 1)));
    }
}
