package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class QuoteNavigator extends Navigator {

    public static void open(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }
}
