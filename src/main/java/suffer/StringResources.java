/*
 * Extends AppHelper with getFormatted, which formats a string resource with arguments through
 * MainApplication.
 */
package suffer;

/**
 * 应用与其资源：MainApplication 在这些调用方的名字下（getFormatted 按格式填入参数）。
 */
public class StringResources extends AppHelper {

    public static String getFormatted(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }
}
