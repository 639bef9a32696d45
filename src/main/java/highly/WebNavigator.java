package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class WebNavigator extends Navigator {

    public static void open(Context activity, String type, String url, int viewId) {
        JetSelf.openIndependenceFamily((Activity) activity, type, url, viewId);
    }
}
