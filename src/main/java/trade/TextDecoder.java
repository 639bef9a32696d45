/*
 * The index is ignored, and the text, even null, is returned as given.
 */
package trade;

/**
 * {@link newly.StringCodec} 的一段：文字原样通过，不解码、无密钥。
 */
public final class TextDecoder {
    public static String decode(String text, int index) {
        return text;
    }
}
