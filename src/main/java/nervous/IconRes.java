/*
 * Holds five icon names as public static, non-final Strings. Each is filled once by
 * newly.StringDecoder.decode when the class is first initialized.
 */
package nervous;

/**
 * 实名认证进度与入金的图标文件名（由 ah 的图片加载按名字读出；名字与 nervous.JetSelf 的一样藏着）。
 */
public class IconRes {
    public static String infoIcon = newly.StringDecoder.decode("", "");
    public static String cardIcon = newly.StringDecoder.decode("", "");
    public static String backinfoIcon = newly.StringDecoder.decode("", "");
    public static String emailIcon = newly.StringDecoder.decode("", "");
    public static String depositIcon = newly.StringDecoder.decode("", "");
}
