/*
 * String helpers for ordering, dropping empty entries, blank and numeric checks, and regex tests.
 * The regex checks take their patterns from newly.StringDecoder, and parseFloatOrZero relies on
 * isNumeric before it parses.
 */
package for_;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String DEFAULT_TEXT = newly.StringDecoder.decode("", "");

    /**
     * Orders two strings in reverse of their natural character order. For "ab" and "ac", index 1
     * has 'c' > 'b', so compareChars returns 1. A null argument throws when toCharArray is called
     * on it.
     */
    public static int compare(String ls, String rs) {
        char[] ll = ls.toCharArray();
        char[] rl = rs.toCharArray();
        int len = ll.length < rl.length ? ll.length : rl.length;
        for (int ln = 0; ln < len; ln++) {
            if (compareChars(ll[ln], rl[ln]) != 0) {
                return compareChars(ll[ln], rl[ln]);
            }
        }
        // When one string is a prefix of the other, the longer one ranks first. For "ab" and
        // "abc", Integer.compare(3, 2) gives 1; equal strings give 0.
        return Integer.compare(rl.length, ll.length);
    }

    public static int compareChars(char c1, char c2) {
        if (c2 > c1) {
            return 1;
        } else if (c2 == c1) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 去除空字符串
     *
     * @return ArrayList<String>
     */
    public static ArrayList<String> nonEmpty(String[] strArray) {
        ArrayList<String> strings = new ArrayList<>();
        if (strArray != null && strArray.length > 0) {
            for (String s : strArray) {
                if (s != null && !"".equals(s)) {
                    strings.add(s);
                }
            }
        }
        return strings;
    }

    /**
     * The decoded pattern is compiled again on every call. matches() requires the whole string to
     * match, and null or empty input returns false before any compiling.
     */
    public static boolean isPatternMatch(String str) {
        if (str == null || str.length() < 1) {
            return false;
        }
        Pattern pattern = Pattern.compile(newly.StringDecoder.decode("", ""));
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断是否为正规数字，如果不是，则返回 0
     */
    public static float parseFloatOrZero(String str) {
        // isNumeric goes through Double.valueOf, so input such as "1e3" passes and parses to
        // 1000.0. Null or unparsable text gives 0.
        if (isNumeric(str)) {
            return Float.parseFloat(str);
        }
        return 0;
    }

    /**
     * 判断是否为空或空白
     *
     * @param str String
     * @return Boolean
     */
    public static boolean isBlank(Object str) {
        // For an object that is not a String, equals("") is false, so the check falls through to
        // toString().trim(). Null counts as blank.
        boolean flag = (str == null || str.equals("") || str.toString().trim().equals("")) ? true : false;
        return flag;

    }

    public static boolean matchesRegex(String matchNumber) {
        if (matchNumber != null && !matchNumber.isEmpty()) {
            // 使用 matches() 方法进行匹配
            return matchNumber.matches(newly.StringDecoder.decode("", ""));
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        boolean isNumeric = true;
        try {
            Double.valueOf(str);

        } catch (Exception e) {
            isNumeric = false;
        }
        return isNumeric;
    }


}
