/*
 * Dialog with a message and two buttons. The constructor stores the texts, onCreate inflates the
 * layout and fills and wires the views, and onClick routes a click on either button. A listener
 * set before the click receives the clicked view's id.
 */
package minor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import department.TitleBarClickListener;

import hyh.ph.bn.R;

/**
 * 确认框：一段（可带颜色的）文字和两个按钮，action_btn_pos 在前、action_btn_neg 在后；点按钮把按钮 id 交给监听者，
 * 没有监听者时关闭。
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * A CharSequence rather than a String, so styled text such as coloured spans reaches the
     * TextView as given.
     */
    public CharSequence message;
    public String positiveText;
    public String negativeText;
    public TitleBarClickListener listener;

    public ConfirmDialog(Context context, CharSequence message, String positiveText, String negativeText) {
        super(context);
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public void setOnButtonClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_text);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        TextView positive = findViewById(R.id.action_btn_pos);
        TextView negative = findViewById(R.id.action_btn_neg);
        positive.setText(positiveText);
        negative.setText(negativeText);
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, a click does not close the dialog, so the listener has to dismiss
        // it. Without a listener, either button simply closes it.
        if (listener != null) {
            listener.onTitleBarClick(v.getId());
        } else {
            dismiss();
        }
    }
}
