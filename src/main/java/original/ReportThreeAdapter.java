/*
 * Lists status records for a date range in a RecyclerView, one swipeable row each, and shows a
 * placeholder view when none match. setDateRange stores the range and loads
 * TripDataUtil.queryStatusRecords for it. refresh repeats that query with the stored range, so it
 * uses the last range set, or two empty strings before any call. bindItem tags each row with its
 * position, which the holder reads back to find the record: a row tap opens it with
 * PageNavigator.openAddReport3, and a confirmed delete removes it from the list and the report3
 * cache file.
 */
package original;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.SlidButtonView;
import com.nhjyglobal.app.R;

import java.util.List;

import occupy.ConfirmDialog;

public class ReportThreeAdapter extends dry.BaseRecyclerAdapter {
    public dry.ListModel records;
    /**
     * Both bounds start as empty strings, and refresh passes them unchanged to queryStatusRecords
     * until setDateRange replaces them.
     */
    public String startDate = "";
    public String endDate = "";
    public View emptyView;
    public dry.ResultListener callback = null;
    public boolean pending = false;

    public ReportThreeAdapter(Context context, RecyclerView recyclerView, View emptyView) {
        super(context, recyclerView);
        this.emptyView = emptyView;
        records = new dry.ListModel();
    }

    /** 设置日期筛选范围 */
    public void setDateRange(String startDate, String endDate) {
        // The bounds are stored first so that a later refresh reruns the same query; the list
        // contents are then replaced and the placeholder updated before the rows are redrawn.
        this.startDate = startDate;
        this.endDate = endDate;
        dry.ListModel results = naturally.TripDataUtil.getInstance().queryStatusRecords(startDate, endDate);
        records.clear();
        records.copyFrom(results);
        updateEmptyState();
        notifyDataSetChanged();
    }

    public final void updateEmptyState() {
        // Shows exactly one of the two views: with one or more records the list is visible and the
        // placeholder is gone, and with zero records it is the reverse. It reads records, so call
        // it after the list has changed.
        if (records.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same ItemHolder type for every view type; viewType is not used.
     */
    @Override
    public ReportThreeAdapter.ItemHolder createHolder(View view, int viewType) {
        return new ItemHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_report3;
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder viewHolder, List payloads) {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        dry.KeyValue record = getRecord(position);
        ReportThreeAdapter.ItemHolder vary = (ReportThreeAdapter.ItemHolder) viewHolder;
        // onItemClick later casts this tag back to int to look up the record for this row.
        viewHolder.itemView.setTag(position);
        // The four text views are filled from the record's tripCustomer, date, tripStatus and
        // tripTitle fields.
        vary.customerText.setText(record.getString("tripCustomer"));
        vary.dateText.setText(record.getString("date"));
        vary.statusText.setText(record.getString("tripStatus"));
        vary.titleText.setText(record.getString("tripTitle"));

        vary.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return records != null ? records.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView customerText;
        public TextView dateText;
        public TextView statusText;
        public TextView titleText;
        public TextView deleteView;
        public View itemLayout;
        public SlidButtonView slidView;

        public ItemHolder(View itemView) {
            super(itemView);
            customerText = itemView.findViewById(R.id.title_view2);
            dateText = itemView.findViewById(R.id.title_view3);
            statusText = itemView.findViewById(R.id.title_view4);
            titleText = itemView.findViewById(R.id.title_view5);

            deleteView = itemView.findViewById(R.id.tv_delete);
            slidView = (SlidButtonView)itemView.findViewById(R.id.slid_view);

            itemLayout = itemView.findViewById(R.id.item_layout);
            //条目宽度为屏幕宽度减去20dp
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            // For example, a 720-pixel-wide screen with density 2.0 gives 720 - (int)(2.0 * 20) =
            // 680 pixels; the cast truncates any fraction of the subtracted amount.
            params.width = util.ScreenUtil.getInstance().getScreenWidth(activity) - (int)(util.ScreenUtil.getInstance().getDensity(activity) * 20);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Delete taps are dropped whenever CommonUtil.isRapidCall returns true; row
                    // taps have no such check.
                    if(naturally.CommonUtil.isRapidCall()){
                        return;
                    }
                    onItemClick(view);
                }
            });
        }

        public void onItemClick(View view) {

            // The position comes from the tag bindItem set on this holder's item view, whichever
            // child view was clicked.
            int position = (int) itemView.getTag();
            dry.KeyValue record = getRecord(position);
            if(view.getId() == R.id.item_layout) {//点击行程，打开该记录。
                dry.PageNavigator.openAddReport3(activity, record);
            }
            else if(view.getId() == R.id.tv_delete) {//进入删除行程。
                Log.i("", "删除的记录 position = " + position);
                // Deletion waits for the user: the callback runs removeRecord only when the dialog
                // result is true, and a cancel changes nothing.
                final ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.setMessage(NHJYApp.getResString(R.string.nhjy_home_title6));
                final ConfirmDialog dialog = builder.create(activity);

                dialog.setCallback(new ConfirmDialog.ResultCallback()
                {
                    @Override
                    public void onResult(boolean okOrNo)
                    {
                        if (okOrNo)
                        {
                            // The row's swipe menu is closed before the record is removed and the
                            // rows are redrawn.
                            slidView.closeMenu();
                            removeRecord(record, position);
                        }
                    }
                });

                dialog.show();
            }
        }
    }

    /**
     * Removes the entry at position from the in-memory list, deletes the same record from the
     * report3 cache file, redraws all rows, and then updates the placeholder so that deleting the
     * last record shows it.
     */
    public void removeRecord(dry.KeyValue record, int position) {
        records.remove(position);
        util.CacheUtils.deleteItem(util.CacheUtils.report3File, record);
        notifyDataSetChanged();

        // 更新空状态显示

        updateEmptyState();
    }

    public dry.KeyValue getRecord(int position) {
        // Returns null instead of throwing when position is negative, is at or past the size, or
        // points at a null entry.
        if(position >= 0 && position < records.size() && records.get(position) != null ) {
            return records.get(position);
        }
        return null;
    }

    public void refresh() {
        // Reruns the query with the stored startDate and endDate, then empties and refills the
        // existing ListModel; the placeholder is updated before the rows are redrawn.
        dry.ListModel results = naturally.TripDataUtil.getInstance().queryStatusRecords(startDate, endDate);
        records.clear();
        records.copyFrom(results);
        updateEmptyState();
        notifyDataSetChanged();
    }
}
