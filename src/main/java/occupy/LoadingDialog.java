/*
 * Shows a frameless, full-screen loading spinner with no dimming, and closes it by itself after
 * two minutes. The static showDialog methods build a dialog, show it only while the activity is
 * not finishing, size its window to the screen, and store it in current so other code can reach
 * the latest one. dismiss() clears current, and detaching from the window drops the pending
 * timeout message.
 */
package occupy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.nhjyglobal.app.R;

import util.ScreenUtil;

/**
 * 显示加载时的对话框
 */
public class LoadingDialog extends Dialog {
    public ProgressBar progressBar;
    public ViewGroup frameLayout;
    public static Drawable indeterminateDrawable = null;
    /**
     * Holds the dialog most recently built by showDialog; any dismiss() sets it back to null.
     */
    public static LoadingDialog current;

    public LoadingDialog(Context context) {
        super(context, R.style.nhjy_dialog_no_frame);
        initViews();
    }

    // closes the dialog once the timeout message arrives
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public static LoadingDialog showDialog(Context context) {
        return showDialog(context, false, null);
    }

    /**
     * Cancelability is turned off after the dialog is already showing, so the back key cannot
     * close it.
     */
    public static void showBlocking(Activity activity) {
        if (activity != null) {
            current = showDialog(activity);
            current.setCancelable(false);
        }
    }

    public static LoadingDialog showDialog(Context context, boolean cancelable,
                                           DialogInterface.OnCancelListener cancelListener) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // The context is cast to Activity here; when that activity is finishing, the dialog is
        // still built, sized and stored in current, but not shown.
        if (context != null && !((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.0f; // 去背景遮盖
        // Width and height come from the screen size so the spinner layout fills the display.
        lp.height = ScreenUtil.getInstance().getScreenHeight(context);
        lp.width = ScreenUtil.getInstance().getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        current = dialog;
        return dialog;
    }

    @Override
    public void dismiss() {
        current = null;
        try {
            super.dismiss();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing queued messages here stops the two-minute timeout from calling dismiss() on a
        // dialog that is already detached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();

        // 1000 * 120 ms is 120000 ms, two minutes; each show() queues one more timeout.
        handler.sendEmptyMessageDelayed(1, 1000 * 120);
    }

    public final void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        if (null == inflater) {
            return;
        }
        View contentview = inflater.inflate(R.layout.nhjy_dialog_progress, null, false);
        if (null == contentview) {
            return;
        }

        frameLayout = (ViewGroup) contentview.findViewById(R.id.loading_framelayout);
        progressBar = this.progressBar = (ProgressBar) contentview.findViewById(R.id.loading_progress);
        // A drawable placed once on the static field replaces the spinner in every dialog built
        // after that.
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        setTitle(null);
        // showDialog later overwrites these defaults with its own cancelable flag and cancel
        // listener.
        setCancelable(true);
        setOnCancelListener(null);
        addContentView(contentview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
