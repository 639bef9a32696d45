/*
 * URL-encodes a value as UTF-8 for a link parameter. A null value becomes an empty string, and an
 * encoding failure returns the value unchanged.
 */
package leave;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 把一个值编码后放进分享链接的参数里（URL 编码，UTF-8）。
 */
public class Encoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
