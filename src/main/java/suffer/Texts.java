/*
 * Inherits ResUtils and adds format, one more name for formatString.
 */
package suffer;

/**
 * 资源文字：{@link ResUtils} 在这些调用方的名字下（get、getString、format）。
 */
public class Texts extends ResUtils {

    public static String format(int resId, Object... args) {
        return formatString(resId, args);
    }
}
