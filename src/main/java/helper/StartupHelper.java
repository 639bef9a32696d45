package helper;

import android.app.Activity;

/**
 * Work done when the second app's main screen starts: until the user has agreed to the privacy terms
 * once, the consent dialog is shown; agreeing closes it, refusing closes the screen.
 */
public class StartupHelper {

    public static void init(final Activity activity) {
        if (util.UserPreferences.getInstance().getBoolean("firstPrivate")) {
            return;
        }
        final occupy.PrivacyDialog[] dialog = new occupy.PrivacyDialog[1];
        dialog[0] = new occupy.PrivacyDialog(activity, new occupy.PrivacyDialog.AgreeListener() {
            @Override
            public void onResult(boolean agree) {
                dialog[0].dismiss();
                if (!agree) {
                    activity.finish();
                }
            }
        });
        dialog[0].show();
    }
}
