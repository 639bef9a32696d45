/*
 * Holds six image names, four numbered upload samples plus a card front and a card back. Each is
 * decoded once by newly.StringDecoder.decode when the class is first initialized.
 */
package nervous;

/**
 * 证件上传页的示例图片文件名（由 ah 的图片加载按名字读出；名字与 nervous.JetSelf 的一样藏着）。
 */
public class ImageKeys {
    public static String TEXT_UPLOAD_1 = newly.StringDecoder.decode("", "");
    public static String TEXT_UPLOAD_2 = newly.StringDecoder.decode("", "");
    public static String TEXT_UPLOAD_3 = newly.StringDecoder.decode("", "");
    public static String TEXT_UPLOAD_4 = newly.StringDecoder.decode("", "");
    public static String CARD_FRONT = newly.StringDecoder.decode("", "");
    public static String CARD_BACK = newly.StringDecoder.decode("", "");
}
