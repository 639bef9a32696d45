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
}
