/*
 * A ListView that shows every row at full height instead of scrolling inside its own bounds.
 * onMeasure hands the parent measurement a very large AT_MOST height, so the ListView sizes itself
 * to all its rows. setListViewHeightBasedOnChildren is a separate route to the same result: it
 * sums the row heights itself and writes the total into the layout params.
 */
package dramatically.publication.ability.carbon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class FullHeightListView extends ListView {
    public FullHeightListView(Context context) {
        super(context);
    }

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 以极大的 AT_MOST 高度测量，使所有子项完整展开
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower 30
        // bits; shifting MAX_VALUE right by 2 gives the largest size that still fits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Measures each row with spec 0, which is UNSPECIFIED, so each row gives its natural height,
     * then adds one divider per gap: 3 rows of 40 px with a 2 px divider give 120 + 2*2 = 124.
     */
    public void setListViewHeightBasedOnChildren() {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, this);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }

        // Needs layout params to exist already, either set on the view or given by its parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = totalHeight + (getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        setLayoutParams(params);
    }
}
