/*
 * Holds fifty-four icon names as public static Strings: numbered ICON_ fields, five LEVEL_ fields,
 * left and right icons, and a few named ones. Each is decoded once by newly.StringDecoder.decode,
 * which forwards to StringCodec.decode, when the class is first initialized, from top to bottom.
 * None is final, so a reassignment anywhere is seen by every later reader.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class Icons {
    /**
     * The numbered names are sorted as text, so ICON_10 to ICON_19 come before ICON_2. The numbers
     * used are 1 to 27, 50 to 62 and 72, and a reference to any other number fails to compile.
     */
    public static String ICON_1 = newly.StringDecoder.decode("", "");
    public static String ICON_10 = newly.StringDecoder.decode("", "");
    public static String ICON_11 = newly.StringDecoder.decode("", "");
    public static String ICON_12 = newly.StringDecoder.decode("", "");
    public static String ICON_13 = newly.StringDecoder.decode("", "");
    public static String ICON_14 = newly.StringDecoder.decode("", "");
    public static String ICON_15 = newly.StringDecoder.decode("", "");
    public static String ICON_16 = newly.StringDecoder.decode("", "");
    public static String ICON_17 = newly.StringDecoder.decode("", "");
    public static String ICON_18 = newly.StringDecoder.decode("", "");
    public static String ICON_19 = newly.StringDecoder.decode("", "");
    public static String ICON_2 = newly.StringDecoder.decode("", "");
    public static String ICON_20 = newly.StringDecoder.decode("", "");
    public static String ICON_21 = newly.StringDecoder.decode("", "");
    public static String ICON_22 = newly.StringDecoder.decode("", "");
    public static String ICON_23 = newly.StringDecoder.decode("", "");
    public static String ICON_24 = newly.StringDecoder.decode("", "");
    public static String ICON_25 = newly.StringDecoder.decode("", "");
    public static String ICON_26 = newly.StringDecoder.decode("", "");
    public static String ICON_27 = newly.StringDecoder.decode("", "");
    public static String ICON_3 = newly.StringDecoder.decode("", "");
    public static String ICON_4 = newly.StringDecoder.decode("", "");
    public static String ICON_5 = newly.StringDecoder.decode("", "");
    public static String ICON_50 = newly.StringDecoder.decode("", "");
    public static String ICON_51 = newly.StringDecoder.decode("", "");
    public static String ICON_52 = newly.StringDecoder.decode("", "");
    public static String ICON_53 = newly.StringDecoder.decode("", "");
    public static String ICON_54 = newly.StringDecoder.decode("", "");
    public static String ICON_55 = newly.StringDecoder.decode("", "");
    public static String ICON_56 = newly.StringDecoder.decode("", "");
    public static String ICON_57 = newly.StringDecoder.decode("", "");
    public static String ICON_58 = newly.StringDecoder.decode("", "");
    public static String ICON_59 = newly.StringDecoder.decode("", "");
    public static String ICON_6 = newly.StringDecoder.decode("", "");
    public static String ICON_60 = newly.StringDecoder.decode("", "");
    public static String ICON_61 = newly.StringDecoder.decode("", "");
    public static String ICON_62 = newly.StringDecoder.decode("", "");
    public static String ICON_7 = newly.StringDecoder.decode("", "");
    public static String ICON_72 = newly.StringDecoder.decode("", "");
    public static String ICON_8 = newly.StringDecoder.decode("", "");
    public static String ICON_9 = newly.StringDecoder.decode("", "");
    public static String ICON_LEFT = newly.StringDecoder.decode("", "");
    public static String ICON_RIGHT = newly.StringDecoder.decode("", "");
    /**
     * LEVEL_1 to LEVEL_5 are a separate set from the IconNames and GradeIcons fields, and nothing
     * here links them.
     */
    public static String LEVEL_1 = newly.StringDecoder.decode("", "");
    public static String LEVEL_2 = newly.StringDecoder.decode("", "");
    public static String LEVEL_3 = newly.StringDecoder.decode("", "");
    public static String LEVEL_4 = newly.StringDecoder.decode("", "");
    public static String LEVEL_5 = newly.StringDecoder.decode("", "");
    /**
     * The trailing named fields each hold a single icon. titleRight also exists in ImageRes as a
     * distinct field, so the two can hold different values.
     */
    public static String addAccount = newly.StringDecoder.decode("", "");
    public static String decrease4 = newly.StringDecoder.decode("", "");
    public static String defaultIcon = newly.StringDecoder.decode("", "");
    public static String depositTagImage = newly.StringDecoder.decode("", "");
    public static String titleRight = newly.StringDecoder.decode("", "");
    public static String up4 = newly.StringDecoder.decode("", "");
}
