package encourage.narrow.film;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
        addView(leftText);
        addView(middleText);
        addView(rightText);
    }

    public void setLeftResource(int resId) {
        leftText.setText(resId);
    }

    public void setLeftResource(String name) {
        leftText.setText(name);
    }

    public void setMiddleResource(int resId) {
        middleText.setText(resId);
    }

    public void setRightResource(int resId) {
        rightText.setText(resId);
    }

    public void setRightResource(String name) {
        rightText.setText(name);
    }

    public void selectTab(int id) {
        leftText.setSelected(id == R.id.rl_main_top_left_tab);
        middleText.setSelected(id == R.id.rl_main_top_middle_tab);
        rightText.setSelected(id == R.id.rl_main_top_right_tab);
    }
}
