/*
 * Holds four level icon names, a basic one and levels three to five. Each is decoded once by
 * newly.StringDecoder.decode at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class IconNames {
    public static String basicLevelIcon = newly.StringDecoder.decode("", "");
    public static String levelFiveIcon = newly.StringDecoder.decode("", "");
    public static String levelFourIcon = newly.StringDecoder.decode("", "");
    public static String levelThreeIcon = newly.StringDecoder.decode("", "");
}
