// Stand-in for the AchievementView popup library's callback type (not served here).
package achievement;

public interface AchievementCallback {
}
