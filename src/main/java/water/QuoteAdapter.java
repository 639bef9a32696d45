/*
 * Fills the QuoteListAdapter rows from a RecordList that the page sets, and on scroll redraws only
 * the visible range. Neither step redraws while partialBinding is set.
 */
package water;

import android.app.Activity;

/**
 * 首页行情列表（weapon.QuoteListFragment）的适配器：行是 say.QuoteListAdapter 的行情卡片，
 * 列表由页面交来（setData），滚动时刷新看得见的几行。
 */
public class QuoteAdapter extends say.QuoteListAdapter {

    public QuoteAdapter(Activity activity) {
        super("", activity);
    }

    public void setData(demonstration.RecordList data) {
        listModel.clear();
        // The list is replaced, not merged.
        listModel.addAll(data);
        if (!partialBinding) {
            notifyDataSetChanged();
        }
    }

    public void onScrolled(int dy, int first, int last) {
        if (!partialBinding && first >= 0 && last >= first) {
            // The count is inclusive, so first 2 and last 5 redraw 4 rows.
            notifyItemRangeChanged(first, last - first + 1);
        }
    }
}
