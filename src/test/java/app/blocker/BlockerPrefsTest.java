package app.blocker;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockerPrefsTest {

    @Test
    public void storedClockColourIsReadBackThroughAnotherInstance() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(-1, new BlockerPrefs(context).getUserId());
        new BlockerPrefs(context).setUserId(0xFF00FF00);
        assertEquals(0xFF00FF00, new BlockerPrefs(context).getUserId());
        assertEquals(0xFF00FF00, context.getSharedPreferences("BlockerPrefrences", 0).getInt("u_id", 0));
    }
}
