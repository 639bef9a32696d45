package counselor;

import android.app.Activity;

/** The recommended products ({@link Recommended}) under the home screen's names. */
public class SessionHelper extends Recommended {

    public static void checkSession(Activity activity, boolean refresh) {
        load(activity, refresh);
    }
}
