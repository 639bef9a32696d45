/*
 * Holds the account-name prefix, decoded once when the class loads.
 */
package highly;

/**
 * 登录用的常量：账户名的前缀（以它开头的账户按方式 2 登录）。
 */
public class LoginConstants {
    public static final String accountPrefix = newly.StringDecoder.decode("", "");
}
