package leave;

/** An account shown with its middle hidden ({@link StringUtils#formatPhone}). */
public class AccountFormatter {

    public static String format(String account) { return StringUtils.formatPhone(account); }
}
