/*
 * Holds one icon name, DEPOSIT_ICON, decoded once at class initialization.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class IconData {
    public static String DEPOSIT_ICON = newly.StringDecoder.decode("", "");
}
