/*
 * Holds eight menu icon names, menuIcon1 to menuIcon8, each decoded once by
 * newly.StringDecoder.decode when the class is first initialized. It shares its simple name with
 * newly.Keys, so code that uses both must qualify one.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class Keys {
    public static String menuIcon1 = newly.StringDecoder.decode("", "");
    public static String menuIcon2 = newly.StringDecoder.decode("", "");
    public static String menuIcon3 = newly.StringDecoder.decode("", "");
    public static String menuIcon4 = newly.StringDecoder.decode("", "");
    public static String menuIcon5 = newly.StringDecoder.decode("", "");
    public static String menuIcon6 = newly.StringDecoder.decode("", "");
    public static String menuIcon7 = newly.StringDecoder.decode("", "");
    public static String menuIcon8 = newly.StringDecoder.decode("", "");
}
