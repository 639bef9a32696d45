/*
 * Holds six image names: three numbered action icons, two detection images and a point icon. Each
 * is filled by newly.StringDecoder.decode on first class initialization.
 */
package nervous;

/**
 * 活体检测与签到的图片文件名（由 ah 的图片加载按名字读出；名字与 nervous.JetSelf 的一样藏着）。
 */
public class ImageData {
    public static String actionIcon1 = newly.StringDecoder.decode("", "");
    public static String actionIcon2 = newly.StringDecoder.decode("", "");
    public static String actionIcon3 = newly.StringDecoder.decode("", "");
    public static String detectCover = newly.StringDecoder.decode("", "");
    public static String detectFailure = newly.StringDecoder.decode("", "");
    public static String pointIcon = newly.StringDecoder.decode("", "");
}
