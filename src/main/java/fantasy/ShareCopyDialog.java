/*
 * A dialog that either copies a given text to the clipboard and shows a toast, or closes on
 * cancel. Back presses and outside touches cannot dismiss it, so the copy row and the cancel text
 * are its only ways to close.
 */
package fantasy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class ShareCopyDialog extends true_.BaseDialog {
    public View copyLayout;
    public TextView cancelText;
    public String shareText;

    public ShareCopyDialog(Context context, String content) {
        super(context);
        this.shareText = content;
    }

    @Override
    public void initLayout() {
        // Only supplies the layout id; view lookups happen later in initView.
        this.layoutId = R.layout.dialog_share_copy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View view) {
        copyLayout = view.findViewById(R.id.ll_copy);
        cancelText = (TextView) view.findViewById(R.id.tv_copy_link_cancel);

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With empty or null text, a tap on the copy row does nothing and the dialog stays
                // open.
                if (!TextUtils.isEmpty(shareText)) {
                    announce.Validator.copyToClipboard(shareText);
                    new layer.ToastMessage(suffer.ResUtils.getContext(),
                            suffer.ResUtils.getString(R.string.app_share_copy_success_2)).show();
                    ShareCopyDialog.this.dismiss();
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCopyDialog.this.dismiss();
            }
        });
    }
}
