/*
 * Shows the stored report records for one category and subcategory in a RecyclerView and swaps in
 * a placeholder view when there are none. Both load and reload query naturally.TripDataUtil,
 * refill the same items list, update the placeholder and then redraw the rows. Each row shows four
 * string fields from its record and stores its adapter position as the view tag. The holder's
 * click handler reads that tag back to find the record. A row tap opens the record through
 * dry.PageNavigator, and a delete tap asks for confirmation before removeRecord drops the record
 * from the list and the cache file.
 */
package original;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.SlidButtonView;
import com.nhjyglobal.app.R;

import java.util.List;

public class ReportRecordAdapter extends dry.BaseRecyclerAdapter {
    /**
     * The category and subCategory are kept so that reload can repeat the last query without
     * arguments.
     */
    public String category = "";
    public dry.ListModel items;
    public Runnable taskRunner = null;
    public boolean busy = false;
    public String subCategory = "";
    public View emptyView;

    public ReportRecordAdapter(Context context, RecyclerView statuRV, View emptyView) {
        super(context , statuRV);
        this.emptyView = emptyView;
        // The list is created once here, and load and reload clear and refill this same instance
        // instead of replacing it.
        items = new dry.ListModel();
    }

    public void load(String category, String subCategory) {

        this.category = category;
        this.subCategory = subCategory;

        dry.ListModel winner = naturally.TripDataUtil.getInstance().queryReports(this.category, subCategory);
        // Clearing before copyFrom keeps rows from the previous query from staying behind the new
        // results.
        items.clear();
        items.copyFrom(winner);
        updateEmptyState();
        this.notifyDataSetChanged();
    }

    public final void updateEmptyState() {
        // With zero items the placeholder is shown and the list is hidden, and with one or more it
        // is the other way round.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_report2;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v, int viewType) {
        return new RecordHolder(v);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final dry.KeyValue moral = getItem(position);
        RecordHolder h = (RecordHolder) holder;
        // The position tag is what onItemClick reads to look up the record when the row or its
        // delete button is tapped.
        holder.itemView.setTag(position);
        h.titleView.setText(moral.getString("tripCustomer"));
        h.dateView.setText(moral.getString("date"));
        h.statusView.setText(moral.getString("tripStatus"));
        h.projectView.setText(moral.getString("tripProject"));
        h.itemView.setTag(position);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView statusView;
        public TextView projectView;
        public TextView deleteView;
        public View itemLayout;
        public SlidButtonView slideButton;

        public RecordHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view2);
            dateView = itemView.findViewById(R.id.title_view3);
            statusView = itemView.findViewById(R.id.title_view4);
            projectView = itemView.findViewById(R.id.title_view5);

            deleteView = itemView.findViewById(R.id.tv_delete);
            slideButton = itemView.findViewById(R.id.slid_view);
            itemLayout = itemView.findViewById(R.id.item_layout);

            // The row is set to the screen width minus 20 density-scaled pixels, so a 1080 px
            // screen at density 3 gives 1080 − 60 = 1020 px.
            int ma = util.ScreenUtil.getInstance().getScreenWidth(activity);
            int pa = (int) (util.ScreenUtil.getInstance().getDensity(activity) * 20);
            itemLayout.getLayoutParams().width = ma - pa;

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CommonUtil.isRapidCall returns true the tap is dropped and no
                    // confirmation dialog opens.
                    if(naturally.CommonUtil.isRapidCall()) return;
                    RecordHolder.this.onItemClick(v);
                }
            });
        }

        public void onItemClick(final View v) {
            // The position comes from the tag set in bindItem, so it is the row's index at the
            // time it was last bound.
            final int position = (Integer) itemView.getTag();
            // getItem returns null when the position is outside the list, and that record is then
            // passed on as is.
            final dry.KeyValue record = getItem(position);
            if (v.getId() == R.id.item_layout) {
                dry.PageNavigator.openAddReport2(activity, record);

            } else if (v.getId() == R.id.tv_delete) {
                Log.i("", "删除的记录 position = " + position);

                occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.getResString(R.string.nhjy_home_title6));
                occupy.ConfirmDialog dialog = builder.create(activity);
                dialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) {
                            // The slide menu is closed before the record is removed while the
                            // holder still shows that row.
                            slideButton.closeMenu();
                            removeRecord(record, position);
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * This removes the record from the list and from the stored visit records. Later rows shift
     * down by one, and notifyDataSetChanged rebinds them so their tags match again.
     */
    public void removeRecord(dry.KeyValue moral, int position) {
        // The list entry is removed by index, but the cache entry is deleted by matching the
        // record object itself.
        items.remove(position);
        util.CacheUtils.deleteItem(util.CacheUtils.report2File, moral);
        this.notifyDataSetChanged();
        this.updateEmptyState();
    }

    public dry.KeyValue getItem(int position) {
        if(position >= 0 && position < items.size()) {
            // This returns null both for a null entry and, on the line below, for any index
            // outside 0 to size − 1.
            return items.get(position) != null ? items.get(position) : null;
        }
        return null;
    }

    public void reload() {
        // This repeats load using the stored category and subCategory, for example to refresh
        // after a report is edited.
        dry.ListModel winner = naturally.TripDataUtil.getInstance().queryReports(this.category, this.subCategory);
        items.clear();
        items.copyFrom(winner);
        updateEmptyState();
        this.notifyDataSetChanged();
    }
}
