/*
 * Groups stateless string helpers for masking numbers and identifiers, checking blankness,
 * filtering arrays, and comparing or shortening URL hosts. Several regexes and replacement strings
 * come from StringDecoder calls made on every invocation, so masking output depends on those
 * decoded values. cleanNumber sends its decoded patterns through replacePattern, and maskIdNumber
 * calls matchesPattern before it rewrites anything.
 */
package leave;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public final static String EMPTY_VALUE = newly.StringDecoder.decode("","");

    /**
     * 保留前3位，后接替换串；长度超过7时只再保留后4位
     * 
     * @param phone 原始字符串
     * @return 格式化后的字符串
     */
    public static String formatPhone(String phone) {
        String formattedPhone;
        // Null is treated as the empty string, so formatPhone(null) returns only the decoded
        // suffix.
        String tmp_phone = phone == null ? "" : phone;
        int length = tmp_phone.length();

        if (length <= 3) {
            formattedPhone = tmp_phone + newly.StringDecoder.decode("","");
        } else if (length <= 7) {
            formattedPhone = tmp_phone.substring(0, 3) + newly.StringDecoder.decode("","")
                    + tmp_phone.substring(3);
        } else {
            formattedPhone = tmp_phone.substring(0, 3) + newly.StringDecoder.decode("","")
                    + tmp_phone.substring(length - 4);
        }
        return formattedPhone;
    }

    /**
     * 按长度选用不同的规则替换
     */
    public static String cleanNumber(String inputGold) {
        String result = "";

        // Null counts as empty. The length then picks one decoded regex, while 0 or 1 characters
        // return a decoded constant without reading the input.
        String tmp_inputGold = inputGold == null ? "" : inputGold;
        int inputlen = tmp_inputGold.length();

        if (inputlen <= 1) {
            result = newly.StringDecoder.decode("","");
        } else if (inputlen == 2) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen >= 3 && inputlen <= 6) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen == 7) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen == 8) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen == 9) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen == 10) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        } else if (inputlen >= 11) {
            result = replacePattern(tmp_inputGold, newly.StringDecoder.decode("",""));
        }
        return result;
    }

    public static String maskIdNumber(String idNumber) {
        // idNumber is dereferenced at once, so a null argument throws NullPointerException.
        String maskedIdNo = idNumber;
        int rightIndex = maskedIdNo.lastIndexOf(newly.StringDecoder.decode("",""));
        // Rewriting needs a full-pattern match, a found marker and more than 8 characters;
        // otherwise the input comes back unchanged. The kept tail starts at the marker itself, so
        // the marker stays in the output.
        if (matchesPattern(maskedIdNo) && rightIndex > -1 && maskedIdNo.length() > 8) {
            maskedIdNo = maskedIdNo.substring(0, 3) + newly.StringDecoder.decode("",
                    "")
                    + maskedIdNo.substring(rightIndex);
        }
        return maskedIdNo;
    }

    public static boolean matchesPattern(String idNumber) {
        String regx = newly.StringDecoder.decode("","");
        // The regex is compiled on every call. matches() requires the whole string to fit the
        // pattern, not just a part of it.
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(idNumber);
        return m.matches();
    }

    /**
     * 判断字符串是否为空（包括null，""，" "）
     */
    public static boolean isBlank(Object str) {
        // Null or the empty String returns true before toString is called. Any other object is
        // blank when its toString trims to empty: "  " is blank, " a " is not.
        if (null == str || str.equals("")) {
            return true;
        }
        String content = str.toString().trim();
        return content.equals("");
    }

    public static ArrayList<String> nonEmptyStrings(String[] s) {
        ArrayList<String> list = new ArrayList<>();
        // A null or empty array gives an empty list. Null and "" entries are skipped, but
        // whitespace-only entries are kept, in their original order.
        if (s != null && s.length > 0) {
            for (String param : s) {
                if (param != null && !"".equals(param)) {
                    list.add(param);
                }
            }
        }
        return list;
    }

    /**
     * 获取URL上的host（带端口）
     */
    public static String getHostFromUrl(String url) {
        try {
            // A malformed URL is caught and falls through to return "".
            URL tempUrl = new URL(url);
            String host = tempUrl.getHost();
            // getPort is -1 when the URL names no port, so only an explicit port such as 8080 is
            // appended after the decoded separator.
            int port = tempUrl.getPort();
            if (port != -1) {
                host = host + newly.StringDecoder.decode("","") + port;
            }
            spiritual.LogUtils.d(newly.StringDecoder.decode("","") + host);
            if (!TextUtils.isEmpty(host)) {
                // When the host contains the decoded marker, the three characters just before its
                // last occurrence are replaced by decoded text. For example, with the marker at
                // index 10, characters 0-6 are kept, 7-9 are replaced, and everything from 10 on
                // stays.
                if (host.contains(newly.StringDecoder.decode("",""))) {
                    int start = host.lastIndexOf(newly.StringDecoder.decode("",""));
                    int end = host.length();
                    host = host.substring(0, start - 3) + newly.StringDecoder.decode("",
                            "") + host.substring(start, end);
                }
                spiritual.LogUtils.d(newly.StringDecoder.decode("","") + host);
                return host;
            }
        } catch (MalformedURLException e) {
        }
        return "";
    }

    /**
     * 两个地址同源（协议、主机、端口相同）
     */
    public static boolean isSameOrigin(String url, String base) {
        // An empty or null argument is never same-origin.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(base)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri origin = Uri.parse(base);
        // Hosts and schemes compare case-insensitively, and ports compare as parsed. An explicit
        // default port therefore differs from an omitted one, which Uri reports as -1.
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getPort() == page.getPort();
    }

    /**
     * 长度超过12的字符串，保留前4位和后2位，其余替换成*
     * 
     * @param value 原始字符串
     * @return 替换后的字符串
     */
    public static String maskMiddle(String value) {
        StringBuilder builder = new StringBuilder();
        // value must be non-null. For example, a 14-character value keeps indices 0-3 and 12-13
        // and stars the 8 between them; 12 characters or fewer pass through unchanged.
        int len = value.length();
        if (len > 12) {
            for (int i = 0; i < len; i++) {
                char tmp = value.charAt(i);
                if (i < 4 || i >= len - 2) {
                    builder.append(tmp);
                } else {
                    builder.append('*');
                }
            }
            value = builder.toString();
        }
        return value;
    }

    public static String replacePattern(String tmp_cost, String pattern) {
        // pattern is a regex applied to every match, and '$' and '\' in the decoded replacement
        // are special to replaceAll.
        return tmp_cost.replaceAll(pattern, newly.StringDecoder.decode("",""));
    }

    public static String prefixIfFlagged(String value, int testFlag) {
        // Only a flag of exactly 1 adds the decoded prefix; any other value returns value
        // unchanged.
        return testFlag == 1 ? newly.StringDecoder.decode("","") + value : value;
    }
}
