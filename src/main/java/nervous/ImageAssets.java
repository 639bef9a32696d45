/*
 * Holds five image names: long and short, each with up and down forms, plus loss. Each is decoded
 * once at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class ImageAssets {
    public static String longDown = newly.StringDecoder.decode("", "");
    public static String longUp = newly.StringDecoder.decode("", "");
    public static String loss = newly.StringDecoder.decode("", "");
    public static String shortDown = newly.StringDecoder.decode("", "");
    public static String shortUp = newly.StringDecoder.decode("", "");
}
