/*
 * Offers six differently named static methods. Each passes its two arguments, in order, to
 * StringCodec.decode and returns that result unchanged, so any one of them can stand in for
 * another.
 */
package newly;

/**
 * 字符串解码：与 {@link StringCodec} 同一件东西，另一个名字。
 */
public final class Strings {
    public static String decode(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String decrypt(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String get(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String lookup(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String resolve(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String text(String a, String b) {
        return StringCodec.decode(a, b);
    }
}
