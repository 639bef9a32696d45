package highly;

import android.app.Activity;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class Hints extends Navigator {

    public static void warn(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void toast(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }
}
