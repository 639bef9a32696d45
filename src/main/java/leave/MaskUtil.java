package leave;

/**
 * 打码：StringUtils 在实名信息页的名字（证件号），另给邮箱打码（只留首字符与 @ 之后）。
 */
public class MaskUtil extends StringUtils {

    public static String maskEmail(String email) {
        int at = email.indexOf('@');
        if (at <= 1) {
            return email;
        }
        return email.charAt(0) + "***" + email.substring(at);
    }
}
