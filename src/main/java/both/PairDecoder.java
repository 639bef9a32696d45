/*
 * Joins the two pieces as they are, first then second, by plain concatenation.
 */
package both;

/**
 * {@link newly.StringCodec} 的一段：把两个片段原样合并，不解码、无密钥。
 */
public final class PairDecoder {
    public String decode(String a, String b) {
        return a + b;
    }
}
