/*
 * Shows a message through the BaseActivity context; a null context is ignored.
 */
package urban;

import android.content.Context;

public class DialogUtils {

    public static void showMessage(Context context ,String msg){
        point.BaseActivity ac = (point.BaseActivity) context;
        if (null == ac)return;
        ac.showMessage(msg);
    }
}
