/*
 * Ten static string fields for the chart screens, each assigned at class load by
 * StringDecoder.decode. They are public and not final, so they can be reassigned.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class ChartConstants {
    /**
     * KCHART_ANIM and VICE_ANIM each come as a LIGHT and a NIGHT field.
     */
    public static String KCHART_ANIM_LIGHT = newly.StringDecoder.decode("", "");
    public static String KCHART_ANIM_NIGHT = newly.StringDecoder.decode("", "");
    /**
     * Three upper-case TAG fields here, plus klineTag and timeTag below.
     */
    public static String TAG_DETAIL = newly.StringDecoder.decode("", "");
    public static String TAG_INDEX = newly.StringDecoder.decode("", "");
    public static String TAG_TIME = newly.StringDecoder.decode("", "");
    public static String VICE_ANIM_LIGHT = newly.StringDecoder.decode("", "");
    public static String VICE_ANIM_NIGHT = newly.StringDecoder.decode("", "");
    public static String animImage = newly.StringDecoder.decode("", "");
    public static String klineTag = newly.StringDecoder.decode("", "");
    public static String timeTag = newly.StringDecoder.decode("", "");
}
