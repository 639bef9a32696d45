/*
 * Both static methods return the same ClickHelper.isFastClick() result, so callers may use either
 * name.
 */
package recognize;

/**
 * 防连点：{@link ClickHelper} 的另一个名字。
 */
public final class JetSelf {

    public static boolean munich() {
        return ClickHelper.isFastClick();
    }

    public static boolean isFastClick() {
        return ClickHelper.isFastClick();
    }
}
