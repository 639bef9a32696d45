/*
 * Binds a RecordList to a RecyclerView of single-text rows. Each row shows a string read from the
 * record at its position and stores that position as its tag. A tap on the row's inner item_layout
 * passes the position and the record to the OnItemClickListener. A null data source is treated as
 * an empty list.
 */
package character;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;
import newly.StringDecoder;
import typical.OnItemClickListener;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    public LayoutInflater inflater = null;
    public demonstration.RecordList dataSource;
    public OnItemClickListener listener = null;

    public ItemListAdapter(Activity activity, demonstration.RecordList source, OnItemClickListener listener) {
        inflater = activity.getLayoutInflater();
        this.dataSource = source;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null source counts as zero rows, so the list shows nothing instead of failing.
        if (dataSource != null) {
            return dataSource.size();
        }
        return 0;
    }

    /**
     * Gives null for a missing source or an out-of-range position, unlike titleAt, which gives an
     * empty string in the same cases. The string is fetched with a key built by StringDecoder.
     */
    public String findTitle(int position) {
        if (dataSource != null && position >= 0 && position < dataSource.size()) {
            return dataSource.get(position).getString(StringDecoder.decode("", ""));
        }
        return null;
    }

    public String titleAt(int idx) {
        if (dataSource != null && idx >= 0 && idx < dataSource.size()) {
            return dataSource.get(idx).getString(StringDecoder.decode("", ""));
        }
        return "";
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The null check skips only rows whose record yields a null string; an out-of-range
        // position gets an empty title from titleAt.
        String title = titleAt(position);
        if (title != null) {
            // the position is read back when the row is clicked
            holder.itemView.setTag(position);
            holder.titleView.setText(title);
        }
    }

    @Override
    public ItemListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_system_arraw, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ItemViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.item_title);
            // The listener is attached to item_layout inside the row, while the position is read
            // from the row view's own tag.
            view.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemViewHolder.this.handleClick(v);
                }
            });
        }

        public void handleClick(View view) {
            if(listener != null) {
                // Depends on onBindViewHolder having stored the position as the row's tag; the
                // record is then fetched again from dataSource by that index.
                int idx = (int)itemView.getTag();
                listener.onItemClick(idx, dataSource.get(idx));
            }
        }
    }
}
