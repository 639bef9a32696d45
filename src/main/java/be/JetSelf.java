package be;

import android.app.Activity;

/** The confirm dialogs ({@link DialogHelper}) under their obfuscated name: nous shows one with its listener. */
public class JetSelf extends DialogHelper {

    public static void nous(Activity activity, String content, String title, department.PrimaryPan listener) {
        showConfirmDialog(activity, content, title, listener);
    }
}
