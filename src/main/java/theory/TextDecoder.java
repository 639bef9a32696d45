package theory;

/**
 * 资源文字解码：与 {@link newly.StringCodec} 同一件东西，文字原样通过，不解码、无密钥。
 */
public final class TextDecoder {
    public static String decode(String text) {
        return text;
    }
}
