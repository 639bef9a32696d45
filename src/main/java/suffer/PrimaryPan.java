/*
 * Static methods that each forward to MainApplication: munich returns the application, imprudent
 * and getString fetch a string by id, helix and formatString format one with arguments, and hulda
 * returns a string array. Paired names call the same method.
 */
package suffer;

/**
 * 应用的另一个名字：各成员转交 {@link MainApplication}。
 */
public class PrimaryPan {

    public static MainApplication munich() {
        return MainApplication.getInstance();
    }

    public static String imprudent(int resId) {
        return MainApplication.getStringRes(resId);
    }

    public static String getString(int resId) {
        return MainApplication.getStringRes(resId);
    }

    public static String helix(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }

    public static String[] hulda(int resId) {
        return MainApplication.getStringArray(resId);
    }
}
