/*
 * Horizontal three-tab bar inflated from a layout that keeps one selected tab, identified by a
 * container resource id, and reports changes to an OnBtnClickListener. User taps go through
 * onClick, which ignores rapid repeats and taps on the tab already selected; the select methods
 * switch tabs from code. selectTab is the single place that updates the selected state of the tabs
 * and the two indicators. The setXResource methods set each tab's text or hide the tab.
 */
package encourage.narrow.film;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import department.OnBtnClickListener;

import hyh.ph.bn.R;

import recognize.ClickHelper;

import whether.post.unknown.proposal.TabTextView;

public class MainTopTabBar extends LinearLayout implements OnClickListener {
    public TabTextView leftTab;
    public TabTextView middleTab;
    public TabTextView rightTab;
    public OnBtnClickListener listener;
    /**
     * Holds one of the rl_main_top_* ids, not the id of the clicked TabTextView; it starts at the
     * left id.
     */
    public int selectedTab;
    public Context context;
    public View leftIndicator, rightIndicator;
    public ImageView leftHot;
    public ImageView middleHot;
    public ImageView rightHot;

    public MainTopTabBar(Context context) {
        super(context);
        init(context);
    }

    public MainTopTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;

        // With attachToRoot true the children are added to this bar and inflate returns the bar
        // itself, so v is this.
        View v = LayoutInflater.from(context).inflate(R.layout.commom_main_title_top_tab2, this, true);

        leftTab = (TabTextView) v.findViewById(R.id.main_top_left_tab);
        leftTab.setOnClickListener(this);
        leftTab.setSelected(true);
        middleTab = (TabTextView) v.findViewById(R.id.main_top_middle_tab);
        middleTab.setOnClickListener(this);
        rightTab = (TabTextView) v.findViewById(R.id.main_top_right_tab);
        rightTab.setOnClickListener(this);
        leftIndicator = v.findViewById(R.id.main_top_left_inc);
        rightIndicator = v.findViewById(R.id.main_top_right_inc);
        leftHot = (ImageView) v.findViewById(R.id.left_hot_view);
        middleHot = (ImageView) v.findViewById(R.id.middle_hot_view);
        rightHot = (ImageView) v.findViewById(R.id.right_hot_view);
        // Only the left and middle hot badges are hidden here; rightHot keeps the visibility set
        // in the layout.
        leftHot.setVisibility(GONE);
        middleHot.setVisibility(GONE);

        // init runs from every constructor, so listener starts null and must be set through
        // setBtnClickListener before the select methods do anything.
        listener = null;
        this.selectedTab = R.id.rl_main_top_left_tab;
        // The initial selection happens before any listener exists, so no callback fires.
        selectTab(this.selectedTab);
    }

    public MainTopTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without changing the selection while no listener is set; with isNofify false the tab
     * is selected without a callback.
     */
    public void selectLeft(boolean isNofify) {
        if (leftTab == null || listener == null)
            return;

        selectTab(R.id.rl_main_top_left_tab);

        if (isNofify && this.listener != null) {
            this.listener.onBtnClick(R.id.rl_main_top_left_tab);
        }

    }

    public void selectMiddle() {
        // Like selectRight, this returns early when rightTab or listener is null. Otherwise it
        // selects the middle tab and always notifies, even if that tab was already selected.
        if (rightTab == null || listener == null)
            return;

        selectTab(R.id.rl_main_top_middle_tab);

        if (this.listener != null) {
            this.listener.onBtnClick(R.id.rl_main_top_middle_tab);
        }
    }

    public void selectRight() {
        if (rightTab == null || listener == null)
            return;

        selectTab(R.id.rl_main_top_right_tab);

        if (this.listener != null) {
            this.listener.onBtnClick(R.id.rl_main_top_right_tab);
        }
    }

    @Override
    public void onClick(View v) {
        // A click that ClickHelper.isFastClick rejects changes nothing and notifies nobody.
        if (ClickHelper.isFastClick()) {
            return;
        }

        // A tap on the tab already selected does nothing, so the listener hears only real changes.
        // Each branch sends the container id, e.g. tapping rightTab while left is selected sends
        // rl_main_top_right_tab.
        if (v == leftTab && selectedTab != R.id.rl_main_top_left_tab) {
            selectTab(R.id.rl_main_top_left_tab);
            if (this.listener != null) {
                this.listener.onBtnClick(R.id.rl_main_top_left_tab);
            }
        } else if (v == middleTab && selectedTab != R.id.rl_main_top_middle_tab) {
            selectTab(R.id.rl_main_top_middle_tab);
            if (this.listener != null) {
                this.listener.onBtnClick(R.id.rl_main_top_middle_tab);
            }
        } else if (v == rightTab && selectedTab != R.id.rl_main_top_right_tab) {
            selectTab(R.id.rl_main_top_right_tab);
            if (this.listener != null) {
                this.listener.onBtnClick(R.id.rl_main_top_right_tab);
            }
        }
    }

    public void selectTab(int el) {
        // Stored before the branches, so an unknown id is still recorded even though no view state
        // changes.
        selectedTab = el;
        if (el == R.id.rl_main_top_left_tab) {
            leftTab.setSelected(true);
            middleTab.setSelected(false);
            rightTab.setSelected(false);
            leftIndicator.setSelected(true);
            rightIndicator.setSelected(false);
        } else if (el == R.id.rl_main_top_middle_tab) {
            middleTab.setSelected(true);
            leftTab.setSelected(false);
            rightTab.setSelected(false);
        } else if (el == R.id.rl_main_top_right_tab) {
            rightTab.setSelected(true);
            middleTab.setSelected(false);
            leftTab.setSelected(false);
            leftIndicator.setSelected(false);
            rightIndicator.setSelected(true);
        }
    }

    public void setBg() {
        // Restores background drawables on the outer tabs only and makes them clickable again;
        // setBgTransparent is its counterpart.
        leftTab.setBackgroundResource(R.drawable.main_top_tab_left_bg);
        rightTab.setBackgroundResource(R.drawable.main_top_tab_right_bg);
        leftTab.setClickable(true);
        rightTab.setClickable(true);
    }

    public void setBgTransparent() {
        leftTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        rightTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Non-clickable tabs no longer reach onClick until setBg runs again; the middle tab is not
        // affected.
        leftTab.setClickable(false);
        rightTab.setClickable(false);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Passed to the three tabs before the bar itself.
        leftTab.setFocusable(focusable);
        middleTab.setFocusable(focusable);
        rightTab.setFocusable(focusable);
        super.setFocusable(focusable);
    }

    public void setLeftResource(int stringId) {
        // 0 means no string: the tab is hidden and its text cleared. The right-tab variant hides
        // the tab without clearing its text.
        if (stringId == 0) {
            leftTab.setText("");
            leftTab.setVisibility(GONE);
        } else {
            leftTab.setText(suffer.ResUtils.getString(stringId));
            leftTab.setVisibility(VISIBLE);
        }
    }

    public void setLeftResource(String str) {
        // Null or empty hides the tab but leaves its previous text in place.
        if (str == null || str.equals("")) {
            leftTab.setVisibility(GONE);
        } else {
            leftTab.setText(str);
            leftTab.setVisibility(VISIBLE);
        }
    }

    public void setMiddleResource(int stringId) {
        if (stringId == 0) {
            middleTab.setText("");
            middleTab.setVisibility(GONE);
        } else {
            middleTab.setText(suffer.ResUtils.getString(stringId));
            middleTab.setVisibility(VISIBLE);
        }

    }

    public void setMiddleResource(String str) {
        if (str == null || str.equals("")) {
            middleTab.setVisibility(GONE);
        } else {
            middleTab.setText(str);
            middleTab.setVisibility(VISIBLE);
        }
    }

    public void setRightResource(int stringId) {
        if (stringId == 0) {
            rightTab.setVisibility(GONE);
        } else {
            rightTab.setText(suffer.ResUtils.getString(stringId));
            rightTab.setVisibility(VISIBLE);
        }

    }

    public void setRightResource(String str) {
        if (str == null || str.equals("")) {
            rightTab.setVisibility(GONE);
        } else {
            rightTab.setText(str);
            rightTab.setVisibility(VISIBLE);
        }
    }

}
