package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class TradeDetailLauncher extends Navigator {

    public static void open(Context context, reflect.pop.DealRecordResponse.DataBeanX.DataBean bll) {
        JetSelf.openChurchCrack(context, bll);
    }
}
