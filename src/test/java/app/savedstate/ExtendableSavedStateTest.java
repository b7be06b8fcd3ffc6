/*
 * Builds a parcel by hand in the layout ExtendableSavedState reads, then writes the state out and
 * reads it back, checking that a null super state and two named bundles survive with their order
 * kept.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        return bundle;
    }

    @Test
    public void namedBundlesSurviveParcellingInOrder() {
        Parcel in = Parcel.obtain();
        // Layout read by CREATOR: super state, entry count, key array, then the bundles as a typed
        // array in key order.
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"zeta", "alpha"});
        in.writeTypedArray(new Bundle[] {bundle(1), bundle(2)}, 0);
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(out);
        assertNull(back.superState);
        assertEquals(2, back.states.size);
        // Keys keep the parcel's order, zeta before alpha, not sorted order.
        assertEquals("zeta", back.states.keyAt(0));
        assertEquals(1, back.states.valueAt(0).getInt("value"));
        assertEquals("alpha", back.states.keyAt(1));
        assertEquals(2, back.states.valueAt(1).getInt("value"));
        in.recycle();
        out.recycle();
    }
}
