/*
 * Gives ScreenUtil one shared instance, created on first request; instance and get are aliases
 * that return the same object as getInstance.
 */
package cultural;

/**
 * 屏幕工具的另一个名字：{@link ScreenUtils}。
 */
public class ScreenUtil extends ScreenUtils {

    public static ScreenUtil one;

    public synchronized static ScreenUtil getInstance() {
        if (one == null) {
            one = new ScreenUtil();
        }
        return one;
    }

    public static ScreenUtil instance() {
        return getInstance();
    }

    public static ScreenUtil get() {
        return getInstance();
    }
}
