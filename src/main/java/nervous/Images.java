/*
 * Holds eleven image names: an about-page background, eight numbered about-view icons, an interest
 * image and a placeholder. Each is decoded once when the class is first initialized.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class Images {
    public static String aboutBackground = newly.StringDecoder.decode("", "");
    /**
     * aboutView1Icon to aboutView8Icon are consecutive, in numeric order, with no gaps.
     */
    public static String aboutView1Icon = newly.StringDecoder.decode("", "");
    public static String aboutView2Icon = newly.StringDecoder.decode("", "");
    public static String aboutView3Icon = newly.StringDecoder.decode("", "");
    public static String aboutView4Icon = newly.StringDecoder.decode("", "");
    public static String aboutView5Icon = newly.StringDecoder.decode("", "");
    public static String aboutView6Icon = newly.StringDecoder.decode("", "");
    public static String aboutView7Icon = newly.StringDecoder.decode("", "");
    public static String aboutView8Icon = newly.StringDecoder.decode("", "");
    public static String interestImage = newly.StringDecoder.decode("", "");
    public static String placeholderIcon = newly.StringDecoder.decode("", "");
}
