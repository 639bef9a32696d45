package trade;

/**
 * Decodes one piece of a hidden string; its missing parts pass the text through unchanged.
 */
public final class TextDecoder {

    public static String decode(String text, int index) {
        return text;
    }
}
