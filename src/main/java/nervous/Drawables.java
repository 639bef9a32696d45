/*
 * Holds two image resource names, each decoded once at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class Drawables {
    public static String imageResource1 = newly.StringDecoder.decode("", "");
    public static String imageResource2 = newly.StringDecoder.decode("", "");
}
