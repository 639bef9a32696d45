/*
 * Three static name fields, each assigned once at class load from StringDecoder.decode.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class Backgrounds {
    public static String riskLevel1 = newly.StringDecoder.decode("", "");
    public static String riskLevel2 = newly.StringDecoder.decode("", "");
    public static String riskLevel3 = newly.StringDecoder.decode("", "");
}
