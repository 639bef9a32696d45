package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class TradeNavigator extends Navigator {

    /** A product's positions on one side, to close (mode 0), modify (1) or add to (2). */
    public static void openTrade(Activity activity, int productId, int tradeType, int mode) {
        JetSelf.openSetPure((point.JetSelf) activity, productId, tradeType, mode);
    }

    public static void openChart(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        showChart(activity, type, order, size, list);
    }

    public static void openTradeDetail(Activity activity, String id, String type, String order, String customerId) {
        JetSelf.openStuffCultural(activity, id, type, order, customerId);
    }
}
