package infection;

import android.app.Activity;

import highly.ByMexican;

/**
 * The home analysis list's request and the sign-in check (ancient.JetSelf sends them): the list comes back as
 * the answer's data list, the check as its data object.
 */
public class JetSelf extends ancient.JetSelf {

    public JetSelf() {
        super(null);
    }

    /** The analyses of the given products (their ids joined). */
    public void supercontract(Activity activity, String ids, ByMexican callback) {
        hulda = activity;
        send(LIST, callback, ids);
    }

    /** Checks that the last signed-in user may sign in again on this device. */
    public void grenadier(Activity activity, String userId, String extra, ByMexican callback) {
        hulda = activity;
        send(DATA, callback, userId, extra);
    }
}
