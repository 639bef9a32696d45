package text;

/**
 * 字符串解码：与 {@link newly.StringCodec} 同一件东西，另一个名字。
 */
public final class StringCodec {
    public static String decode(String a, String b) {
        return newly.StringCodec.decode(a, b);
    }
}
