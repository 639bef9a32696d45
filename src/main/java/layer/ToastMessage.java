/*
 * Wraps one short Toast and tracks its state in showing and closed. These flags are set both by
 * the calls here and by the Toast.Callback that the platform runs on show and hide.
 */
package layer;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示：显示一段文字，消失后记为已关闭。
 */
public class ToastMessage {
    public Toast toast;
    public boolean showing = false;
    public boolean closed = false;

    public ToastMessage(Context context, String text) {
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.addCallback(new Toast.Callback() {
            @Override
            public void onToastShown() {
                showing = true;
            }

            @Override
            public void onToastHidden() {
                showing = false;
                closed = true;
            }
        });
    }

    public void setText(String text) {
        toast.setText(text);
    }

    public void show() {
        // Set before the platform shows the toast; onToastShown sets it again once the toast
        // appears.
        showing = true;
        toast.show();
    }

    public void dismiss() {
        toast.cancel();
        showing = false;
        // Marked closed at once, without waiting for onToastHidden.
        closed = true;
    }
}
