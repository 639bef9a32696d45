package highly;

import android.app.Activity;

/** The navigator under another name (see highly.Navigator): the trade screens the position list opens. */
public class TradeDialogs extends OrderScreens {

    /** Close a position. */
    public static void showClosePosition(Activity activity, father.JetSelf position, int cachedChannel) {
        showCloseOrder(activity, position, cachedChannel);
    }

    /** Set a position's take-profit / stop-loss. */
    public static void showLimitWinLoss(Activity activity, father.JetSelf position, int cachedChannel) {
        showModifyOrder(activity, position, cachedChannel);
    }

    /** Modify a pending order. */
    public static void showModifyOrder(Activity activity, father.JetSelf order) {
        openModify(activity, order);
    }

    /** A new order for the product. */
    public static void showCreateOrder(point.BaseActivity activity, int cachedChannel, boolean isCache) {
        showNewOrder(activity, cachedChannel, isCache);
    }
}
