package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class Orders extends Navigator {

    public static void openRecord(Activity activity, int ordindary) {
        JetSelf.openCelebrityReflection((point.JetSelf) activity, ordindary);
    }

    public static void closeOrder(Activity activity, int position, int source) {
        JetSelf.openHelpTaskAndFinish((point.JetSelf) activity, position, source);
    }

    public static void createOrder(Activity activity, int position, int source) {
        JetSelf.openEndProfitAndFinish((point.JetSelf) activity, position, source);
    }
}
