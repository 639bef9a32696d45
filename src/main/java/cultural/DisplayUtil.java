/*
 * Keeps one DisplayUtil, created lazily inside the synchronized getInstance; this instance is
 * separate from the one ScreenUtils keeps.
 */
package cultural;

/**
 * 屏幕工具的另一个名字：{@link ScreenUtils}。
 */
public class DisplayUtil extends ScreenUtils {

    public static DisplayUtil one;

    public synchronized static DisplayUtil getInstance() {
        if (one == null) {
            one = new DisplayUtil();
        }
        return one;
    }
}
