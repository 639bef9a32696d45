/*
 * Static forwards to NumberUtils for reading text as numbers and for formatting to a number of
 * digits; the parse names come in pairs that reach the same method.
 */
package quit;

/**
 * 数字转换工具：{@link NumberUtils} 在这些调用方的名字下（读数、按位数格式化）。
 */
public class Numbers extends NumberUtils {
    /**
     * Copied once, when the class is initialised, from the inherited precision.
     */
    public static int defaultDigits = precision;

    public static float parseFloat(String str) { return parseFloatSafe(str); }

    public static float toFloat(String str) { return parseFloatSafe(str); }

    public static double parseDouble(String str) { return parseDoubleSafe(str); }

    public static double toDouble(String str) { return parseDoubleSafe(str); }

    public static double toDecimal(String str) { return parseDoubleSafe(str); }

    public static int toInt(String str) { return parseIntSafe(str); }

    /**
     * str.toString() throws NullPointerException on a null argument before formatParsed is
     * reached.
     */
    public static String format(CharSequence str, int precision) { return formatParsed(str.toString(), precision); }

    public static String format(double value, int precision) { return formatDouble(value, precision); }
}
