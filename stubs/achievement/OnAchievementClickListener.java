// Stand-in for the AchievementView popup library's click listener type (not served here).
package achievement;

public interface OnAchievementClickListener {
}
