package urban;

import android.content.Context;

/**
 * 短提示 {@link toast.ToastUtils} 在调用方的名字下：ventrodorsal 显示一段文字。
 */
public class JetSelf extends toast.ToastUtils {

    public static void ventrodorsal(Context context, String text) {
        show(context, text);
    }
}
