package app.clock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class TapGestureListenerTest {

    @Test
    public void eachGestureClosesTheLockerOnlyWhenItsSettingIsOn() {
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0);
        KbScreenLockerActivity locker = Robolectric.buildActivity(KbScreenLockerActivity.class).setup().get();
        BlockerPrefs prefs = new BlockerPrefs(locker);
        prefs.setLogin(false);
        prefs.setDuhurAlarm(false);
        TapGestureListener listener = new TapGestureListener(locker);
        listener.onSingleTapConfirmed(e);
        listener.onDoubleTap(e);
        listener.onFling(e, e, 0, 3000);
        assertFalse(locker.isFinishing());

        prefs.setLogin(true);
        listener.onSingleTapConfirmed(e);
        assertTrue(locker.isFinishing());

        locker = Robolectric.buildActivity(KbScreenLockerActivity.class).setup().get();
        prefs.setDuhurAlarm(true);
        listener.onDoubleTap(e);
        assertTrue(locker.isFinishing());

        locker = Robolectric.buildActivity(KbScreenLockerActivity.class).setup().get();
        prefs.setDuhurTime(true);
        listener.onFling(e, e, 0, 3000);
        assertTrue(locker.isFinishing());
    }
}
