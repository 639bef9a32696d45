/*
 * Holds two trade icon names, each decoded once at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class ImageNames {
    public static String TRADE_ICON = newly.StringDecoder.decode("", "");
    public static String TRADE_TIP_ICON = newly.StringDecoder.decode("", "");
}
