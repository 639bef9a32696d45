/*
 * Adds a Context overload of show that casts the context to Activity. Any context that is not an
 * Activity, such as an application context, shows nothing.
 */
package department;

import android.app.Activity;
import android.content.Context;

/**
 * 加载中的提示：{@link LoadingHelper} 在划转设置页处的名字（从页面的 context 显示）。
 */
public class LoadingDialogHelper extends LoadingHelper {

    public static void show(Context context) {
        if (context instanceof Activity) {
            show((Activity) context);
        }
    }
}
