/*
 * Shows the given text briefly as a short toast in the given context.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示：显示一段文字。
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
