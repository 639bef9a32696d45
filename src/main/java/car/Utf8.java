package car;

import java.nio.charset.StandardCharsets;

/**
 * Text to its UTF-8 bytes.
 */
public final class Utf8 {
    public static byte[] encode(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
