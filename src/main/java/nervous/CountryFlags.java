/*
 * Holds twenty-three flag resource names, FLAG_1 to FLAG_23, as public static Strings. Each is set
 * once by newly.StringDecoder.decode, which forwards to StringCodec.decode, when the class is
 * first initialized. None is final, so any code may reassign one, and every later reader sees the
 * new value.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class CountryFlags {
    /**
     * The fields are sorted as text, so FLAG_10 to FLAG_19 come between FLAG_1 and FLAG_2. The
     * numbers run from 1 to 23 with no gaps.
     */
    public static String FLAG_1 = newly.StringDecoder.decode("", "");
    public static String FLAG_10 = newly.StringDecoder.decode("", "");
    public static String FLAG_11 = newly.StringDecoder.decode("", "");
    public static String FLAG_12 = newly.StringDecoder.decode("", "");
    public static String FLAG_13 = newly.StringDecoder.decode("", "");
    public static String FLAG_14 = newly.StringDecoder.decode("", "");
    public static String FLAG_15 = newly.StringDecoder.decode("", "");
    public static String FLAG_16 = newly.StringDecoder.decode("", "");
    public static String FLAG_17 = newly.StringDecoder.decode("", "");
    public static String FLAG_18 = newly.StringDecoder.decode("", "");
    public static String FLAG_19 = newly.StringDecoder.decode("", "");
    public static String FLAG_2 = newly.StringDecoder.decode("", "");
    public static String FLAG_20 = newly.StringDecoder.decode("", "");
    public static String FLAG_21 = newly.StringDecoder.decode("", "");
    public static String FLAG_22 = newly.StringDecoder.decode("", "");
    public static String FLAG_23 = newly.StringDecoder.decode("", "");
    public static String FLAG_3 = newly.StringDecoder.decode("", "");
    public static String FLAG_4 = newly.StringDecoder.decode("", "");
    public static String FLAG_5 = newly.StringDecoder.decode("", "");
    public static String FLAG_6 = newly.StringDecoder.decode("", "");
    public static String FLAG_7 = newly.StringDecoder.decode("", "");
    public static String FLAG_8 = newly.StringDecoder.decode("", "");
    public static String FLAG_9 = newly.StringDecoder.decode("", "");
}
