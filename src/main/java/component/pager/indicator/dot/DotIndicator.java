/*
 * Shows one dot per page in a row; the dot at the current position uses the selected image and the
 * rest use the unselected one.
 */
package component.pager.indicator.dot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 翻页圆点：一页一个点，当前页的点用选中图，其余用未选中图。
 */
public class DotIndicator extends LinearLayout {
    public int selectedRes;
    public int unselectedRes;
    public int current;

    public DotIndicator(Context context) {
        super(context);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, int count, int selected, int unselectedRes, int selectedRes, boolean hideSingle) {
        // The resources are stored before select runs, because select reads them for every dot.
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Four dp on each side, e.g. density 2 gives 8 pixels.
            lp.leftMargin = lp.rightMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
            addView(dot, lp);
        }
        // With hideSingle, zero or one dot hides the whole row.
        setVisibility(hideSingle && count < 2 ? GONE : VISIBLE);
        select(selected);
    }

    public void select(int position) {
        current = position;
        // A position outside the dots leaves all of them unselected.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedRes : unselectedRes);
        }
    }
}
