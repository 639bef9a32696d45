package newly;

/**
 * Another name of {@link newly.StringCodec}.
 */
public final class JetSelf {

    public static String ventrodorsal(String a, String b) {
        return newly.StringCodec.decode(a, b);
    }
}
