/*
 * Inherits ResUtils and adds one more name for formatString.
 */
package suffer;

/**
 * 资源文字：{@link ResUtils} 在这些调用方的名字下。
 */
public class ResHelper extends ResUtils {

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }
}
