/*
 * Shows the stored customer records in a RecyclerView, one swipeable row each, and swaps in a
 * placeholder view when the list is empty. refresh loads the records from
 * TripDataUtil.queryCustomers. bindItem stores each row's position as the item view's tag, and the
 * holder's click handling reads that tag back to find the record again. Tapping a row opens the
 * record with PageNavigator.openAddCustomer, while tapping delete asks for confirmation and then
 * removes the record from both the list and the customer cache file.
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

public class ReportOneAdapter extends dry.BaseRecyclerAdapter {
    /**
     * Backing list used by getItemCount, bindItem, getRecord, removeRecord and refresh; it starts
     * empty, so no rows show until refresh fills it.
     */
    public dry.ListModel records;
    public View emptyView;
    public dry.ResultListener callback = null;
    public boolean pending = false;

    public ReportOneAdapter(Context context, RecyclerView recyclerView, View emptyView) {
        super(context, recyclerView);
        this.emptyView = emptyView;
        records = new dry.ListModel();
    }

    /**
     * Shows exactly one of the two views: with one or more records the list is visible and the
     * placeholder is gone, and with zero records it is the reverse. It reads records, so call it
     * after the list has changed.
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

    /**
     * Returns the same ItemHolder type for every view type; viewType is not used.
     */
    @Override
    public ReportOneAdapter.ItemHolder createHolder(View view, int viewType) {
        return new ItemHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_report1;
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder viewHolder, List payloads) {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        dry.KeyValue record = getRecord(position);
        ReportOneAdapter.ItemHolder vary = (ReportOneAdapter.ItemHolder) viewHolder;
        // onItemClick later casts this tag back to int to look up the record for this row.
        viewHolder.itemView.setTag(position);
        // The three text views are filled from the record's tripCustomer, tripType and tripStatus
        // fields.
        vary.customerText.setText(record.getString("tripCustomer"));
        vary.typeText.setText(record.getString("tripType"));
        vary.statusText.setText(record.getString("tripStatus"));

        vary.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return records != null ? records.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView customerText;
        public TextView typeText;
        public TextView statusText;
        public TextView deleteView;
        public View itemLayout;
        public SlidButtonView slidView;

        public ItemHolder(View itemView) {
            super(itemView);
            customerText = itemView.findViewById(R.id.title_view2);
            typeText = itemView.findViewById(R.id.title_view3);
            statusText = itemView.findViewById(R.id.title_view4);

            deleteView = itemView.findViewById(R.id.tv_delete);
            slidView = (SlidButtonView)itemView.findViewById(R.id.slid_view);

            itemLayout = itemView.findViewById(R.id.item_layout);
            //条目宽度为屏幕宽度减去20dp
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            // For example, a 1080-pixel-wide screen with density 3.0 gives 1080 - (int)(3.0 * 20)
            // = 1020 pixels; the cast truncates, so density 2.625 subtracts 52 rather than 52.5.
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
                dry.PageNavigator.openAddCustomer(activity, record);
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
     * customer cache file, redraws all rows, and then updates the placeholder so that deleting the
     * last record shows it.
     */
    public void removeRecord(dry.KeyValue record, int position) {
        records.remove(position);
        util.CacheUtils.deleteItem(util.CacheUtils.customerFile, record);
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
        // Empties and refills the existing ListModel instead of replacing it, so every holder of
        // this object keeps seeing current data; the placeholder is updated before the rows are
        // redrawn.
        dry.ListModel results = naturally.TripDataUtil.getInstance().queryCustomers();
        records.clear();
        records.copyFrom(results);
        updateEmptyState();
        notifyDataSetChanged();
    }
}
