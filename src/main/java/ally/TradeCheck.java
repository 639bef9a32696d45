package ally;

import android.app.Activity;

/** Whether a product can be traded now ({@link JetSelf#hula}) under the quote list's name. */
public class TradeCheck {

    public static boolean canTrade(Activity activity, int type, int unit, boolean nullEffect, boolean isolate) {
        return JetSelf.hula(activity, type, unit, nullEffect, isolate);
    }
}
