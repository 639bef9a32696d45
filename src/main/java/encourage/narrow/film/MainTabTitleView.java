/*
 * Builds a centred horizontal row of three TextViews with fixed tab ids. selectTab marks the
 * matching one selected and clears the others. A tap on any tab goes through select, which marks
 * it and passes its id to the TitleBarClickListener. ventrodorsal, munich and hula select the
 * left, right and middle tabs the same way; only ventrodorsal lets the caller suppress the
 * listener call.
 */
package encourage.narrow.film;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 标题栏中间的三段标签标题：左、中、右各一行文字。
 */
public class MainTabTitleView extends LinearLayout {
    public TextView leftText;
    public TextView middleText;
    public TextView rightText;

    public MainTabTitleView(Context context) {
        this(context, null);
    }

    public MainTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        leftText = new TextView(context);
        middleText = new TextView(context);
        rightText = new TextView(context);
        // The fixed ids are what selectTab and the shared click handler use to tell the tabs
        // apart.
        leftText.setId(R.id.rl_main_top_left_tab);
        middleText.setId(R.id.rl_main_top_middle_tab);
        rightText.setId(R.id.rl_main_top_right_tab);
        // One listener serves all three tabs, and a tap always notifies.
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v.getId(), true);
            }
        };
        leftText.setOnClickListener(tabClick);
        middleText.setOnClickListener(tabClick);
        rightText.setOnClickListener(tabClick);
        addView(leftText);
        addView(middleText);
        addView(rightText);
    }

    public department.TitleBarClickListener clickListener;

    /** Told which tab (its view id) was picked. */
    public void setBtnClickListener(department.TitleBarClickListener listener) {
        clickListener = listener;
    }

    /** Marks a tab picked, telling the listener when asked to. */
    public void select(int id, boolean notify) {
        selectTab(id);
        // Without a listener, or with notify false, only the selected state changes.
        if (notify && clickListener != null) {
            clickListener.onTitleBarClick(id);
        }
    }

    /** The left tab, the listener told when notify is set. */
    public void ventrodorsal(boolean notify) {
        select(R.id.rl_main_top_left_tab, notify);
    }

    public void munich() {
        select(R.id.rl_main_top_right_tab, true);
    }

    public void hula() {
        select(R.id.rl_main_top_middle_tab, true);
    }

    public void setLeftResource(int resId) {
        leftText.setText(resId);
    }

    public void setLeftResource(String name) {
        leftText.setText(name);
    }

    /** 0 leaves the middle title empty. */
    public void setMiddleResource(int resId) {
        // A resource id of 0 names no resource, so it is mapped to empty text instead of being
        // looked up.
        middleText.setText(resId == 0 ? "" : middleText.getResources().getText(resId));
    }

    public void setRightResource(int resId) {
        rightText.setText(resId);
    }

    public void setRightResource(String name) {
        rightText.setText(name);
    }

    /**
     * An id matching none of the three tabs clears all of them.
     */
    public void selectTab(int id) {
        leftText.setSelected(id == R.id.rl_main_top_left_tab);
        middleText.setSelected(id == R.id.rl_main_top_middle_tab);
        rightText.setSelected(id == R.id.rl_main_top_right_tab);
    }
}
