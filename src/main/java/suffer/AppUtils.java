/*
 * Extends AppHelper with the application typed as Application and a second name for formatting a
 * string resource through MainApplication.
 */
package suffer;

import android.app.Application;

/**
 * 应用与其资源：MainApplication 在这些调用方的名字下。
 */
public class AppUtils extends AppHelper {

    public static Application getApplication() {
        return MainApplication.getInstance();
    }

    public static String formatString(int resId, Object... args) {
        return MainApplication.formatString(resId, args);
    }
}
