/*
 * Shows records fetched from TripDataUtil under two filter strings in a RecyclerView, and swaps in
 * an empty view when there are none. Each row shows three record fields and stores its bound
 * position in the item view's tag. The click handlers read that tag back to find the record.
 * Tapping a row opens the record's page. The delete button asks for confirmation, then removes the
 * record from the in-memory list and the business cache file.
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

import dry.BaseRecyclerAdapter;
import dry.KeyValue;
import dry.ListModel;
import dry.PageNavigator;

import occupy.ConfirmDialog;
import naturally.CommonUtil;
import util.CacheUtils;
import naturally.TripDataUtil;
import util.ScreenUtil;

/**
 * 类描述： 记录列表 adapter
 */
public class TripRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Both filters start empty and are kept so reload can rerun the last query.
     */
    public String firstFilter = "";
    public String secondFilter = "";
    /**
     * The adapter keeps this one ListModel instance and refills it in place on each query rather
     * than replacing it.
     */
    public ListModel records;
    public View emptyView;
    public boolean editing = false;
    public KeyValue selected = null;

    public TripRecordAdapter(Context context, RecyclerView recyclerView, View view) {
        super(context, recyclerView);
        emptyView = view;
        records = new ListModel();
    }

    /**
     * Stores the filters, refills the list from a new query, and then updates the empty view
     * before the list redraws.
     */
    public void setFilters(String firstSting, String secondSting) {
        firstFilter = firstSting;
        secondFilter = secondSting;
        ListModel recordsData = TripDataUtil.getInstance().querySaleRecords(firstFilter, secondFilter);
        records.clear();
        records.copyFrom(recordsData);
        updateEmptyState();
        notifyDataSetChanged();
    }

    /**
     * With one or more records the list is shown and the empty view hidden. With zero records it
     * is the reverse.
     */
    public final void updateEmptyState() {
        if (records.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_report4;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new TripRecordAdapter.RecordViewHolder(itemView);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final KeyValue record = getRecord(position);
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // handleClick reads this tag back to locate the record, so it must match the current
        // position. notifyDataSetChanged after a removal rebinds rows and refreshes the tags.
        holder.itemView.setTag(position);
        viewHolder.customerText.setText(record.getString("tripCustomer"));
        viewHolder.statusText.setText(record.getString("tripStatus"));
        viewHolder.projectText.setText(record.getString("tripProject"));
        holder.itemView.setTag(position);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public SlidButtonView slidView;
        public TextView customerText, statusText, projectText, deleteButton;
        public View itemLayout;

        public RecordViewHolder(View view) {
            super(view);
            customerText = (TextView) view.findViewById(R.id.title_view2);
            statusText = (TextView) view.findViewById(R.id.title_view3);
            projectText = (TextView) view.findViewById(R.id.title_view4);
            deleteButton = (TextView) view.findViewById(R.id.tv_delete);
            slidView = (SlidButtonView) view.findViewById(R.id.slid_view);
            itemLayout = view.findViewById(R.id.item_layout);
            //设置显示删除的宽度
            ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
            // The row is sized to the screen width minus 20 dp. For example, 1080 px at density 3
            // gives 1080 - 60 = 1020 px.
            lp.width = ScreenUtil.getInstance().getScreenWidth(activity) - (int) (ScreenUtil.getInstance().getDensity(activity) * 20);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleClick(view);
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the delete button is guarded against rapid repeat taps; the row tap is
                    // not.
                    if (CommonUtil.isRapidCall()) {
                        return;
                    }
                    handleClick(v);
                }
            });
        }

        public void handleClick(View v) {
            // The position comes from the tag set in bindItem, not from the holder's adapter
            // position.
            int position = (int) itemView.getTag();
            final KeyValue record = getRecord(position);
            if (v.getId() == R.id.item_layout) {
                PageNavigator.openAddBussiness(activity, record);
            } else if (v.getId() == R.id.tv_delete) {//删除记录
                Log.i("", "删除的记录 position = " + position);
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.getResString(R.string.nhjy_home_title6));
                final ConfirmDialog dialog = builder.create(activity);
                final int pos = position;
                dialog.setCallback(new ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean positive) {
                        // Only a positive answer closes the slide menu and deletes. A negative
                        // answer leaves the row and its open menu unchanged.
                        if (positive) {
                            slidView.closeMenu();
                            removeRecord(record, pos);
                        }
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Removes by position from the in-memory list and deletes the record from the business cache
     * file. Removing the only remaining record leaves size 0, so updateEmptyState shows the empty
     * view.
     */
    public void removeRecord(KeyValue inspection, int pos) {
        records.remove(pos);
        CacheUtils.deleteItem(CacheUtils.bussinessFile, inspection);
        notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Returns null for any position outside the list. For example, position 3 with three records
     * returns null.
     */
    public KeyValue getRecord(int position) {
        if (position < 0 || position >= records.size()) {
            return null;
        }
        return records.get(position) == null ? null : records.get(position);
    }

    public void reload() {
        // The local variable shadows the field, which is why the refill below goes through
        // this.records.
        ListModel records = TripDataUtil.getInstance().querySaleRecords(firstFilter, secondFilter);
        this.records.clear();
        this.records.copyFrom(records);
        updateEmptyState();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Returns 0 when records is null.
        if (records != null) {
            return records.size();
        }
        return 0;
    }

}
