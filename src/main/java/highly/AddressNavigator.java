package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class AddressNavigator extends Navigator {

    public static void openEdit(Activity activity, String url, father.JetSelf item, String title) {
        JetSelf.openKillChickenForResult(activity, url, item, title);
    }
}
