/*
 * Turns free text into a URL and reads its query string into an insertion-ordered map. toUrl keeps
 * the text from the first occurrence of a decoded marker onward, puts a decoded prefix in front of
 * it and parses the result. parseQuery builds on toUrl: it first takes a special tail segment out
 * of the query, then splits what remains into decoded key/value pairs. Bad input gives null, an
 * empty map or a partial map, and no exception reaches the caller.
 */
package immediate;

import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import newly.StringDecoder;

public class UrlHelper {
    public static URL toUrl(String text) {
        if (text == null || text.length() == 0) return null;
        // Text without the marker has no point to cut at, so it is rejected before any parsing.
        if (!text.contains(StringDecoder.decode("", ""))) {
            return null;
        }
        try {
            StringBuilder urlString = new StringBuilder(StringDecoder.decode("", ""));
            // indexOf finds the first occurrence, so everything before it is dropped and the
            // marker itself is kept.
            urlString.append(text.substring(text.indexOf(StringDecoder.decode("", ""))));
            return new URL(urlString.toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> parseQuery(String text) {
        Map<String, String> result = new LinkedHashMap<>();
        URL url = toUrl(text);
        if (url == null) {
            return result;
        }
        try {
            String query = url.getQuery();
            if (query == null) {
                return result;
            }
            // The tail after the marker is taken whole before splitting, so separators inside it
            // never become pair separators; the four characters starting at the anchor are
            // skipped.
            if (query.contains(StringDecoder.decode("", ""))) {
                int anchor = query.indexOf(StringDecoder.decode("", ""));
                String fragment = query.substring(anchor + 4);
                result.put(StringDecoder.decode("", ""), URLDecoder.decode(fragment, StringDecoder.decode("", "")));
                query = query.substring(0, anchor);
            }
            if (query.length() > 0) {
                String[] pairs = query.split(StringDecoder.decode("", ""));
                for (String pair : pairs) {
                    int pos = pair.indexOf(StringDecoder.decode("", ""));
                    // A pair is kept only when the separator is neither first nor last: "a=1"
                    // passes (pos 1, length 3), while "=1" and "a=" are dropped.
                    if (pos > 0 && pos < pair.length() - 1) {
                        result.put(
                                URLDecoder.decode(pair.substring(0, pos), StringDecoder.decode("", "")),
                                URLDecoder.decode(pair.substring(pos + 1), StringDecoder.decode("", ""))
                        );
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // A decoding failure only ends parsing early, and entries already put stay in the map.
        return result;
    }
}
