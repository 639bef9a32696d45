package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class LoginNavigator extends Navigator {

    public static void openForResult(Activity activity, boolean recordOpen, int mode) {
        JetSelf.openCultureSimilarlyDelayed(activity, recordOpen, mode);
    }
}
