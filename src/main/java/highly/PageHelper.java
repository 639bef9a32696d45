package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class PageHelper extends Navigator {

    public static void showTip(Activity activity, String message) {
        JetSelf.showMessage(activity, message);
    }
}
