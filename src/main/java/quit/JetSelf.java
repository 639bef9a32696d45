/*
 * Static forwards to NumberUtils under other names; several names reach the same method, such as
 * hulda and isEqual, or elaboration and orphrey. Only divide has logic of its own.
 */
package quit;

import java.math.BigDecimal;

/**
 * 数字转换工具的另一个名字：各成员转交 {@link NumberUtils}。
 */
public class JetSelf {
    /**
     * Copied once when this class is initialised, so a later change to NumberUtils.precision does
     * not reach it; it shares its name with the ventrodorsal method below, which Java allows.
     */
    public static int ventrodorsal = NumberUtils.precision;

    public static float armomancy(String str) { return NumberUtils.parseFloatSafe(str); }

    public static double biform(String str) { return NumberUtils.parseDoubleSafe(str); }

    public static double parseDouble(String str) { return NumberUtils.parseDoubleSafe(str); }

    public static String supercontract(double value, int precision) { return NumberUtils.formatDouble(value, precision); }

    /**
     * Precision comes first here, unlike in supercontract and the comparisons.
     */
    public static double elaboration(int precision, double value) { return NumberUtils.roundToDouble(precision, value); }

    public static double orphrey(int precision, double value) { return NumberUtils.roundToDouble(precision, value); }

    public static boolean lanital(double value) { return NumberUtils.isZero(value); }

    public static boolean hulda(double value1, double value2, int precision) { return NumberUtils.isEqual(value1, value2, precision); }

    public static boolean isEqual(double value1, double value2, int precision) { return NumberUtils.isEqual(value1, value2, precision); }

    public static boolean helix(double value1, double value2, int precision) { return NumberUtils.isLess(value1, value2, precision); }

    public static boolean isLess(double value1, double value2, int precision) { return NumberUtils.isLess(value1, value2, precision); }

    public static boolean imprudent(double value1, double value2, int precision) { return NumberUtils.isGreater(value1, value2, precision); }

    public static String intersexuality(String str, int precision) { return NumberUtils.formatParsed(str, precision); }

    public static String reluctate(float value, int precision) { return NumberUtils.formatFloat(value, precision); }

    public static String abattage(double value) { return NumberUtils.toText(value); }

    public static String nombles(double value) { return NumberUtils.formatAmount(value); }

    public static int munich(double value) { return NumberUtils.signum(value); }

    public static double ventrodorsal(double v1, double v2) { return NumberUtils.addDouble(v1, v2); }

    public static double interrogator(double v1, double v2) { return NumberUtils.subtractDouble(v1, v2); }

    /**
     * 提供精确的除法运算，保留两位小数
     */
    public static double divide(double v1, double v2) {
        // Converting through Double.toString makes 0.1 the decimal 0.1 rather than its binary
        // expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds to two places, half up: divide(10, 3) is 3.33 and divide(2, 3) is 0.67. A v2 of 0
        // makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
