package cultural;

/**
 * 屏幕工具的另一个名字：{@link ScreenUtils}。
 */
public class DisplayHelper extends ScreenUtils {

    public static DisplayHelper one;

    public synchronized static DisplayHelper getInstance() {
        if (one == null) {
            one = new DisplayHelper();
        }
        return one;
    }

    /** The drop-down's x offset from its anchor: the popup lies flush with the anchor's left edge. */
    public int getOffsetX(android.app.Activity activity) {
        return 0;
    }
}
