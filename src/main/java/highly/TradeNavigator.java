package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class TradeNavigator extends Navigator {

    public static void openTradeDetail(Activity activity, String id, String type, String order, String customerId) {
        JetSelf.openStuffCultural(activity, id, type, order, customerId);
    }
}
