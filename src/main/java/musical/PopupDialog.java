/*
 * Adds three optional extras to CommonDialog, each applied in onCreate after the base has built
 * its views: a title icon, content alignment and a third button. Each extra is off at its default
 * value (icon 0, gravity -1, button3 null) and is checked against that value, so the fields must
 * be set before onCreate runs. Dismiss callbacks receive this PopupDialog instead of a
 * DialogInterface.
 */
package musical;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import department.OnButtonClickListener;

import hyh.ph.bn.R;

/**
 * 提示框 highly.CommonDialog 加上图标、正文对齐、第三个按钮（tv_dialog_btn3）和关闭回调（交出自己）；按钮点击交给 {@link OnButtonClickListener}。
 */
public class PopupDialog extends highly.CommonDialog {

    public int icon = 0;
    public int gravity = -1;
    public String button3;

    public PopupDialog(Context context, highly.CommonDialog.Builder builder) {
        super(context, builder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icon is drawn as the title's top drawable, and the title is made visible even if the
        // layout hid it.
        if (icon != 0) {
            ((TextView) findViewById(R.id.title_view)).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            findViewById(R.id.title_view).setVisibility(View.VISIBLE);
        }
        // isEmpty treats null and "" alike. setOnClickListener(this) sends the third button's
        // clicks to this dialog's own click handling.
        if (!android.text.TextUtils.isEmpty(button3)) {
            ((TextView) findViewById(R.id.tv_dialog_btn3)).setText(button3);
            findViewById(R.id.tv_dialog_btn3).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_dialog_btn3).setOnClickListener(this);
        }
        // -1 keeps the layout's alignment. For example, Gravity.CENTER centres the content text.
        if (gravity != -1) {
            ((TextView) findViewById(R.id.tv_content)).setGravity(gravity);
        }
    }

    public void setOnButtonClick(OnButtonClickListener listener) {
        setOnButtonClickListener(listener);
    }

    /**
     * A DismissListener argument selects this overload, which wraps it so the listener gets
     * PopupDialog.this.
     */
    public void setOnDismissListener(final psychologist.DismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(PopupDialog.this);
            }
        });
    }
}
