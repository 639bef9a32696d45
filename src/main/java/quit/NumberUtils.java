/*
 * Parses strings into numbers without throwing, and formats or combines numbers for display. Each
 * parse method returns 0 on null, empty, unmatched or unparseable input, and parseFloatSafe and
 * parseDoubleSafe fall back to parseIntSafe when their pattern does not match. The format helpers
 * build String.format patterns from StringDecoder pieces plus a precision, and formatAmount picks
 * between formatCeil and formatRounded from the text it first produced. Arithmetic goes through
 * BigDecimal built from decimal strings, and the comparisons scale by a power of ten and compare
 * rounded longs; the one-line methods only forward to these.
 */
package quit;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字转换工具
 */
public class NumberUtils {
    /**
     * Shared default of 2 decimal places; it can be reassigned, and defaultScale copies it only
     * once, when the class is initialized.
     */
    public static int precision = 2;

    /**
     * Built once when the class loads and shared by every caller; DecimalFormat instances are not
     * synchronized.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat(newly.StringDecoder.decode
            ("", ""));


    /**
     * 字符串转float
     */
    public static float parseFloatSafe(String str) {
        // Every failure path leaves ret at 0.0f: null, empty, a one-character match, and any
        // exception thrown while parsing.
        float ret = 0.0f;
        try {
            if (str != null && str.length() > 0) {
                // When the marker is present, the first character is dropped before matching,
                // whatever that character is.
                if (str.contains(newly.StringDecoder.decode("", ""))) {
                    str = str.substring(1);
                }
                String pattern;
                if (str.contains(newly.StringDecoder.decode("", ""))) {
                    pattern = newly.StringDecoder.decode("", "");
                } else {
                    pattern = newly.StringDecoder.decode("", "");
                }
                // A string matching the chosen pattern is parsed as a float only if it is longer
                // than one character; any other string is retried as an integer, so it yields
                // parseIntSafe's result or 0.
                if (str.matches(pattern)) {
                    if (str.length() > 1) {
                        ret = Float.valueOf(str);
                    }
                } else {
                    ret = parseIntSafe(str);
                }
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 字符串转double
     */
    public static float parse(String str) { return parseFloatSafe(str); }
    public static float toFloat(String str) { return parseFloatSafe(str); }
    public static String formatDigits(String str, int precision) { return formatParsed(str, precision); }

    public static float scale(int precision, float value) { return formatFloatDecimals(precision, value); }

    public static String format(float value, int precision) { return formatFloat(value, precision); }

    public static float parseFloat(String str) { return parseFloatSafe(str); }

    public static String formatValue(double value) { return toText(value); }

    public static String format(double value, int precision) { return formatDouble(value, precision); }

    /**
     * Evaluated once at class initialization, so later writes to precision do not change it.
     */
    public static int defaultScale = precision;

    public static String scale(String value, int precision) { return formatFloat(parseFloatSafe(value), precision); }

    public static double toDouble(String str) { return parseDoubleSafe(str); }

    public static int toInt(String str) { return parseIntSafe(str); }

    public static double parseDouble(String str) { return parseDoubleSafe(str); }

    public static long parseLong(String str) { return parseLongSafe(str); }

    public static double parseDoubleSafe(String str) {
        // Same flow as parseFloatSafe but without stripping the first character; null or an empty
        // string returns 0.0.
        double ret = 0.00;
        try {
            if (str != null && str.length() > 0) {
                String pattern;
                if (str.contains(newly.StringDecoder.decode("", ""))) {
                    pattern = newly.StringDecoder.decode("", "");
                } else {
                    pattern = newly.StringDecoder.decode("", "");
                }
                if (str.matches(pattern)) {
                    if (str.length() > 1) {
                        ret = Double.valueOf(str);
                    }
                } else {
                    ret = parseIntSafe(str);
                }
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 字符串转int
     */
    public static int parseIntSafe(String str) {
        // Each branch parses only when the whole string matches its pattern; a match that
        // overflows int makes Integer.valueOf throw, which is caught and leaves 0.
        int ret = 0;
        try {
            if (str != null && str.length() > 0) {
                if (str.contains(newly.StringDecoder.decode("", ""))) {
                    if (str.matches(newly.StringDecoder.decode("", ""))) {
                        ret = Integer.valueOf(str);
                    }
                } else {
                    if (str.matches(newly.StringDecoder.decode("", ""))) {
                        ret = Integer.valueOf(str);
                    }
                }
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * 字符串转long
     */
    public static long parseLongSafe(String str) {
        // Same matching rule as parseIntSafe but over the long range; overflowing text also falls
        // back to 0.
        long ret = 0;
        try {
            if (str != null && str.length() > 0) {
                if (str.contains(newly.StringDecoder.decode("", ""))) {
                    if (str.matches(newly.StringDecoder.decode("", ""))) {
                        ret = Long.parseLong(str);
                    }
                } else {
                    if (str.matches(newly.StringDecoder.decode("", ""))) {
                        ret = Long.parseLong(str);
                    }
                }
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    public static String formatFloat(float value, int precision) {
        // The pattern is a decoded prefix, then the precision digits, then a decoded suffix, so
        // precision 3 inserts the text 3 between them.
        String format = newly.StringDecoder.decode("", "") + precision + newly.StringDecoder.decode
                ("", "");
        return String.format(format, value);
    }

    public static double roundToDouble(int precision, double value) {
        String format = newly.StringDecoder.decode("", "") + precision + newly.StringDecoder.decode
                ("", "");
        // The formatted text is parsed back, so Double.valueOf throws NumberFormatException when
        // it is not plain decimal text, for example under a locale that writes a decimal comma.
        return Double.valueOf(String.format(format, value));
    }

    public static float formatFloatDecimals(int precision, float value) {
        String format = newly.StringDecoder.decode("", "") + precision + newly.StringDecoder.decode
                ("", "");
        return Float.valueOf(String.format(format, value));
    }

    /**
     * 取整
     */
    public static String formatCeil(double value) {
        // Near-zero input returns a fixed decoded string before any rounding.
        if (isZero(value)) {
            return newly.StringDecoder.decode("", "");
        }
        String retVal;
        double ceilValue;
        /***
         * 如果值是整数的情况，加0.01也会取整
         */
        ceilValue = Math.abs(value) + 0.01d;

        // Adding 0.01 before Math.round tips values just under a half upward: 2.49 becomes 2.50
        // and rounds to 3, while 2.3 becomes 2.31 and rounds to 2. Negative input rounds its
        // absolute value and gets a decoded prefix.
        if (value < 0) {
            retVal = newly.StringDecoder.decode("", "") + Math.round(ceilValue);
        } else {
            retVal = String.valueOf(Math.round(ceilValue));
        }
        return retVal;
    }

    public static double subtractDouble(double v1, double v2) {
        // Building from Double.toString makes 0.3 minus 0.1 give 0.2, where plain double
        // subtraction gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.subtract(b2).doubleValue();
    }

    public static float subtractFloat(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));

        return b1.subtract(b2).floatValue();
    }

    public static double addDouble(double v1, double v2) {
        // From the strings 0.1 and 0.2 the sum is exactly 0.3, unlike plain double addition, which
        // gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     */
    public static float addFloat(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));

        return b1.add(b2).floatValue();
    }

    /*
     * 保留两位小数
     */
    public static String multiplyPlain(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        BigDecimal b5;
        b5 = b1.multiply(b2);

        // Rounds half up to two places, so 1.005 times 1 gives 1.01; toPlainString keeps exponent
        // notation out of the text.
        BigDecimal b3 = b5.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b3.toPlainString();
    }

    /*
     * 保留两位小数
     */
    public static String multiplyFour(double v1, double v2, double v3, double v4) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        BigDecimal b3 = new BigDecimal(String.valueOf(v3));
        BigDecimal b4 = new BigDecimal(String.valueOf(v4));
        BigDecimal b5;
        // All four factors multiply exactly before the single rounding step, so no rounding error
        // builds up per factor.
        b5 = b1.multiply(b2).multiply(b3).multiply(b4);

        BigDecimal b6 = b5.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b6.toPlainString();
    }

    /*
     * 保留两位小数
     */
    public static String multiplyDivide(double v1, double v2, double v3, double v4) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        BigDecimal b3 = new BigDecimal(String.valueOf(v3));
        BigDecimal b4 = new BigDecimal(String.valueOf(v4));
        BigDecimal b5;
        // divide(b4, 2) uses the int rounding-mode overload: the quotient keeps the scale of the
        // product, and mode 2 is ROUND_CEILING, which rounds toward positive infinity before the
        // setScale below. A zero v4 throws ArithmeticException.
        b5 = b1.multiply(b2).multiply(b3).divide(b4, 2);

        BigDecimal b6 = b5.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b6.toPlainString();
    }

    /**
     * 格式化金额
     */
    public static String formatRounded(double value) {
        if (isZero(value)) {
            return newly.StringDecoder.decode("", "");
        }
        String retVal;
        double round;
        // The 0.0001 nudge lifts values whose double sits just below a rounding boundary; 1.005,
        // stored slightly under it, becomes about 1.0051 before formatting.
        round = Math.abs(value) + 0.0001d;

        // Negative input formats the absolute value with its own decoded pattern, so any sign
        // comes from that pattern rather than from the number.
        if (value < 0) {
            retVal = String.format(newly.StringDecoder.decode("", ""), round);
        } else {
            retVal = String.format(newly.StringDecoder.decode("", ""), round);
        }
        return retVal;
    }

    /**
     * 格式化金额
     */
    public static String formatTruncated(double value) {
        // Same nudge and sign handling as formatRounded; only the decoded patterns differ.
        if (isZero(value)) {
            return newly.StringDecoder.decode("", "");
        }
        String retVal;
        double round;
        round = Math.abs(value) + 0.0001d;

        if (value < 0) {
            retVal = String.format(newly.StringDecoder.decode("", ""), round);
        } else {
            retVal = String.format(newly.StringDecoder.decode("", ""), round);
        }
        return retVal;
    }

    public static String formatDouble(double value, int precision) {
        String format = newly.StringDecoder.decode("", "") + precision + newly.StringDecoder.decode
                ("", "");
        return String.format(format, value);
    }

    /**
     * 格式化小数点
     */
    public static String formatNumber(int precision, double value) {
        String format = newly.StringDecoder.decode("", "") + precision + newly.StringDecoder.decode
                ("", "");
        return String.format(format, value);
    }

    /**
     * 解析字符串并按精度格式化
     */
    public static String formatParsed(String str, int precision) {
        // Unparseable text becomes 0.0 here, so it still formats instead of failing.
        double value = parseDoubleSafe(str);
        return formatDouble(value, precision);
    }

    public static String formatDecimal(String str, int precision) { return formatParsed(str, precision); }

    /**
     * 对double类型进行截取
     */
    public static String formatAmount(double value) {
        if (isZero(value)) {
            return newly.StringDecoder.decode("", "");
        }
        String retVal;
        String format;
        double round;
        /***
         * 取绝对值后加0.0001
         */
        round = Math.abs(value) + 0.0001;

        // The first formatting pass uses the same nudged absolute value as formatRounded.
        if (value < 0) {
            format = newly.StringDecoder.decode("", "");
            retVal = String.format(format, round);
        } else {
            format = newly.StringDecoder.decode("", "");
            retVal = String.format(format, round);
        }
        // The ending of that first pass picks the final form: one decoded suffix switches to
        // formatCeil, any of nine others switches to formatRounded, and any other text is returned
        // as is. Both fallbacks take the original signed value, not the nudged one.
        if (retVal.endsWith(newly.StringDecoder.decode("", ""))) {
            retVal = formatCeil(value);
        } else if (retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))
                || retVal.endsWith(newly.StringDecoder.decode("", ""))) {
            retVal = formatRounded(value);
        }
        return retVal;
    }

    /**
     * 比较两个double是否相等
     *
     * @param precision
     *            - 精确到
     */
    public static boolean isEqual(double value1, double value2, int precision) {
        // Compares after scaling by ten to the precision and rounding: with precision 2, 1.004 and
        // 1.001 both become 100 and count as equal.
        double base = Math.pow(10, precision);
        long lvalue1 = Math.round(value1 * base);
        long lvalue2 = Math.round(value2 * base);
        return lvalue1 == lvalue2;
    }

    /**
     * 比较两个double，value1是否大于value2
     *
     * @param precision
     *            - 精确到
     */
    public static boolean isGreater(double value1, double value2, int precision) {
        // Strictly greater after the same scaling: with precision 2, 1.006 against 1.001 compares
        // 101 with 100 and is true.
        double base = Math.pow(10, precision);
        long lvalue1 = Math.round(value1 * base);
        long lvalue2 = Math.round(value2 * base);
        return lvalue1 > lvalue2;
    }

    /**
     * 比较两个double，value1是否小于value2
     *
     * @param precision
     *            - 精确到
     */
    public static boolean isLess(double value1, double value2, int precision) {
        // Mirror of isGreater; values that round to the same long are neither less nor greater.
        double base = Math.pow(10, precision);
        long lvalue1 = Math.round(value1 * base);
        long lvalue2 = Math.round(value2 * base);
        return lvalue1 < lvalue2;
    }

    /**
     * 检测double是否为0
     */
    public static boolean isZero(double value) {
        // Anything strictly inside plus or minus 1e-10 counts as zero, so 1e-11 is zero and 1e-10
        // is not.
        double diff = 1.0e-10;
        return value < diff && value > -diff;
    }

    /**
     * 获取double的符号
     */
    public static int signum(double value) {
        // NaN fails both comparisons and returns 0, as do 0.0 and -0.0.
        int ret = 0;
        if (value > 0) {
            ret = 1;
        } else if (value < 0) {
            ret = -1;
        }
        return ret;
    }

    public static String toText(double value) {
        // Follows Double.toString rules, so 1e7 yields 1.0E7 and 2 yields 2.0.
        return String.valueOf(value);
    }
}
