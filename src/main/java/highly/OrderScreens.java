package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class OrderScreens extends Navigator {

    public static void openChart(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    /** Modify an order (opened from the positions tab). */
    public static void openModify(Activity activity, father.JetSelf order) {
        showModifyOrder(activity, order, 2);
    }

    /** A pending order in detail. */
    public static void openDetail(Activity activity, int leadership) {
        JetSelf.openThanDramaticForResult((point.JetSelf) activity, leadership);
    }
}
