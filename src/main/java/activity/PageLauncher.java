package activity;

import android.app.Activity;

/**
 * The trade-page helper under the name PageLauncher: {@link ActivityTradeHelper} itself (launch is its start).
 */
public class PageLauncher extends ActivityTradeHelper {

    public PageLauncher(Activity activity) {
        super(activity);
    }

    public void launch(int requestCode, String name) {
        start(requestCode, name);
    }
}
