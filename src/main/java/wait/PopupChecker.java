package wait;

import android.app.Activity;

/** The home page's popup check ({@link WaitHelper}) under the name the home page uses. */
public class PopupChecker extends WaitHelper {

    public PopupChecker(Activity activity) {
        super(activity);
    }

    public void check(boolean isRelogin) {
        verify(isRelogin);
    }
}
