package but;

import android.app.Activity;

/** Told when the ad popup's image (chase.AdPopupDialog) is clicked: the screen it shows on and the ad. */
public interface AdClickHandler {
    void onAdClick(Activity activity, father.JetSelf ad);
}
