/*
 * Fills a fixed result layout from the icon resource, text and sub text given to the constructor.
 * The listener can be set before or after the dialog is shown, because onClick reads the field at
 * click time.
 */
package speech;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 结果提示：图标、一句结果与一句说明，一个确认按钮（action_btn_pos），点击交给 setOnActionClickListener 的监听。
 */
public class ResultDialog extends Dialog implements View.OnClickListener {

    public int icon;
    public String text;
    public String subText;
    public department.OnActionClickListener listener;

    public ResultDialog(Context context, int icon, String text, String subText) {
        super(context);
        this.icon = icon;
        this.text = text;
        this.subText = subText;
    }

    public void setOnActionClickListener(department.OnActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_result);
        ((ImageView) findViewById(R.id.iv_result_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.title_view)).setText(text);
        TextView sub = findViewById(R.id.tv_content);
        sub.setText(subText);
        // A null or empty subText sets the second line to GONE, so it takes no space.
        sub.setVisibility(TextUtils.isEmpty(subText) ? View.GONE : View.VISIBLE);
        findViewById(R.id.action_btn_pos).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog does not dismiss itself; the listener receives the
        // button's view id instead.
        if (listener != null) {
            listener.onActionClick(v.getId());
        } else {
            dismiss();
        }
    }
}
