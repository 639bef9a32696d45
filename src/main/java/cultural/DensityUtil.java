/*
 * Keeps one DensityUtil, created on first request and separate from ScreenUtils' own shared
 * instance; getInstance is synchronized.
 */
package cultural;

/**
 * 屏幕工具的另一个名字：{@link ScreenUtils}（dp 换算等）。
 */
public class DensityUtil extends ScreenUtils {

    public static DensityUtil one;

    public synchronized static DensityUtil getInstance() {
        if (one == null) {
            one = new DensityUtil();
        }
        return one;
    }
}
