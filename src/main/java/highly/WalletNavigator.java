package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class WalletNavigator extends Navigator {

    public static void open(Activity activity, watch.delivery.service.worried.ModestCoffee.WalletType walletType) {
        JetSelf.openTownSell(activity, walletType);
    }

    public static void openAutoSet(Activity activity, int leadership) {
        JetSelf.openMotorVoteForResult(activity, leadership);
    }
}
