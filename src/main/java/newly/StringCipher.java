package newly;

/**
 * Another name of {@link newly.StringCodec}.
 */
public final class StringCipher {

    public static String decode(String a, String b) {
        return StringCodec.decode(a, b);
    }

    public static String decrypt(String a, String b) {
        return StringCodec.decode(a, b);
    }
}
