/*
 * Keeps one DisplayUtils, created lazily inside the synchronized getInstance; this instance is
 * separate from the one ScreenUtils keeps.
 */
package cultural;

/**
 * 屏幕工具的另一个名字：{@link ScreenUtils}。
 */
public class DisplayUtils extends ScreenUtils {

    public static DisplayUtils one;

    public synchronized static DisplayUtils getInstance() {
        if (one == null) {
            one = new DisplayUtils();
        }
        return one;
    }
}
