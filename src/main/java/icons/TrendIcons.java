package icons;

/**
 * Asset file names of the trend arrows that theme.ThemeManager loads (rise and fall under the default and
 * the reversed colour scheme, and flat); like nervous.Assets, plain static fields.
 */
public class TrendIcons {
    public static String riseDefault = "trend_rise_default.png";
    public static String fallDefault = "trend_fall_default.png";
    public static String riseReversed = "trend_rise_reversed.png";
    public static String fallReversed = "trend_fall_reversed.png";
    public static String flat = "trend_flat.png";
}
