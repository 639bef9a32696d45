/*
 * Stores the Application passed to init in a static field, null before init runs.
 */
package mom;

import android.app.Application;

/**
 * 支付：记下应用，供支付页取用。
 */
public class PayHelper {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
