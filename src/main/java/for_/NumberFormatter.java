package for_;

/** Number text at the product's precision ({@link quit.NumberUtils#precision}), as the chart presenter writes prices. */
public class NumberFormatter extends quit.Numbers {

    public static String format(String value) {
        return formatParsed(value, precision);
    }
}
