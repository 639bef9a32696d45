package recognize;

import android.text.TextUtils;

/** Text checks the community lists use. */
public class StringUtil {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
