/*
 * Shows a confirmation sheet with delete and cancel buttons at the bottom of the screen and
 * forwards only the delete tap to a ClickListener. The constructor builds the dialog at once;
 * dismiss drops it and show rebuilds it through setup, so show can follow dismiss any number of
 * times.
 */
package gently;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import hyh.ph.bn.R;

public class DeleteConfirmDialog implements View.OnClickListener {

    public final Context context;
    public ClickListener clickListener;
    public Dialog dialog;

    public DeleteConfirmDialog(Context context) {
        this.context = context;
        setup();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Nulling the field makes a second dismiss do nothing and makes show build a fresh
            // dialog.
            dialog = null;
        }
    }

    public DeleteConfirmDialog setListener(ClickListener listener) {
        this.clickListener = listener;
        return this;
    }


    public final void setup() {
        View view = View.inflate(context, R.layout.dialog_delete_confirm, null);

        bindButtons(view);
        // -1 is MATCH_PARENT, so the content fills the dialog's width.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = new Dialog(this.context, R.style.dialog_no_title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, params);
        Window window = dialog.getWindow();
        // If getWindow returns null the dialog still shows, but without the bottom placement,
        // screen width or animation.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = cultural.ScreenUtils.getInstance().getScreenWidth(context);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        }
    }

    public void show() {
        if (dialog == null) {
            setup();
        }
        dialog.show();
    }

    public final void bindButtons(View view) {
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && v.getId() == R.id.tv_delete) {
            clickListener.onDeleteClick(this, v);
        }
        // Any tap closes the dialog, after the listener has run on a delete tap.
        dismiss();
    }

    public interface ClickListener {
        void onDeleteClick(DeleteConfirmDialog menuDialog, View v);
    }
}
