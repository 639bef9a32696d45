package highly;

import android.app.Activity;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class PageNavigator extends Navigator {

    public static void openNewsDetail(Activity activity, String title, father.JetSelf item, String id) {
        JetSelf.openCompeteRecovery(activity, title, item, id);
    }

    /** The network check screen. */
    public static void open(Activity activity) {
        JetSelf.openCompletelyCompose(activity);
    }

    /** A chart analysis in detail. */
    public static void open(Activity activity, int billType) {
        JetSelf.openBringBedroom(activity, billType);
    }

    public static void open(Activity activity, int esid, int outLoaderType) {
        JetSelf.openVitalBread(activity, esid, outLoaderType);
    }

    public static void open(Activity activity, boolean isActivityResult, int type, int contributionBeneficiariesType, Object extraData) {
        JetSelf.openByWhisper(activity, isActivityResult, type, contributionBeneficiariesType, extraData);
    }
}
