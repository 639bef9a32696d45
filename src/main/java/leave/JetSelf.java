/*
 * Forwards to StringUtils prefixIfFlagged, getHostFromUrl and maskMiddle, passing arguments and
 * results through unchanged.
 */
package leave;

/** leave.StringUtils under the names its callers use. */
public class JetSelf {

    public static String munich(String value, int flag) { return StringUtils.prefixIfFlagged(value, flag); }

    public static String shammy(String url) { return StringUtils.getHostFromUrl(url); }

    public static String helix(String account) { return StringUtils.maskMiddle(account); }
}
