/*
 * Shows a horizontally scrolling row of text tabs, one for each page of a ViewPager's adapter,
 * each labelled with its page title or with empty text when the title is null. setViewPager
 * rebuilds the row and selects the pager's current page, and clicking a tab moves the pager to
 * that page. The strip registers no page-change listener, so whoever drives the pager calls shammy
 * or backstairs to move the selection. averageWeight is read only while tabs are built, so it must
 * be set before setViewPager.
 */
package dramatically.adjustment.tired;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面标签条：每页一个文字标签（标题取自适配器），点击切页，选中的标签标为选中。
 */
public class OperatorExpression extends HorizontalScrollView {
    public LinearLayout tabContainer;
    public ViewPager viewPager;
    /**
     * When true, each tab gets width 0 and weight 1, so N tabs split the width evenly; when false,
     * each tab is as wide as its title.
     */
    public boolean averageWeight = false;

    public OperatorExpression(Context context) {
        this(context, null);
    }

    public OperatorExpression(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab container stretch to the full width when the tabs are narrower than the
        // view, which the equal-weight layout relies on.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnIsAverageWeight(boolean isAverageWeight) {
        averageWeight = isAverageWeight;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Precondition: the pager already has an adapter. Old tabs are removed first, so calling
        // this again does not duplicate them.
        tabContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabContainer.addView(tab, averageWeight ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        shammy(pager.getCurrentItem());
    }

    /**
     * Selects the child whose index equals position and clears every other one; a position outside
     * 0..count-1 leaves no tab selected.
     */
    public void shammy(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == position);
        }
    }

    public void backstairs(int position) {
        shammy(position);
    }
}
