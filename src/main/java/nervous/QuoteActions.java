/*
 * Holds six quote action values: buy, sell, selfAdd, selfCancel, property and source. Each is
 * decoded once by newly.StringDecoder.decode at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class QuoteActions {
    public static String buy = newly.StringDecoder.decode("", "");
    public static String property = newly.StringDecoder.decode("", "");
    public static String selfAdd = newly.StringDecoder.decode("", "");
    public static String selfCancel = newly.StringDecoder.decode("", "");
    public static String sell = newly.StringDecoder.decode("", "");
    public static String source = newly.StringDecoder.decode("", "");
}
