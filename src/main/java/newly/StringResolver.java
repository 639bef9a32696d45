package newly;

/**
 * 字符串解码：与 {@link StringCodec} 同一件东西，另一个名字。
 */
public final class StringResolver {
    public static String resolve(String a, String b) {
        return StringCodec.decode(a, b);
    }
}
