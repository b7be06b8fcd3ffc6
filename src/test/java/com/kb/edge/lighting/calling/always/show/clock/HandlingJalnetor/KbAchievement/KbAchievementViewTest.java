package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbAchievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KbAchievementViewTest {

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void showAnimatesInDismissesAfterDurationAndShowsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KbAchievementView view = new KbAchievementView(activity, null);
        activity.setContentView(view);
        view.titleView.setText("Mail");
        view.messageView.setText("Hello");
        ColorDrawable icon = new ColorDrawable(0xFFFF0000);
        view.setIcon(icon);
        assertSame(icon, view.imageLeft.getDrawable());
        view.displayDuration = 1000;

        view.show();
        run(2000);
        assertTrue(view.shown);
        assertEquals(1f, view.achRoot.getAlpha(), 0.01);
        assertEquals(0.7f, view.titleView.getAlpha(), 0.01);
        assertEquals(1f, view.messageView.getAlpha(), 0.01);
        assertEquals(view.targetWidth, view.content.getLayoutParams().width);

        run(1000 + 2000);
        assertFalse(view.shown);
        assertEquals(0f, view.achRoot.getAlpha(), 0.01);
        assertEquals(0, view.content.getLayoutParams().width);

        view.show();
        run(2000);
        assertEquals(1f, view.messageView.getAlpha(), 0.01);
        view.dismissIfShowing();
        run(2000);
        assertFalse(view.shown);
        assertEquals(0f, view.messageView.getAlpha(), 0.01);
    }
}
