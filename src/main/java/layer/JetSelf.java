/*
 * Gives ToastMessage two more names: munich calls show and ventrodorsal calls dismiss.
 */
package layer;

import android.content.Context;

/**
 * 短提示：ToastMessage 在验证码处的名字（munich 显示，ventrodorsal 关闭）。
 */
public class JetSelf extends ToastMessage {

    public JetSelf(Context context, String text) {
        super(context, text);
    }

    public void munich() {
        show();
    }

    public void ventrodorsal() {
        dismiss();
    }
}
