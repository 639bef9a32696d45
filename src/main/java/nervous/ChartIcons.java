/*
 * Holds eight chart-style resource names, a plain form and a Selected form for each of four
 * styles. Each is computed once by newly.StringDecoder.decode when the class is first initialized.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class ChartIcons {
    public static String bar = newly.StringDecoder.decode("", "");
    public static String barSelected = newly.StringDecoder.decode("", "");
    public static String candlestick = newly.StringDecoder.decode("", "");
    public static String candlestickSelected = newly.StringDecoder.decode("", "");
    public static String hollowLine = newly.StringDecoder.decode("", "");
    public static String hollowLineSelected = newly.StringDecoder.decode("", "");
    public static String line = newly.StringDecoder.decode("", "");
    public static String lineSelected = newly.StringDecoder.decode("", "");
}
