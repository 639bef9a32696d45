/*
 * Process-wide static flag; false until some code sets it.
 */
package wound;

/**
 * 当前主题：是否为夜间模式。
 */
public class ThemeSettings {
    public static boolean nightMode;
}
