/*
 * Turns gestures on the lock screen into dismiss calls on the current KbScreenLockerActivity
 * instance. The enable flag for each gesture is read from BlockerPrefs at the moment the gesture
 * happens. Every boolean callback returns true, marking the event as consumed. The callbacks other
 * than double tap, confirmed single tap and fling only log or do nothing.
 */
package app.clock;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.blocker.BlockerPrefs;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

/**
 * Each dismiss path is gated by its own preference: double tap by getDoubleTapEnabled, single tap by
 * isSingleTapEnabled, fling by getFlingEnabled. Nothing is dismissed while KbScreenLockerActivity.instance is
 * null.
 */
public class TapGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{
    public BlockerPrefs gestureHelper;
    public TapGestureListener(Context context)
    {
        // Built once per listener; each callback asks this object for the current preference value
        // rather than caching it.
        gestureHelper = new BlockerPrefs(context);

    }
    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        Log.i("iaming", "  onDoubleTap");

        if (KbScreenLockerActivity.instance!=null && gestureHelper.getDoubleTapEnabled())
        KbScreenLockerActivity.instance.dismiss();

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        Log.i("iaming", "  onDoubleTapEvent");
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        // GestureDetector reports a confirmed single tap only after ruling out a second tap, so a
        // double tap never also takes this dismiss path.
        if(KbScreenLockerActivity.instance!=null) {

            if(gestureHelper.isSingleTapEnabled())
            KbScreenLockerActivity.instance.dismiss();

        }
        else
        {
            Log.i("iaming", "  onSingleTapConfirmed nullllllll");
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        Log.i("iaming", "  onDown");
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
        Log.i("iaming", "  onShowPress");

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        Log.i("iaming", "  onSingleTapUp");
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        Log.i("iaming", "  onScroll");
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Any fling dismisses, whatever its direction or speed; both velocities are ignored.
        if(KbScreenLockerActivity.instance!=null &&  gestureHelper.getFlingEnabled())
            KbScreenLockerActivity.instance.dismiss();
        Log.i("iaming", "  onFilling");

        return true;
    }
}
