package quit;

/** The number helper under the name the one-key close screen uses: comparisons and rounding of {@link NumberUtils}. */
public class Maths extends NumberUtils {
    public static boolean equalTo(double value1, double value2, int precision) { return isEqual(value1, value2, precision); }

    public static boolean greaterThan(double value1, double value2, int precision) { return isGreater(value1, value2, precision); }

    public static boolean lessThan(double value1, double value2, int precision) { return isLess(value1, value2, precision); }

    public static String round(double value, int precision) { return formatDouble(value, precision); }
}
