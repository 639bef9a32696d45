/*
 * Holds three animation names, a default one plus deposit and trade ones, each decoded at class
 * initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class EmptyAnims {
    public static String defaultAnim = newly.StringDecoder.decode("", "");
    public static String depositAnim = newly.StringDecoder.decode("", "");
    public static String tradeAnim = newly.StringDecoder.decode("", "");
}
