package newly;

/**
 * 字符串解码：与 {@link StringCodec} 同一件东西，另一个名字。
 */
public final class StringTable {
    public static String lookup(String a, String b) {
        return StringCodec.decode(a, b);
    }
}
