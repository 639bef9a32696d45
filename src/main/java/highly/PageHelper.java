package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class PageHelper extends Navigator {

    public static void showTip(Activity activity, String message) {
        JetSelf.showMessage(activity, message);
    }

    public static void openQuoteDetail(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }
}
