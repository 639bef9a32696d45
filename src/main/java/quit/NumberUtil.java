/*
 * Static forwards to NumberUtils under further names; it does not extend NumberUtils, so only the
 * members listed here can be reached through it.
 */
package quit;

/** The number helper under another name: each member hands on to {@link NumberUtils}. */
public class NumberUtil {
    public static float parseFloat(String str) { return NumberUtils.parseFloatSafe(str); }

    public static float toFloat(String str) { return NumberUtils.parseFloatSafe(str); }

    public static double parseDouble(String str) { return NumberUtils.parseDoubleSafe(str); }

    /**
     * Without a precision this goes to formatRounded, a different method from the one the
     * two-argument format uses.
     */
    public static String format(double value) { return NumberUtils.formatRounded(value); }

    public static String format(double value, int precision) { return NumberUtils.formatDouble(value, precision); }

    public static String toFixed(double value, int precision) { return NumberUtils.formatDouble(value, precision); }

    public static String formatFloat(float value, int precision) { return NumberUtils.formatFloat(value, precision); }

    public static String formatDecimal(String str, int precision) { return NumberUtils.formatParsed(str, precision); }

    public static String formatNumber(String str, int precision) { return NumberUtils.formatParsed(str, precision); }

    /**
     * Precision comes first here, while format and toFixed take it second.
     */
    public static double round(int precision, double value) { return NumberUtils.roundToDouble(precision, value); }

    /**
     * isEqual and equalTo make the same call, as do isGreater and greaterThan.
     */
    public static boolean isEqual(double value1, double value2, int precision) { return NumberUtils.isEqual(value1, value2, precision); }

    public static boolean equalTo(double value1, double value2, int precision) { return NumberUtils.isEqual(value1, value2, precision); }

    public static boolean isGreater(double value1, double value2, int precision) { return NumberUtils.isGreater(value1, value2, precision); }

    public static boolean greaterThan(double value1, double value2, int precision) { return NumberUtils.isGreater(value1, value2, precision); }
}
