/*
 * Shows a permission prompt whose title, body text and two button labels are passed in at
 * construction. setLayout picks the layout. bindView hides the base dialog's content and footer
 * containers, fills the four text views and sends clicks on both buttons to onClick. onClick
 * passes the clicked view's id to the callback and then dismisses the dialog.
 */
package remote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import department.DialogCallback;

import hyh.ph.bn.R;

import musical.BaseDialog;

/**
 *   权限申请提示框
 */
public class PermissionDialog extends BaseDialog {
    public String title;
    public String content;
    public String agreeText;
    public String disagreeText;

    public TextView titleView;
    public TextView contentView;
    public TextView agreeView;
    public TextView disagreeView;
    public DialogCallback callback;


    /**
     * 构造
     */
    public PermissionDialog(
            Context context,
            String title,
            String content,
            String agreeText,
            String disagreeText,
            DialogCallback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.agreeText = agreeText;
        this.disagreeText = disagreeText;
        this.callback = callback;
        // Overwrites the shared static field, so it refers to the most recently constructed
        // dialog.
        BaseDialog.instance = this;
    }

    @Override
    public void bindView(View root) {
        this.contentContainer.setVisibility(View.GONE);
        this.footerContainer.setVisibility(View.GONE);
        this.titleView = root.findViewById(R.id.tv_title);
        this.contentView = root.findViewById(R.id.tv_content);
        this.agreeView = root.findViewById(R.id.tv_agree);
        this.disagreeView = root.findViewById(R.id.tv_disagree);
        this.titleView.setText(this.title);
        this.contentView.setText(this.content);
        this.agreeView.setText(this.agreeText);
        this.disagreeView.setText(this.disagreeText);
        this.agreeView.setOnClickListener(this);
        this.disagreeView.setOnClickListener(this);
    }

    @Override
    public void setLayout() {
        this.layoutId = R.layout.dialog_permission_setting;
    }

    @Override
    public void onClick(View v) {
        // The callback gets the raw view id, so callers tell the two buttons apart by
        // R.id.tv_agree and R.id.tv_disagree.
        int id = v.getId();
        // 回调并传参至调用方
        this.callback.onOptionSelected(id);
        // Dismissal happens after the callback returns, so the callback runs while the dialog is
        // still showing.
        dismiss();
    }
}
