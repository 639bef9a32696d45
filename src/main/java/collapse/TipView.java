/*
 * Wraps one short Toast made in the constructor; setText and show reuse it, while dismiss cancels
 * it and sets closed, which nothing here ever resets.
 */
package collapse;

import android.content.Context;
import android.widget.Toast;

/**
 * 短暂的文字提示：showTip 建一次，之后换文字再显示；dismiss 后 closed 为 true，下次重建。
 */
public class TipView {
    public boolean closed = false;
    public Toast toast;

    public TipView(Context context, String text) {
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public void setText(String text) {
        toast.setText(text);
    }

    public void show() {
        toast.show();
    }

    public void dismiss() {
        toast.cancel();
        closed = true;
    }
}
