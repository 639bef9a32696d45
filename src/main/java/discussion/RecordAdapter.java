/*
 * Binds a list of records to RecyclerView rows through an adapter built on
 * law.BaseRecyclerAdapter. getLayoutId names the row layout, onCreateViewHolder wraps a row view
 * in a RecordHolder, and onBindItem hands binding to bindItem, which fills the row from the record
 * at that position. Rows come from the records list, which setData replaces and addData extends,
 * each followed by a full redraw. The mode given to the constructor decides, both when a holder is
 * built and on every bind, whether the title, amount and address columns are filled.
 */
package discussion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppManager;

import hyh.ph.bn.R;

import java.util.List;

import tie.TimeFormatter;

public class RecordAdapter extends law.BaseRecyclerAdapter {
    /**
     * Display mode; 1 and 2 set a title and fill the num and address columns, while any other
     * value leaves those views untouched.
     */
    public int mode = 0;
    /**
     * Backing rows; setData and addData put entries into this same instance rather than swapping
     * in the caller's list.
     */
    public demonstration.RecordList records = new demonstration.RecordList();

    public RecordAdapter(Activity activity, RecyclerView recyclerView, int mode) {
        super(activity, recyclerView);
        this.mode = mode;
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        // getItem returns null for an out-of-range position, so the row is left as it is instead
        // of throwing.
        father.JetSelf record = getItem(position);
        if (record == null) {
            return;
        }
        // Tagging the row with its position lets code holding only the view find the record
        // through getItem; it is rewritten on every bind because holders are recycled.
        recordHolder.itemView.setTag(position);
        recordHolder.type.setText(record.getString(newly.StringDecoder.decode("", "")));
        // The raw time field is formatted by TimeFormatter, then a decoded pattern in the result
        // is replaced by a decoded substitute before display.
        String time = TimeFormatter.format(record.getString(newly.StringDecoder.decode("", "")));
        recordHolder.time.setText(time.replaceAll(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")));
        // Amounts are formatted with NumberFormatter to two decimal places.
        recordHolder.charge.setText(quit.NumberFormatter.format(record.getString(newly.StringDecoder.decode("", "")), 2));
        // Modes 1 and 2 read the same decoded keys into num and address; with any other mode those
        // two views keep their previous text.
        if (this.mode == 1) {
            recordHolder.num.setText(quit.NumberFormatter.format(record.getString(newly.StringDecoder.decode("", "")), 2));
            recordHolder.address.setText(record.getString(newly.StringDecoder.decode("", "")));
        } else if (this.mode == 2) {
            recordHolder.num.setText(quit.NumberFormatter.format(record.getString(newly.StringDecoder.decode("", "")), 2));
            recordHolder.address.setText(record.getString(newly.StringDecoder.decode("", "")));
        }
        // The status code is compared with five decoded values, each mapped to its own status
        // string resource; an empty or unmatched status leaves the status view unchanged.
        String status = record.getString(newly.StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(status)) {
            if (status.equals(newly.StringDecoder.decode("", ""))) {
                recordHolder.status.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_status0));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                recordHolder.status.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_status1));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                recordHolder.status.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_status2));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                recordHolder.status.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_status3));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                recordHolder.status.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_status4));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        demonstration.RecordList list = this.records;
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces every row: existing entries are cleared before the new ones are added, then the
     * whole list is redrawn.
     */
    public void setData(demonstration.RecordList data) {
        this.records.clear();
        this.records.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and redraws the entire list rather than only the inserted
     * range.
     */
    public void addData(demonstration.RecordList data) {
        this.records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
    }

    /**
     * Bounds-checked lookup: a null list, a negative position or one at or past the size gives
     * null, which bindItem treats as nothing to draw.
     */
    public father.JetSelf getItem(int position) {
        demonstration.RecordList list = this.records;
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        } else {
            return this.records.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row keeps its id only while nothing is inserted or removed ahead
        // of it.
        return (long) position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new RecordHolder(itemView);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_depo_ut_record1;
    }

    /**
     * Holds the row's text views; it is an inner class because its constructor reads the adapter's
     * mode.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView address;
        public TextView charge;
        public TextView num;
        public TextView status;
        public TextView time;
        public TextView title;
        public TextView type;

        public RecordHolder(View itemView) {
            super(itemView);
            this.type = (TextView) itemView.findViewById(R.id.tvItemType);
            this.address = (TextView) itemView.findViewById(R.id.tvItemAddress);
            this.time = (TextView) itemView.findViewById(R.id.tvItemTime);
            this.num = (TextView) itemView.findViewById(R.id.tvItemNum);
            this.charge = (TextView) itemView.findViewById(R.id.tvItemCharge);
            this.status = (TextView) itemView.findViewById(R.id.tvItemStatus);
            this.title = (TextView) itemView.findViewById(R.id.tvItem_title1);
            // The title is chosen once, when the holder is created, so changing mode later does
            // not retitle holders that already exist.
            if (RecordAdapter.this.mode == 1) {
                this.title.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_title4));
            } else if (RecordAdapter.this.mode == 2) {
                this.title.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_record_title7));
            }
            // When the app has a shared typeface, it is applied to the num, charge and address
            // fields only.
            if (AppManager.getInstance().typeface != null) {
                this.num.setTypeface(AppManager.getInstance().typeface);
                this.charge.setTypeface(AppManager.getInstance().typeface);
                this.address.setTypeface(AppManager.getInstance().typeface);
            }
        }
    }
}
