// Stand-in for the AchievementView popup library's AnimationHelper (not served here): fades a view to
// an alpha after a start delay and tells the listener when it ends.
package anim;

import android.animation.Animator;
import android.view.View;

public class AnimationHelper {
    public static void animate(View view, int startDelay, float alpha, Animator.AnimatorListener listener) {
        view.animate().alpha(alpha).setStartDelay(startDelay).setDuration(300).setListener(listener).start();
    }
}
