/*
 * Shows a RuleDialog with an optional title over the base layout, and reports each call to dismiss
 * to the registered listener as a DialogEvent that carries this dialog.
 */
package inside;

import android.content.Context;
import android.view.View;

/**
 * 充值页的说明框：标题加一段 HTML 正文（{@link obviously.RuleDialog} 的版式），关闭时告诉 OnCloseListener。
 */
public class NoticeDialog extends obviously.RuleDialog {
    public String title;
    public OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void onClose(musical.DialogEvent event);
    }

    public NoticeDialog(Context context, String title, String content) {
        super(context, content);
        this.title = title;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs after super.initView so titleView is already set up; a null or empty title, or a
        // titleView that is not a TextView, leaves the base title as it was.
        if (title != null && !title.isEmpty() && titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Override
    public void dismiss() {
        // The listener hears of the close only after the base dismissal has run.
        super.dismiss();
        if (onCloseListener != null) {
            onCloseListener.onClose(new musical.DialogEvent(this));
        }
    }
}
