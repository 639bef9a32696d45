/*
 * Returns Android's layout direction for a locale through TextUtils, for the locale-based
 * direction heuristic.
 */
package dinner;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
    public static final Locale EMPTY_LOCALE = new Locale("", "");

    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
