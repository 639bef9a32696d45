/*
 * Shows a full-screen, non-cancelable overlay with a tip bubble placed beside an anchor view. The
 * constructor inflates the layout and wires the back key and three click targets to clickListener,
 * falling back to dismiss. The show overloads record the anchor's window position and pass it to
 * the HighlightLayout. layoutTips then sets margins and padding for the chosen position before the
 * text and a matching background drawable are applied. bindTip and its aliases instead store
 * anchor, text and position, so that show() runs the same steps before displaying.
 */
package dog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cultural.ScreenUtils;

import encourage.dramatic.word.HighlightLayout;

import hyh.ph.bn.R;

public class TipsDialog extends Dialog {

    /**
     * Position codes compared by value in layoutTips and applyBackground; each one selects a
     * margin rule and a background drawable.
     */
    public static int POSITION_LEFT = 1;
    public static int POSITION_RIGHT = 2;
    public static int POSITION_BOTTOM_LEFT = 3;
    public static int POSITION_BOTTOM_RIGHT = 4;
    public static int POSITION_CENTER = 5;
    public static int POSITION_BOTTOM_CENTER = 6;
    public static int POSITION_RIGHT_ANCHOR = 7;
    public static int DEFAULT_POSITION = POSITION_RIGHT;
    /**
     * Set only by bindTip. While it is non-null, show() repositions the tip before displaying, and
     * since it is never cleared, every later show() does the same.
     */
    public String pendingText = null;
    public HighlightLayout lightRoot;
    public department.OnItemClickListener clickListener;
    public TextView tipsText;
    public RelativeLayout tipsLayout;
    public View clickLayout;
    public View anchor;
    /**
     * Anchor location in window coordinates, with y measured below the top inset.
     */
    public int anchorX = 0;
    public int anchorY = 0;
    /**
     * Distance from the screen edge for right- and center-aligned tips; init sets 16dp, and the
     * four-argument show overrides it for all later shows.
     */
    public int sideMargin = 0;
    public int insetTop = 0;
    public int position = POSITION_LEFT;

    /**
     * Dialog key listeners receive both the down and the up event of a press, so this flag
     * alternates: the first back event acts and the next only resets it, making one press act
     * once.
     */
    public boolean backPressed = false;

    public TipsDialog(Context context) {
        // The constructor passes false, so back and outside touches cannot cancel the dialog;
        // dismissal goes through the handlers wired in init.
        super(context, R.style.dialog_loading_bar_trans);
        init(false);
    }

    /**
     * 显示提示框
     *
     * @param view 锚点
     * @param msg  提示文本
     * @param position 提示框相对于锚点的位置
     * @param margin 提示框距离屏幕两侧的距离
     */
    public void show(View view, String msg, int position, int margin) {
        sideMargin = margin;
        show(view, msg, position);
    }

    /**
     * 显示提示框
     *
     * @param view 锚点
     * @param msg  提示文本
     * @param position 提示框相对于锚点的位置
     */
    public void show(View view, String msg, int position) {
        // Only positions and fills the tip; nothing here calls Dialog.show, so the dialog appears
        // only once show() is called.
        this.position = position;
        showAnchored(view, msg);
    }

    public void showAnchored(View anchor, String text) {
        this.anchor = anchor;
        int[] location = new int[2];
        // A null anchor returns before any layout, but only after this.anchor has already been set
        // to null.
        if (anchor == null) {
            return;
        }
        anchor.getLocationInWindow(location);
        anchorX = location[0];
        insetTop = ScreenUtils.getInstance().getTopInset(this.anchor);
        // Subtracting the top inset converts window y into the full-screen content's coordinates;
        // e.g. window y 400 with a 60px inset gives anchorY 340.
        anchorY = location[1] - insetTop;
        if (this.lightRoot != null) {
            this.lightRoot.setView(anchor, anchorX, anchorY);
        }

        showText(text);
    }

    public final void showText(String text) {
        // layoutTips reads anchorX, anchorY and the anchor's height, so it must run after those
        // have been filled.
        layoutTips();
        tipsText.setText(text);
        applyBackground();
    }

    public final void layoutTips() {
        int paddingTop = 0;
        // Tips placed below the anchor start at its bottom edge; with anchorY 340 and a 100px tall
        // anchor the top margin is 440.
        int topMargin = anchorY + anchor.getHeight() + paddingTop;
        int verticalPadding = ScreenUtils.getInstance().dpToPx(6f, getContext());
        int horizontalPadding = ScreenUtils.getInstance().dpToPx(12f, getContext());

        // These casts need tipsLayout inside a FrameLayout and tipsText inside a RelativeLayout;
        // otherwise a ClassCastException is thrown.
        FrameLayout.LayoutParams tips_layout_params = (FrameLayout.LayoutParams) tipsLayout.getLayoutParams();
        RelativeLayout.LayoutParams tips_view_layout_params = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
        if (position == POSITION_LEFT) {
            tips_layout_params.topMargin = topMargin;
            tips_view_layout_params.leftMargin = anchorX;
            tipsText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        } else if (position == POSITION_RIGHT) {
            tips_layout_params.topMargin = topMargin;
            tips_view_layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tips_view_layout_params.rightMargin = sideMargin;
            tipsText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        } else if (position == POSITION_BOTTOM_CENTER || position == POSITION_BOTTOM_RIGHT) {
            // Bottom positions put the tip 65dp above the anchor's top and move the vertical
            // padding to the bottom, the side facing the anchor.
            tips_layout_params.topMargin = anchorY - ScreenUtils.getInstance().dpToPx(65f, getContext()) + paddingTop;
            tips_view_layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tips_view_layout_params.rightMargin = sideMargin;
            tipsText.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding);
        } else if (position == POSITION_CENTER) {
            tips_layout_params.topMargin = topMargin;
            tips_view_layout_params.leftMargin = sideMargin;
            tips_view_layout_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tipsText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        } else if (position == POSITION_RIGHT_ANCHOR) {
            tips_layout_params.topMargin = topMargin;
            tips_view_layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // getRight is measured within the anchor's parent, so this margin is that offset plus
            // 12dp.
            tips_view_layout_params.rightMargin = anchor.getRight() + ScreenUtils.getInstance().dpToPx(12f, getContext());
            tipsText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        }
    }

    public final void applyBackground() {
        // The left drawable is the fallback for any code outside 1 to 7; POSITION_RIGHT_ANCHOR
        // reuses the right drawable.
        int bg_res = R.drawable.theme_tips_bg_left;
        if (position == POSITION_LEFT) {
            bg_res = R.drawable.theme_tips_bg_left;
        } else if (position == POSITION_RIGHT) {
            bg_res = R.drawable.theme_tips_bg_right;
        } else if (position == POSITION_BOTTOM_LEFT) {
            bg_res = R.drawable.theme_tips_bgbottom_left;
        } else if (position == POSITION_BOTTOM_RIGHT) {
            bg_res = R.drawable.theme_tips_bgbottom_right;
        } else if (position == POSITION_CENTER) {
            bg_res = R.drawable.theme_tips_bg_center;
        } else if (position == POSITION_BOTTOM_CENTER) {
            bg_res = R.drawable.theme_tips_bgbottom_center;
        } else if (position == POSITION_RIGHT_ANCHOR) {
            bg_res = R.drawable.theme_tips_bg_right;
        }
        tipsText.setBackgroundResource(bg_res);
    }

    public final void init(boolean cancelOnTouch) {
        String title = "";
        setTitle(title);
        setCancelable(cancelOnTouch);
        setCanceledOnTouchOutside(cancelOnTouch);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!backPressed) {
                        backPressed = true;
                        if (clickListener != null) {
                            clickListener.onItemClick(0);
                        } else {
                            dismiss();
                        }
                    } else {
                        backPressed = false;
                    }
                    // Returning true consumes the back key, so the default cancel path never runs.
                    return true;
                }
                return false;
            }
        });
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View layout = inflater.inflate(R.layout.view_start_tips_highlight, null, false);
            if (layout != null) {
                lightRoot = layout.findViewById(R.id.light_root_layout);
                tipsLayout = layout.findViewById(R.id.tips_view_layout);
                tipsText = layout.findViewById(R.id.tips_menu_view);
                clickLayout = layout.findViewById(R.id.click_layout);
                // Tip text, highlight root and click layout all react the same way: they pass 0 to
                // clickListener, or dismiss when none is set.
                tipsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onItemClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });
                lightRoot.setClickListener(new department.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (clickListener != null) {
                            clickListener.onItemClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });
                clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onItemClick(0);
                        } else {
                            dismiss();
                        }
                    }
                });
                this.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizing the window to the full screen lets the overlay layout cover everything around the
        // anchor.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        sideMargin = ScreenUtils.getInstance().dpToPx(16f, getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(department.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    // Set the anchor, text and position first and show() later (the names the pages use).
    public void bindTip(View anchor, String text, int position) {
        this.anchor = anchor;
        this.pendingText = text;
        this.position = position;
    }

    public void setup(View anchor, String text, int position) {
        bindTip(anchor, text, position);
    }

    public void setContent(View anchor, String text, int position) {
        bindTip(anchor, text, position);
    }

    @Override
    public void show() {
        // Without pending state from bindTip, the dialog shows with whatever layout the last
        // showAnchored left.
        if (pendingText != null) {
            showAnchored(anchor, pendingText);
        }
        super.show();
    }

    public void setTipClickListener(department.OnItemClickListener listener) {
        setListener(listener);
    }

    public void setOnActionListener(final department.ActionListener listener) {
        // Adapts an ActionListener to the item-click interface by forwarding the position, which
        // every caller in this class passes as 0.
        setListener(position -> listener.onAction(position));
    }

}
