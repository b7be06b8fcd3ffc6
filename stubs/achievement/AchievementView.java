// Stand-in for the AchievementView popup library's view interface (not served here).
package achievement;

import android.graphics.drawable.Drawable;

public interface AchievementView {
    AchievementView setIcon(Drawable drawable);

    void show();

    void dismissIfShowing();
}
