/*
 * Holds five image names. titleRight here is its own field, separate from Icons.titleRight, and
 * each is decoded at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class ImageRes {
    public static String adsImage = newly.StringDecoder.decode("", "");
    public static String countDown = newly.StringDecoder.decode("", "");
    public static String countDownFinished = newly.StringDecoder.decode("", "");
    public static String rightIcon = newly.StringDecoder.decode("", "");
    public static String titleRight = newly.StringDecoder.decode("", "");
}
