package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class LoginLauncher extends Navigator {

    public static void launch(Activity activity, boolean recordOpen) {
        JetSelf.openCultureSimilarly(activity, recordOpen);
    }
}
