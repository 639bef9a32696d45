/*
 * Static pass-throughs to StringUtils, each returning exactly what the matching StringUtils method
 * returns. munich accepts any Object, and helix turns a string array into a list through
 * StringUtils.nonEmpty.
 */
package for_;

import java.util.ArrayList;

/**
 * 字符串工具的另一个名字：各成员转交 {@link StringUtils}。
 */
public class JetSelf {

    public static boolean ventrodorsal(String str) { return StringUtils.isNumeric(str); }

    public static boolean hula(String str) { return StringUtils.isPatternMatch(str); }

    public static float imprudent(String str) { return StringUtils.parseFloatOrZero(str); }

    public static boolean munich(Object str) { return StringUtils.isBlank(str); }

    public static ArrayList<String> helix(String[] strArray) { return StringUtils.nonEmpty(strArray); }
}
