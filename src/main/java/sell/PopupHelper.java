/*
 * Base helper that inflates a layout and wraps it in a focusable PopupWindow. Subclasses bind
 * their views by overriding setContentView. When the popup closes, by dismiss, by the back key or
 * by the window's own dismissal, the activity window's alpha is restored and the optional dismiss
 * listener is notified. dismiss also clears the static currentInstance reference.
 */
package sell;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹窗工具类
 */

public class PopupHelper {

    /**
     * Null until show runs; isShowing and dismiss check it before use.
     */
    public PopupWindow popupWindow = null;
    public View contentView;
    public View anchorView = null;
    public Activity activity;
    public typical.PopupCallback callback;
    public role.OnPopupDismissListener dismissListener = null;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter gate;
    /**
     * Shared across all helpers. dismiss clears it, and getCurrentInstance returns it.
     */
    public static PopupHelper currentInstance;

    public void show(Activity activity, View anchorView, int layoutId, typical.PopupCallback callback) {
        show(activity, anchorView, layoutId, callback, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void show(Activity activity, View anchorView, int layoutId, typical.PopupCallback callback, int width, int height) {

        this.activity = activity;
        this.anchorView = anchorView;
        this.callback = callback;

        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        contentView = view;
        // Called before the PopupWindow is created, so an override cannot use popupWindow here.
        setContentView(view);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 背景透明
        popupWindow.setOutsideTouchable(true); // 点击外部可关闭
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setFocusable(true);

        // Runs on every dismissal, including a touch outside, so the dim reset and listener call
        // do not depend on dismiss() being called.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f); // 恢复透明度
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }
        });


        // onkey 返回键
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back, the popup is closed and loses focus. Returning true consumes the key so
                // the activity does not also handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    popupWindow.setFocusable(false);
                    popupWindow.update();
                    return true;
                }
                return false;
            }
        });

    }

    public boolean isShowing() {
        if (popupWindow == null) return false;
        return popupWindow.isShowing();
    }

    // 子类需覆盖此方法
    public void setContentView(View view) {
        // The base version throws a NullPointerException, so show only works through a subclass
        // that overrides this.
        throw null;
    }

    public void dismiss() {
        // Cleared before the null check, so it is reset even if show never ran.
        PopupHelper.currentInstance = null;
        if (popupWindow == null) return;

        setWindowAlpha(activity, 1f); // 恢复透明度
        popupWindow.dismiss();
    }

    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        // Only exactly 1.0 removes the dim flag. Any other value, such as 0.5f, adds
        // FLAG_DIM_BEHIND and applies that alpha to the window.
        if (alpha == 1.0f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(params);
    }

    public static PopupHelper getCurrentInstance() {
        return PopupHelper.currentInstance;
    }

    public void setDismissListener(role.OnPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


}
