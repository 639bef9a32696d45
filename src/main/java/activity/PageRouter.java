package activity;

import android.app.Activity;

/**
 * The trade-page helper under the name PageRouter: {@link ActivityTradeHelper} itself (launch is its start).
 */
public class PageRouter extends ActivityTradeHelper {

    public PageRouter(Activity activity) {
        super(activity);
    }

    public void launch(int requestCode, String name) {
        start(requestCode, name);
    }
}
