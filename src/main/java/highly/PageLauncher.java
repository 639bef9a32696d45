package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class PageLauncher extends Navigator {

    public static void launch(Activity activity, int code, int mode) {
        openLogin(activity, code, mode);
    }
}
