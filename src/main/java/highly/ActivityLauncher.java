package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class ActivityLauncher extends Navigator {

    public static void start(Activity activity) {
        JetSelf.openAudienceIndependence(activity);
    }
}
