/*
 * parse, toFloat and parseFloat are three names for the same parseFloatOrZero call. parseDouble
 * goes through quit.NumberUtils.parseDoubleSafe instead. Extending StringUtils is what lets the
 * unqualified calls resolve.
 */
package for_;

/**
 * 把文本读成数字（不是数字时为 0）：{@link StringUtils} 的 parseFloatOrZero（双精度的经 quit.NumberUtils）在这些调用方的名字下。
 */
public class NumberParser extends StringUtils {

    public static float parse(String str) { return parseFloatOrZero(str); }

    public static float toFloat(String str) { return parseFloatOrZero(str); }

    public static float parseFloat(String str) { return parseFloatOrZero(str); }

    public static double parseDouble(String str) { return quit.NumberUtils.parseDoubleSafe(str); }
}
