/*
 * Builds a title bar by inflating a layout into itself, looking up its child views once, and
 * sending their clicks through one handler. Every constructor runs initView, so all view fields
 * are set before any setter can be called; the setters then change text, icons, colours and
 * visibility on those children. A left-button click goes to the registered listener, or, with none
 * set, finishes the hosting Activity unless the top of the activity stack is a
 * SafetyAccompanyActivity. Clicks on the other views reach only the listener. Several public
 * fields point at the same child views under other names, and a nested TextView subclass serves as
 * the title, with a colour that follows its selected state.
 */
package especially.profession.gun;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ActivityStack;
import department.TitleBarClickListener;

import encourage.narrow.film.MainTopTabBar;
import especially.barrel.knock.SafetyAccompanyActivity;

import explosion.suicide.street.insurance.TitleButton;

import hyh.ph.bn.R;

import recognize.ClickHelper;

import spiritual.help.actually.sign.TitleIconView;

/**
 * 通用的标题栏. 左侧默认为返回按钮.
 */
public class CommonTitleBar extends LinearLayout implements View.OnClickListener {
    public TitleButton leftButton;
    public TitleButton rightButton;
    public TitleButton rightButton2;
    public TitleIconView leftSecondaryIcon;

    /**
     * Shown or hidden through setLeftTipsViewVisible.
     */
    public View leftTipIcon;

    public View systemTitleBar;
    public View appTitleBar;
    public TextView appTitle;
    public View titleDivider;
    /**
     * While this is null, a left-button click finishes the Activity and clicks on any other view
     * are dropped.
     */
    public TitleBarClickListener listener;
    public MainTopTabBar tabTitle;
    public View titleBar;
    // The left button, the title and the right button under the names some screens use.
    public TitleButton grenadier;
    public TextView imprudent;
    public TitleButton interrogator;
    // The title as the screens that restyle it reach it (same view as appTitle).
    public TitleView titleView;
    // The bar itself, its title row and its title as the popup anchors and restyling screens name them.
    public View rootView;
    public View titleLayout;
    public TitleView titleText;


    public CommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Colours come from resources on each call. Both modes end by hiding the divider, so to show
     * it in either mode call setDividerView(true) after this.
     */
    public void setNightMode(boolean night) {
        if (night) {
            systemTitleBar.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            appTitleBar.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            appTitle.setTextColor(getResources().getColor(R.color.color_f));
            titleDivider.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
        } else {
            systemTitleBar.setBackgroundColor(getResources().getColor(R.color.color_light_bg));
            appTitleBar.setBackgroundColor(getResources().getColor(R.color.color_light_bg));
            appTitle.setTextColor(getResources().getColor(R.color.color_nav_title));
            titleDivider.setBackgroundColor(getResources().getColor(R.color.color_d));
        }
        titleDivider.setVisibility(GONE);
    }

    /**
     * Every view registered in initView lands here and is told apart by its id, which is also what
     * the listener receives.
     */
    @Override
    public void onClick(View v) {
        // ignore repeated rapid clicks
        if (ClickHelper.isFastClick())
            return;
        if (v.getId() == R.id.title_left_btn) {
            if (listener != null)
                listener.onTitleBarClick(v.getId());
            else {
                // Only checked when no listener is set. If the top activity is a
                // SafetyAccompanyActivity, the click is swallowed and nothing finishes.
                Activity topActivity = ActivityStack.getInstance().top();
                if (topActivity != null && topActivity instanceof SafetyAccompanyActivity) {
                    return;
                } else
                ((Activity) getContext()).finish();
            }
        } else {
            if (listener != null)
                listener.onTitleBarClick(v.getId());
        }
    }

    /**
     * The Activity title is updated only when the context is an Activity. The visible text is set
     * in every case.
     */
    public void setAppTitle(int res) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(suffer.ResUtils.getString(res));
        }
        appTitle.setText(suffer.ResUtils.getString(res));
    }

    public void setAppTitle(String str) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(str);
        }
        appTitle.setText(str);
    }

    public void setAppTitleBold(String str) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(str);
        }
        appTitle.setText(str);
        // The bold typeface stays on the shared title view, because the setAppTitle overloads
        // never reset it.
        appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setBtnClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setLeftButtonVisible(boolean leftVisible) {
        setViewVisible(leftButton, leftVisible);
    }

    public void setTabVisibility(int visibility) {
        tabTitle.setVisibility(visibility);
    }

    public void setDividerView(boolean visibility) {
        setViewVisible(titleDivider, visibility);
    }

    /**
     * False maps to GONE rather than INVISIBLE, so a hidden view also gives up its space in the
     * layout.
     */
    public final void setViewVisible(View v, boolean visible) {
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftResource(int res) {
        leftButton.setText("");
    }

    public void setLeftSendaryIcon(int res) {
        leftSecondaryIcon.setVisibility(View.VISIBLE);
        leftSecondaryIcon.setImageResource(res);
    }

    /**
     * Passing false changes nothing, so it does not undo an earlier call with true.
     */
    public void setLeftBold(boolean bold) {
        if (bold) {
            leftButton.setTextSize(20);
            leftButton.setTextBold(true);
        }
    }

    /**
     * 左侧区域，图标和文字
     *
     * @param res     左侧图标
     * @param titleId 文字内容
     */
    public void setLeftResource(int res, int titleId) {
        // Zero clears the image and a zero titleId clears the text. For example, (iconRes, 0)
        // shows the icon with no label.
        if (res != 0) {
            leftButton.setImageResource(res);
        } else {
            leftButton.setImageResource(0);
        }
        if (titleId != 0) {
            leftButton.setText(suffer.ResUtils.getString(titleId));
        } else {
            leftButton.setText("");
        }
    }

    public void setLeftResource(String titleId) {
        leftButton.setText("");

    }

    public void setLeftColorValue(int red, int green) {
        leftButton.setColorValue(red, green);
    }

    public void setLeftTipsViewVisible(boolean visible) {
        setViewVisible(leftTipIcon, visible);
    }

    public void setTabLeftResource(int resId) {
        tabTitle.setLeftResource(resId);
    }

    public void setTabLeftResource(String name) {
        tabTitle.setLeftResource(name);
    }

    public void setTabMiddleResource(int resId) {
        tabTitle.setMiddleResource(resId);
    }

    public void setTabRightResource(int resId) {
        tabTitle.setRightResource(resId);
    }
    public void setTabRightResource(String name) {
        tabTitle.setRightResource(name);
    }

    public void setAppTitleVisibility(int visibility) {
        appTitle.setVisibility(visibility);
    }

    public void setRightButton2(boolean rightVisible) {
        setViewVisible(rightButton2, rightVisible);
    }

    public void setRightButton(boolean rightVisible) {
        setViewVisible(rightButton, rightVisible);
    }

    /**
     * 默认右侧只有文字
     */
    public void setRightResource(int textId) {
        // Any id of 0 or below falls back to the btn_back string. The padding reset and the hidden
        // image view then make the button text-only.
        if (textId > 0)
            rightButton.setText(suffer.ResUtils.getString(textId));
        else
            rightButton.setText(suffer.ResUtils.getString(R.string.btn_back));
        rightButton.setTextPadding(0,0,0,0);
        rightButton.getImageView().setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike setRightResource2, a textId of 0 keeps whatever text the button already had instead
     * of clearing it. An imgId of 0 hides the image view.
     */
    public void setRightResource(int imgId, int textId) {
        if (imgId != 0) {
            rightButton.setImageResource(imgId);
        } else {
            rightButton.setTextPadding(0,0,0,0);
            rightButton.getImageView().setVisibility(View.GONE);
        }
        if (textId != 0) {
            rightButton.setText(suffer.ResUtils.getString(textId));
        }
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRight2Rule() {
        // The cast assumes rightButton2 sits in a RelativeLayout. The rule is added to the
        // existing params in place, so it takes effect on the next layout pass.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rightButton2.getLayoutParams();
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * The second argument is looked up as a string resource and becomes the button text, and 0
     * keeps the current text. A null bitmap zeroes the padding but leaves the image view visible.
     */
    public void setRightBitmap(Bitmap bitmap, int imgId) {
        if (bitmap != null) {
            rightButton.setImageResource(bitmap);
        } else {
            rightButton.setTextPadding(0,0,0,0);
        }
        if (imgId != 0) {
            rightButton.setText(suffer.ResUtils.getString(imgId));
        }
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightResource2(Bitmap bitmap, int textId) {
        rightButton2.setImageResource(bitmap);
        if (textId != 0) {
            rightButton2.setText(suffer.ResUtils.getString(textId));
        } else {
            rightButton2.setText("");
        }
        rightButton2.setVisibility(View.VISIBLE);
    }

    /**
     * A textId of 0 clears the label instead of keeping it, and the button is always made visible.
     */
    public void setRightResource2(int imgId, int textId) {
        rightButton2.setImageResource(imgId);
        if (textId != 0) {
            rightButton2.setText(suffer.ResUtils.getString(textId));
        } else {
            rightButton2.setText("");
        }
        rightButton2.setVisibility(View.VISIBLE);
    }

    public void setRightResource2(int imgId, String text) {
        rightButton2.setImageResource(imgId);
        rightButton2.setText(text);
        rightButton2.setVisibility(View.VISIBLE);
    }

    public void setStatusBarView(boolean visibility) {
        systemTitleBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Subclasses can override this to inflate another layout. Because initView calls it from the
     * constructor, an override runs before the subclass's own fields are initialised.
     */
    public int getLayout() {
        return R.layout.common_title_bar2;
    }

    public View initView(Context context) {
        // With attachToRoot true, inflate returns this bar itself, so root and rootView are the
        // bar, and the lookups search the inflated children.
        View root = LayoutInflater.from(context).inflate(getLayout(), this, true);
        systemTitleBar = root.findViewById(R.id.system_title_bar);

        appTitleBar = root.findViewById(R.id.app_title_bar);
        titleBar = root.findViewById(R.id.title_bar);
        appTitle = (TextView) root.findViewById(R.id.app_title);
        titleDivider = root.findViewById(R.id.title_divider);
        leftButton = (TitleButton) root.findViewById(R.id.title_left_btn);
        leftSecondaryIcon = (TitleIconView) root.findViewById(R.id.title_left_secondary_icon);
        tabTitle = (MainTopTabBar) root.findViewById(R.id.main_tab_title);
        leftButton.setSelected(false);
        rightButton = (TitleButton) root.findViewById(R.id.title_right_btn);
        rightButton2 = (TitleButton) root.findViewById(R.id.title_right_btn2);
        leftTipIcon = root.findViewById(R.id.left_tip_icon);
        grenadier = leftButton;
        imprudent = appTitle;
        // The layout must declare app_title as a TitleView, or this cast throws during
        // construction.
        titleView = (TitleView) appTitle;
        interrogator = rightButton;
        rootView = root;
        titleLayout = titleBar;
        titleText = titleView;

        // The title and all four buttons route to onClick, where anything but the left button is
        // passed only to the listener.
        appTitle.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        leftSecondaryIcon.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightButton2.setOnClickListener(this);

        return root;
    }

    /** The bar's title text: a TextView whose colour follows its selected state. */
    public static class TitleView extends TextView {
        public TitleView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * The first matching state spec wins, so the selected entry must come before the empty
         * fallback. For example, a selected view gets the selected colour and any other view gets
         * normal.
         */
        public void setTextColorValue(int normal, int selected) {
            setTextColor(new android.content.res.ColorStateList(new int[][] {
                    {android.R.attr.state_selected}, {}}, new int[] {selected, normal}));
        }

        public void setTextBold(boolean bold) {
            // A null typeface with a style keeps the default font family in bold or normal weight.
            setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
