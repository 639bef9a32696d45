/*
 * Twenty-eight static name fields, BANK_1 through BANK_27 plus DEFAULT, each assigned once when
 * the class loads by its own StringDecoder.decode call. The fields are public and not final, so
 * any code can reassign them, and a read returns whatever was stored last.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class BankIconType {
    /**
     * The fields are declared in string order, so BANK_10 through BANK_19 sit between BANK_1 and
     * BANK_2.
     */
    public static String BANK_1 = newly.StringDecoder.decode("", "");
    public static String BANK_10 = newly.StringDecoder.decode("", "");
    public static String BANK_11 = newly.StringDecoder.decode("", "");
    public static String BANK_12 = newly.StringDecoder.decode("", "");
    public static String BANK_13 = newly.StringDecoder.decode("", "");
    public static String BANK_14 = newly.StringDecoder.decode("", "");
    public static String BANK_15 = newly.StringDecoder.decode("", "");
    public static String BANK_16 = newly.StringDecoder.decode("", "");
    public static String BANK_17 = newly.StringDecoder.decode("", "");
    public static String BANK_18 = newly.StringDecoder.decode("", "");
    public static String BANK_19 = newly.StringDecoder.decode("", "");
    public static String BANK_2 = newly.StringDecoder.decode("", "");
    public static String BANK_20 = newly.StringDecoder.decode("", "");
    public static String BANK_21 = newly.StringDecoder.decode("", "");
    public static String BANK_22 = newly.StringDecoder.decode("", "");
    public static String BANK_23 = newly.StringDecoder.decode("", "");
    public static String BANK_24 = newly.StringDecoder.decode("", "");
    public static String BANK_25 = newly.StringDecoder.decode("", "");
    public static String BANK_26 = newly.StringDecoder.decode("", "");
    public static String BANK_27 = newly.StringDecoder.decode("", "");
    /**
     * BANK_3 through BANK_9 come after the twenties for the same string ordering.
     */
    public static String BANK_3 = newly.StringDecoder.decode("", "");
    public static String BANK_4 = newly.StringDecoder.decode("", "");
    public static String BANK_5 = newly.StringDecoder.decode("", "");
    public static String BANK_6 = newly.StringDecoder.decode("", "");
    public static String BANK_7 = newly.StringDecoder.decode("", "");
    public static String BANK_8 = newly.StringDecoder.decode("", "");
    public static String BANK_9 = newly.StringDecoder.decode("", "");
    /**
     * DEFAULT is the only field without a number.
     */
    public static String DEFAULT = newly.StringDecoder.decode("", "");
}
