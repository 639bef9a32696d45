/*
 * Draws a hint bubble next to an anchor view, over a highlight layer. setView records where the
 * anchor sits in the window and passes that to the HighlightLayout. showTips then places the
 * bubble from that position and the chosen position code, sets its text and picks the matching
 * background drawable. A tap on either the bubble or the highlight layer sends event 0 to the
 * registered ClickCallback, or hides the whole view when none is registered. The offset, margin,
 * position and anchor fields carry state between these steps, so setView must run before showTips
 * or updateLayout.
 */
package watch.portrait.mix.kind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cultural.ScreenUtil;

import department.ClickCallback;

import encourage.dramatic.word.HighlightLayout;

import hyh.ph.bn.R;

public class TipsView extends LinearLayout {

    /**
     * Position codes are plain ints compared by value in updateBackground and updateLayout. Any
     * other int gets the top-left background and leaves the layout untouched.
     */
    public static int POSITION_BOTTOM_LEFT = 3;
    public static int POSITION_CENTER = 5;
    public static int POSITION_BOTTOM_CENTER = 6;
    public static int POSITION_BOTTOM_RIGHT = 4;
    public static int POSITION_TOP_RIGHT = 2;
    public static int POSITION_TOP_LEFT = 1;

    public int offsetX = 0;
    public int offsetY = 0;
    public int marginRight = 0;
    /**
     * Subtracted from the anchor's window y. setView resets it to 0, so after setView offsetY
     * equals the anchor's top edge.
     */
    public int extraOffset = 0;

    public HighlightLayout lightRootLayout;
    public TextView tipsMenuView;
    public RelativeLayout tipsLayout;
    public int position = POSITION_TOP_LEFT;
    public View anchorView;
    public boolean shown = false;

    public final void initView(Context context) {
        // Inflating with attachToRoot true adds the layout under this view and returns this view,
        // so the lookups below search its own children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_start_tips_highlight, this, true);
        if (contentView != null) {
            lightRootLayout = (HighlightLayout) contentView.findViewById(R.id.light_root_layout);
            tipsLayout = (RelativeLayout) contentView.findViewById(R.id.tips_view_layout);
            tipsMenuView = (TextView) contentView.findViewById(R.id.tips_menu_view);
            tipsMenuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A registered listener takes over dismissal; without one, the tap just hides
                    // the tips.
                    if (listener != null) {
                        listener.onClick(0);
                    } else {
                        hide();
                    }
                }
            });
            lightRootLayout.setClickListener(new ClickCallback() {
                @Override
                public void onClick(int eventCode) {
                    if (listener != null) {
                        listener.onClick(0);
                    } else {
                        hide();
                    }
                }
            });
        }
    }

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    public ClickCallback listener;

    public void setClickListener(ClickCallback listener) {
        this.listener = listener;
    }


    public void setView(View anchorView, String text, int position) {
        this.position = position;
        setView(anchorView, text);
    }

    /**
     * Each overload stores one more setting and then delegates down to the two-argument form, so
     * marginRight and position are already set when the layout is computed.
     */
    public void setView(View anchorView, String text, int position, int marginRight) {
        this.marginRight = marginRight;
        setView(anchorView, text, position);
    }

    public void setView(View anchorView, String text) {
        this.anchorView = anchorView;

        // An anchor that has not been laid out yet reports zero coordinates and zero height, which
        // would pin the bubble to the top of the window.
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        offsetX = location[0];
        extraOffset = 0;
        offsetY = location[1] - extraOffset;

        if (lightRootLayout != null) {
            lightRootLayout.setView(anchorView, offsetX, offsetY);
        }
        showTips(text);
    }

    public final void showTips(String text) {
        // updateLayout reads anchorView and offsetY, so this works only after setView has assigned
        // them.
        updateLayout();
        tipsMenuView.setText(text);
        updateBackground();
    }


    public final void updateBackground() {
        // Starts from the top-left drawable so that an unknown position still gets a background.
        int imgRes = R.drawable.theme_tips_bg_left;
        if (position == POSITION_TOP_LEFT) {
            imgRes = R.drawable.theme_tips_bg_left;
        } else if (position == POSITION_TOP_RIGHT) {
            imgRes = R.drawable.theme_tips_bg_right;
        } else if (position == POSITION_BOTTOM_LEFT) {
            imgRes = R.drawable.theme_tips_bgbottom_left;
        } else if (position == POSITION_BOTTOM_RIGHT) {
            imgRes = R.drawable.theme_tips_bgbottom_right;
        } else if (position == POSITION_CENTER) {
            imgRes = R.drawable.theme_tips_bg_center;
        } else if (position == POSITION_BOTTOM_CENTER) {
            imgRes = R.drawable.theme_tips_bgbottom_center;
        }
        tipsMenuView.setBackgroundResource(imgRes);
    }

    /**
     * update style
     */
    public final void updateLayout() {
        // The anchor's bottom edge in window coordinates. For example, an anchor at y=200 with
        // height 48 gives 248, and a top margin of 248 places the bubble just below it.
        int tipHeight = offsetY + anchorView.getHeight();//anchor height
        int padding_vertical = ScreenUtil.getInstance().dpToPx(6.0F, getContext());
        int padding_horizontal = ScreenUtil.getInstance().dpToPx(12.0F, getContext());

        // The casts require tipsLayout's parent to supply FrameLayout params and tipsMenuView's
        // parent to supply RelativeLayout params.
        FrameLayout.LayoutParams rl_layoutPrams = (FrameLayout.LayoutParams) tipsLayout.getLayoutParams();
        RelativeLayout.LayoutParams tv_layoutPrams = (RelativeLayout.LayoutParams) tipsMenuView.getLayoutParams();

        // BOTTOM_LEFT, BOTTOM_RIGHT and CENTER have no branch here, so for them only the
        // background changes and the bubble keeps its previous margins.
        if (position == POSITION_TOP_LEFT) {
            rl_layoutPrams.topMargin = tipHeight;
            // The text's left edge lines up with the anchor's left edge. Bottom padding is 0
            // because the bubble hangs below the anchor.
            tv_layoutPrams.leftMargin = offsetX;
            tipsMenuView.setPadding(padding_horizontal, padding_vertical, padding_horizontal, 0);
        } else if (position == POSITION_TOP_RIGHT) {
            rl_layoutPrams.topMargin = tipHeight;
            // A later call does not remove addRule, so once a right-aligned position has run,
            // these params keep ALIGN_PARENT_RIGHT.
            tv_layoutPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_layoutPrams.rightMargin = marginRight;
            tipsMenuView.setPadding(padding_horizontal, padding_vertical, padding_horizontal, 0);
        } else if (position == POSITION_BOTTOM_CENTER) {
            // Places the bubble 65 dp above the anchor's top. For example, with offsetY 500 on a
            // 3x screen, 65 dp is 195 px, giving a top margin of 305. The vertical padding moves
            // to the bottom.
            rl_layoutPrams.topMargin = offsetY - ScreenUtil.getInstance().dpToPx(65.0F, getContext());
            tv_layoutPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_layoutPrams.rightMargin = marginRight;
            tipsMenuView.setPadding(padding_horizontal, 0, padding_horizontal, padding_vertical);
        }
    }

    public void hide() {
        // setView and showTips never change visibility, so a hidden instance stays hidden when it
        // is reused.
        this.setVisibility(GONE);
    }

}
