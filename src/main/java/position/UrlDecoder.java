/*
 * Decodes a URL-encoded query string: its bytes are first re-read as text under a charset name
 * from StringCipher.decrypt, then URL-decoded using a charset name from the same call.
 */
package position;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import newly.StringCipher;

public class UrlDecoder {
    /**
     * 对url编码的字符串进行解码
     *
     * @param queryParamStr url地址编码字符串
     * @return 原始字符串
     */
    public static String decode(String queryParamStr) {
        // Null or empty input returns an empty string without decoding.
        if (queryParamStr != null && !queryParamStr.equals("")) {
            try {
                return URLDecoder.decode(new String(queryParamStr.getBytes(),
                        StringCipher.decrypt("", "")), StringCipher.decrypt("", ""));
            } catch (UnsupportedEncodingException e) {
                // An unsupported charset name also gives an empty string, so callers cannot tell
                // it apart from empty input.
                return "";
            }
        } else {
            return "";
        }
    }
}
