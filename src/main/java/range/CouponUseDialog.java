/*
 * Full-screen dialog with two amount texts and cancel and confirm buttons. The constructor
 * inflates the layout at once, so the text views are ready for setMoney right after construction.
 * Both buttons report to one OnClickListener with this dialog and the tapped button's id, which
 * leaves dismissal and any action to the caller.
 */
package range;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import highly.FontManager;

import hyh.ph.bn.R;

public class CouponUseDialog extends Dialog {

    /**
     * Because of the cast in the constructor, callers must pass a FragmentActivity or construction
     * throws ClassCastException.
     */
    public FragmentActivity host;
    public TextView primaryText;
    public TextView secondaryText;
    public OnClickListener listener;
    public TextView confirmButton;

    public CouponUseDialog(Activity context, OnClickListener onClickListener) {
        super(context, R.style.dialog_loading_bar_no_frame);
        this.host = (FragmentActivity) context;
        this.listener = onClickListener;
        inflateContent();
    }

    public final void inflateContent() {
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater != null) {
            // Inflated without a parent, then added as content that fills the dialog.
            View view = layoutInflater.inflate(R.layout.dialog_coupon_use, null, false);
            bindViews(view);
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMoney(String money1,String money2){
        primaryText.setText(""+money1);
        secondaryText.setText(""+money2);

        // Long primary amounts get a smaller size: "12345.67" has 8 characters and is shown at 40,
        // while "99.9" is shown at 48.
        if(money1.length()>5){
            primaryText.setTextSize(40.0F);
        }else{
            primaryText.setTextSize(48.0F);
        }
    }

    @Override
    public void onStart() {
        // Each start makes the window fill the screen over a semi-transparent black background.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x4d000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void bindViews(View view) {
        // Both buttons pass the same listener this dialog and their own view id, so one handler
        // can tell cancel from confirm.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CouponUseDialog.this, R.id.btn_cancel);
            }
        });
        primaryText = (TextView) view.findViewById(R.id.money_view1);
        secondaryText = (TextView) view.findViewById(R.id.money_view2);
        // The custom typeface is applied only to the primary amount, and only when one is loaded.
        if (FontManager.getInstance().customTypeface != null) {
            primaryText.setTypeface(FontManager.getInstance().customTypeface);
        }
        confirmButton = (TextView) view.findViewById(R.id.btn_sure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CouponUseDialog.this, R.id.btn_sure);
            }
        });
    }

}
