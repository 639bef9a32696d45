/*
 * Callback interface with one method, backstairs, which receives an int period type.
 */
package maintenance;

/**
 * 图表周期的监听：图表（grain.crazy.traditional.SurviveAnxiety）在切换到某一周期时告诉它（backstairs 收到周期类型）。
 */
public interface JetSelf {
    void backstairs(int periodType);
}
