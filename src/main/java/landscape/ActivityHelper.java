package landscape;

import android.app.Activity;
import android.os.Build;

/** Window helpers for a page that is swiped away: the page turns translucent so the one below shows while it goes. */
public class ActivityHelper {

    public static void close(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
