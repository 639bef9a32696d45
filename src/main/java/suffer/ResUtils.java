/*
 * Static helpers that reach the application through MainApplication.getInstance on each call. Four
 * names return it as a Context, getResources reads its resources, and the string methods forward
 * to MainApplication.getStringRes, getStringArray and formatString. Every other name calls one of
 * these, so subclasses and callers can use whichever name they hold.
 */
package suffer;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源工具：取应用的 Context、字符串、字符串数组与格式化字符串（经 {@link MainApplication}）。
 */
public class ResUtils {

    /**
     * Looked up on each call rather than stored in a field.
     */
    public static Context getContext() {
        return MainApplication.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getApplication() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return MainApplication.getStringRes(resId);
    }

    /**
     * With arguments this overload formats; getString(id) with no arguments still resolves to the
     * single-parameter version, because Java prefers a non-varargs match.
     */
    public static String getString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String getCString(int resId) {
        return getString(resId);
    }

    public static String get(int resId) {
        return getString(resId);
    }

    public static String text(int resId) {
        return getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return MainApplication.getStringArray(resId);
    }

    public static String formatString(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String getFormatted(int resId, Object... args) {
        return formatString(resId, args);
    }
}
