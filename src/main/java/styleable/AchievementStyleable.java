package styleable;

import com.kb.always.on.amoled.display.edge.free.R;

/** The attributes KbAchievementView reads, in the order of its indexes (res/values/attrs_achievement.xml). */
public class AchievementStyleable {
    public static final int[] ACHIEVEMENT_VIEW = R.styleable.AchievementView;
}
