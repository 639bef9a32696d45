package activity;

import android.app.Activity;

/** activity.ActivityTradeHelper under the names its callers use: ventrodorsal(mode, key) starts it. */
public class JetSelf extends ActivityTradeHelper {

    public JetSelf(Activity activity) {
        super(activity);
    }

    public void ventrodorsal(int mode, String key) {
        start(mode, key);
    }
}
