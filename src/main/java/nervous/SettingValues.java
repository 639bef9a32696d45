/*
 * Holds nine chart setting values: on and off pairs for high price, new price and profit line,
 * plus three single values. Each is decoded at class initialization.
 */
package nervous;

/**
 * 图表设置项显示的取值（开、关等）。
 */
public class SettingValues {
    public static String switchType = newly.StringDecoder.decode("", "");
    /**
     * Each On field sits directly above its Off partner.
     */
    public static String highPriceOn = newly.StringDecoder.decode("", "");
    public static String highPriceOff = newly.StringDecoder.decode("", "");
    public static String newPriceOn = newly.StringDecoder.decode("", "");
    public static String newPriceOff = newly.StringDecoder.decode("", "");
    public static String openLine = newly.StringDecoder.decode("", "");
    public static String profitLineOn = newly.StringDecoder.decode("", "");
    public static String profitLineOff = newly.StringDecoder.decode("", "");
    public static String viceScale = newly.StringDecoder.decode("", "");
}
