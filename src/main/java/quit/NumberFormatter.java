/*
 * Adds a precision-first format to Numbers.
 */
package quit;

/**
 * 按位数格式化数字：{@link Numbers} 在这些调用方的名字下（位数在前或在后）。
 */
public class NumberFormatter extends Numbers {
    public static int defaultPattern = precision;

    /**
     * Two int arguments, as in format(2, 5), match both this method and the inherited
     * format(double, int), so such a call does not compile.
     */
    public static String format(int precision, double value) { return formatNumber(precision, value); }
}
