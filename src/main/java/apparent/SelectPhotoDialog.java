/*
 * Shows a bottom sheet with take-photo, choose-from-album and cancel rows, and passes a tap on
 * either of the first two to an OnPhotoSelectListener before closing. The constructor builds the
 * Dialog at once. dismiss throws that Dialog away, and show rebuilds it through initDialog, so
 * each show after a dismiss inflates a fresh layout. Taps that ClickHelper reports as too fast are
 * ignored and leave the sheet open.
 */
package apparent;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import hyh.ph.bn.R;

public class SelectPhotoDialog implements View.OnClickListener {
    public final Context context;
    public Dialog dialog;
    public TextView titleView;
    /**
     * May stay null, in which case every row tap only closes the sheet.
     */
    public OnPhotoSelectListener listener;

    public SelectPhotoDialog(final Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * Views are inflated and wired before the Dialog exists, and titleView is reassigned on every
     * rebuild.
     */
    public final void initDialog() {
        final View dialogView = View.inflate(context, R.layout.dialog_select_photo, null);
        initViews(dialogView);

        //将布局设置给Dialog
        final ViewGroup.LayoutParams dialogViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = new Dialog(context, R.style.dialog_no_title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView, dialogViewParams);

        //获取Dialog所在的窗体
        final Window dialogWindow = dialog.getWindow();
        // getWindow can return null, and then the bottom gravity, full screen width and slide
        // animation are skipped.
        if (null != dialogWindow) {
            //获得窗体的属性
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // The measured screen width replaces the window width, so the sheet spans the display.
            lp.width = cultural.DeviceUtils.getInstance().getScreenWidth(context);
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        }
    }

    public void show() {
        // dialog is null after dismiss, so the sheet is built again here.
        if (null == dialog) {
            initDialog();
        }
        dialog.show();
    }

    public final void initViews(final View dialogView) {
        titleView = (TextView) dialogView.findViewById(R.id.tv_title);
        dialogView.findViewById(R.id.tv_take_photo).setOnClickListener(this);//拍照
        dialogView.findViewById(R.id.tv_select_img).setOnClickListener(this);//从相册选择照片
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);//取消
    }

    @Override
    public void onClick(View v) {
        // An early return here also skips dismiss, so the sheet stays visible.
        if (recognize.ClickHelper.isFastClick()) return;
        if (listener != null) {
            int i = v.getId();
            if (i == R.id.tv_take_photo) {
                // 拍照
                listener.onTakePhoto(this, v);
            } else if (i == R.id.tv_select_img) {
                // 从相册选择照片
                listener.onSelectImage(this, v);
            }
        }

        // Runs for all three rows and when no listener is set; a listener callback therefore runs
        // while the sheet is still showing.
        dismiss();
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
            // Clearing the field is what makes the next show rebuild the sheet.
            dialog = null;
        }
    }

    public SelectPhotoDialog setOnPhotoSelectListener(final OnPhotoSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Cancel has no callback; both methods receive the dialog itself and the tapped row.
     */
    public interface OnPhotoSelectListener {
        void onTakePhoto(final SelectPhotoDialog actionSheetDialog, final View view);

        void onSelectImage(final SelectPhotoDialog actionSheetDialog, final View view);
    }
}
