package nervous;

/**
 * 资源里的数据文件名（由 ah 的图片加载按名字读出；名字与 nervous.JetSelf 的一样藏着）。
 */
public class AssetFiles {
    public static String bankList = newly.StringDecoder.decode("", "");
}
