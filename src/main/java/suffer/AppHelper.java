/*
 * Static pass-throughs to MainApplication: the application object, that same object as a Context,
 * a string resource by id, and a string resource formatted with arguments.
 */
package suffer;

import android.content.Context;

/**
 * 应用与其资源：MainApplication 在这些调用方的名字下。
 */
public class AppHelper {

    public static MainApplication getApp() {
        return MainApplication.getInstance();
    }

    public static Context getContext() {
        return MainApplication.getInstance();
    }

    public static String getString(int resId) {
        return MainApplication.getStringRes(resId);
    }

    public static String format(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }
}
