package highly;

import android.app.Activity;

/**
 * The coupon popup's buttons: to the login when nobody is logged in, to the trade account's login
 * (activity.ActivityTradeHelper) when only that is missing, else to the trade page.
 */
public class ClickHandler {

    public static void handle(Activity host) {
        if (UserManager.getInstance().getLoginState() == 0) {
            PageRouter.openLogin(host, 200, 1);
        } else if (UserManager.getInstance().getLoginState() == 2) {
            new activity.ActivityTradeHelper(host).start(1, newly.StringDecoder.decode("", ""));
        } else {
            PageRouter.openTrade(host, 0.0);
        }
    }
}
