/*
 * Bottom-anchored dialog base that builds a full-width window, inflates a shared shell layout and
 * lets subclasses plug their own content into its ViewStub. The main constructor calls
 * initContent, then setupWindow, then setupContentView, so a subclass must set contentLayoutRes
 * and contentPadding inside initContent for them to take effect. The shell's sheet is driven by a
 * BottomSheetBehavior whose collapse ends the dialog, and show re-applies that behavior before
 * every display. Two dismiss listeners bracket the platform dismiss, one before it and one after.
 */
package true_;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import department.DialogClickListener;

import hyh.ph.bn.R;

public abstract class BaseBottomDialog extends Dialog {

    /**
     * Layout resource inflated into the stub; 0 means no subclass content is inflated and
     * bindContent is never called.
     */
    public int contentLayoutRes = 0;
    /**
     * Optional padding for the shell root; null keeps the layout's own padding.
     */
    public Rect contentPadding = null;
    public ViewStub contentStub = null;
    public View sheetView = null;
    public FragmentActivity host;//所属fragmentActivity
    public BottomSheetBehavior sheetBehavior;
    public boolean touchOutsideCancelable;
    public boolean draggable;

    public DialogClickListener panel = null;
    public psychologist.DismissListener dismissCallback = null;
    public psychologist.DismissListener dismissListener = null;
    /**
     * Notified just before the dialog dismisses itself after the sheet collapses.
     */
    public well.DialogListeners.OnSheetHiddenListener hideListener;

    @Override
    public void dismiss() {
        if (this.dismissCallback != null) {
            dismissCallback.onDismiss(null);
        }
        super.dismiss();
        if (this.dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        // The cast requires a FragmentActivity context; any other context throws
        // ClassCastException here.
        host = (FragmentActivity) context;
        initContent();
        setupWindow();
        setupContentView();
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void prepareLayout() {

    }

    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            //窗口的属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.y = cultural.DisplayHelper.getInstance().dpToPx(0.0F, host);
            window.setAttributes(layoutParams);
            // The slide animation is applied on every API level except exactly 26.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                getWindow().setWindowAnimations(R.style.BottomAnimation);
            }

        }
    }

    public abstract void initContent();

    public abstract void bindContent(View view);

    public void setupContentView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            return;
        }

        // Inflated without a parent, so the layout params passed to addContentView below decide
        // its size.
        View view = inflater.inflate(R.layout.dialog_action_bottom, null, false);


        if (contentPadding != null) {
            view.setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
        }
        // drag to dismiss
        View sheet = view.findViewById(R.id.dialog_layout);
        this.sheetView = sheet;
        setupBottomSheet(sheet);

        contentStub = view.findViewById(R.id.action_content);
        if (contentLayoutRes != 0 && contentStub != null) {
            contentStub.setLayoutResource(contentLayoutRes);
            View contentView = contentStub.inflate();
            bindContent(contentView);
        }

        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void setupBottomSheet(View sheet) {
        if (sheet == null) {
            return;
        }

        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        this.sheetBehavior = behavior;
        // With a peek height of 0 the collapsed state leaves nothing visible, so reaching it is
        // treated as closing the dialog.
        behavior.setPeekHeight(0);
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (hideListener != null) {
                        hideListener.onSheetHidden();
                    }
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }


        });
    }

    @Override
    public void show() {
        try {
            // Showing is skipped outright when there is no host or the host activity is finishing.
            if (host != null&&!host.isFinishing()) {
                // Re-applied on each show so a sheet left collapsed by an earlier drag opens
                // expanded again; prepareLayout is a subclass hook run just before display.
                this.setupBottomSheet(sheetView);
                this.prepareLayout();
                super.show();
            }
        } catch (Exception e) {
            // Any failure during display falls back to dismiss, which still fires both listeners.
            this.dismiss();
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseBottomDialog setDismissListener(psychologist.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

}
