package validate;

import android.util.Patterns;

/**
 * 输入校验：邮箱地址的格式。
 */
public class ValidateUtils {

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
