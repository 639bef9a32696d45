package decoder;

/**
 * Another name of {@link newly.StringCodec}.
 */
public final class StringDecoder {

    public static String decode(String a, String b) {
        return newly.StringCodec.decode(a, b);
    }
}
