/*
 * Offers get and key, both returning StringCodec.decode(a, b) unchanged for the same two
 * arguments.
 */
package newly;

/**
 * 字符串解码：与 {@link StringCodec} 同一件东西，另一个名字。
 */
public final class Keys {
    public static String get(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String key(String a, String b) {
        return StringCodec.decode(a, b);
    }
}
