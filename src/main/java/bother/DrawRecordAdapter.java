/*
 * Supplies rows to a RecyclerView from a RecordList of father.JetSelf records through the
 * BaseRecyclerAdapter hooks. bindRecord fills each DrawItemHolder's text views from string fields
 * read with decoded keys. The mode string, fixed at construction, picks the status text and
 * decides whether the row's action button is wired and shown. A click on that button runs
 * deleteRecord, which asks RecordPresenter to cancel the record. On success, or on one particular
 * failure code, removeRecordById drops the row and swaps in the empty view once nothing remains.
 */
package bother;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ancient.RecordPresenter;
import demonstration.RecordList;
import highly.FontManager;
import highly.RequestCallback;
import hyh.ph.bn.R;
import law.BaseRecyclerAdapter;
import newly.StringDecoder;
import quit.NumberFormatter;
import suffer.ResUtils;
import tie.TimeConverter;
import recognize.ClickHelper;

import java.util.List;

public class DrawRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Compared with a decoded constant in both bindRecord and the holder constructor, so it must
     * be non-null or those equals calls throw.
     */
    public String mode;
    public View emptyView;
    public RecordPresenter presenter;
    /**
     * Created once in the constructor and then only cleared or appended to, never reassigned, so
     * getRecord's null check does not fire for this adapter.
     */
    public RecordList data;

    public DrawRecordAdapter(Activity activity, String mode, RecyclerView recyclerView, View emptyView) {
        super(activity, recyclerView);
        this.mode = mode;
        this.data = new RecordList();
        this.emptyView = emptyView;
        this.presenter = new RecordPresenter(activity);
    }

    /**
     * Returns null instead of throwing for any position outside the list. For example, with 3
     * records, position 3 or -1 gives null, and every caller checks for that.
     */
    public father.JetSelf getRecord(int position) {
        if (this.data == null || position < 0 || position >= this.data.size()) {
            return null;
        }
        return this.data.get(position);
    }

    public father.JetSelf getItem(int position) {
        return getRecord(position);
    }

    /**
     * Replaces the whole list.
     */
    public void setData(RecordList newData) {
        updateData(newData);
    }

    /**
     * Appends rather than replaces, because replaceData adds without clearing.
     */
    public void addData(RecordList newData) {
        replaceData(newData);
    }

    /**
     * Clears and refills the list, then redraws every row.
     */
    public void updateData(RecordList newData) {
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_draw_paying;
    }

    @Override
    public void init() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return new DrawItemHolder(view);
    }

    @Override
    public void onBindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindRecord(holder, position);
    }

    /**
     * The cast only works for holders made by onCreateItemHolder. Nothing is bound for a null
     * record, so a reused holder keeps its previous text.
     */
    public final void bindRecord(RecyclerView.ViewHolder holder, int position) {
        DrawItemHolder itemHolder = (DrawItemHolder) holder;
        father.JetSelf record = getRecord(position);
        if (record != null) {
            // Stores the bound position on the row so onActionClick can find its record later.
            // Rebinding after a reuse overwrites it.
            itemHolder.itemView.setTag(Integer.valueOf(position));
            itemHolder.idText.setText(StringDecoder.decode("", "") + record.getString(StringDecoder.decode("", "")));
            String timeText = TimeConverter.convertToLocalTime(record.getString(StringDecoder.decode("", "")));
            // replaceAll takes its first argument as a regular expression over the converted time
            // text.
            itemHolder.timeText.setText(timeText.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            itemHolder.preText.setText(NumberFormatter.format(record.getString(StringDecoder.decode("", "")), 2));
            itemHolder.priceText.setText(NumberFormatter.format(record.getString(StringDecoder.decode("", "")), 2));
            // In the matching mode, the button's visibility follows a boolean field of the record.
            // In any other mode the holder constructor has already hidden the button, and only the
            // status text is set.
            if (this.mode.equals(StringDecoder.decode("", ""))) {
                itemHolder.statusText.setText(ResUtils.getString(R.string.depo_ut_draw_list_title1));
                if (record.getBoolean(StringDecoder.decode("", ""))) {
                    itemHolder.actionButton.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.actionButton.setVisibility(View.GONE);
                }
            } else {
                itemHolder.statusText.setText(ResUtils.getString(R.string.depo_ut_draw_list_title4));
            }
        }
    }

    /**
     * Scans in order and removes only the first record whose decoded id field equals id, skipping
     * null entries. The empty-view switch runs even when no record matched, as long as the list is
     * empty.
     */
    public void removeRecordById(String id) {
        int i = 0;
        while (i < this.data.size()) {
            father.JetSelf record = this.data.get(i);
            if (record == null || !record.getString(StringDecoder.decode("", "")).equals(id)) {
                i++;
            } else {
                this.data.remove(i);
                notifyItemRemoved(i);
                // Rebinds every row after the removed one so their position tags shift down.
                // Removing index 1 from 5 records leaves 4, so rows 1 to 3 are refreshed. Without
                // this, later clicks would resolve to the wrong record.
                notifyItemRangeChanged(i, this.data.size() - i);
                break;
            }
        }
        if (this.data.size() < 1) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends newData to the current list and redraws all rows.
     */
    public void replaceData(RecordList newData) {
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemCount() {
        if (this.data != null) {
            return this.data.size();
        }
        return 0;
    }

    /**
     * host.showLoading is called before the request, and both callbacks end with host.hideLoading.
     * The record's decoded id field is sent to cancelRecord and later used to find the row to
     * remove.
     */
    public final void deleteRecord(final father.JetSelf record) {
        this.host.showLoading();
        this.presenter.cancelRecord(this.host, record.getString(StringDecoder.decode("", "")), new RequestCallback() {
            @Override
            public void onFailure(String responseCode, String errorMsg) {
                DrawRecordAdapter.this.host.showToast(errorMsg);
                // For one decoded response code the row is removed as on success, after the error
                // toast is shown. responseCode must be non-null here.
                if (responseCode.equals(StringDecoder.decode("", ""))) {
                    DrawRecordAdapter.this.removeRecordById(record.getString(StringDecoder.decode("", "")));
                }
                DrawRecordAdapter.this.host.hideLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                DrawRecordAdapter.this.host.showToast(ResUtils.getString(R.string.depo_depo_cancel_suc));
                DrawRecordAdapter.this.removeRecordById(record.getString(StringDecoder.decode("", "")));
                DrawRecordAdapter.this.host.hideLoading();
            }
        });
    }

    /**
     * Looks up the row's views once. When FontManager has a typeface loaded, it is applied to four
     * of them; the time text and the button keep their own.
     */
    public class DrawItemHolder extends RecyclerView.ViewHolder {
        public TextView actionButton;
        public TextView idText;
        public TextView preText;
        public TextView priceText;
        public TextView statusText;
        public TextView timeText;

        public DrawItemHolder(View view) {
            super(view);
            this.idText = (TextView) view.findViewById(R.id.tvItemId);
            this.timeText = (TextView) view.findViewById(R.id.tvItemTime);
            this.preText = (TextView) view.findViewById(R.id.tvItemPre);
            this.priceText = (TextView) view.findViewById(R.id.tvItemShouzhi);
            this.statusText = (TextView) view.findViewById(R.id.tvItemStatu);
            this.actionButton = (TextView) view.findViewById(R.id.tvItemBtn);
            if (FontManager.getInstance().typeface != null) {
                this.preText.setTypeface(FontManager.getInstance().typeface);
                this.priceText.setTypeface(FontManager.getInstance().typeface);
                this.statusText.setTypeface(FontManager.getInstance().typeface);
                this.idText.setTypeface(FontManager.getInstance().typeface);
            }
            // The click listener is attached only in the matching mode. In any other mode the
            // button stays hidden and never calls deleteRecord.
            if (DrawRecordAdapter.this.mode.equals(StringDecoder.decode("", ""))) {
                this.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DrawItemHolder.this.onActionClick(view);
                    }
                });
            } else {
                this.actionButton.setVisibility(View.GONE);
            }
        }

        /**
         * Ignores clicks for which ClickHelper.isFastClick() is true. It reads the position from
         * the tag set in bindRecord and lets getRecord reject a stale position before deleting.
         */
        public void onActionClick(View view) {
            if (!ClickHelper.isFastClick()) {
                int position = ((Integer) this.itemView.getTag()).intValue();
                final father.JetSelf record = DrawRecordAdapter.this.getRecord(position);
                if (record != null && view.getId() == R.id.tvItemBtn) {
                    DrawRecordAdapter.this.deleteRecord(record);
                }
            }
        }
    }
}
