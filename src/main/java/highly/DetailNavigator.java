package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class DetailNavigator extends Navigator {

    /** A deal record in detail. */
    public static void openDetail(Context context, reflect.pop.DealRecordResponse.DataBeanX.DataBean bll) {
        JetSelf.openChurchCrack(context, bll);
    }
}
