/*
 * Lists the positions fetched from the PositionRepository singleton for a fixed queryType and
 * queryStatus. The constructor and reload fill dataSource from the repository. bindItem writes
 * each row's order id text and product name. A tap on a row's content view is debounced and passed
 * to listener with the row's position and item. The position reaches the click handler through the
 * row's view tag, which bindItem sets.
 */
package tonight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class PositionListAdapter extends law.BaseRecyclerAdapter {

    public String placeholder = newly.StringDecoder.decode("", "");
    public demonstration.RecordList dataSource;
    public int queryType;
    public int queryStatus;
    public typical.JetSelf listener;

    public PositionListAdapter(Context cxt, RecyclerView rv, int queryType, int queryStatus, typical.JetSelf listener) {
        super(cxt, rv);
        this.queryType = queryType;
        this.queryStatus = queryStatus;
        this.listener = listener;
        dataSource = new demonstration.RecordList();
        // Runs the same query as reload, and the returned elements are added into the adapter's
        // own dataSource.
        List<father.JetSelf> list = highway.PositionRepository.getInstance().getPositions(queryType, queryStatus);
        dataSource.addAll(list);
        notifyDataChanged();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        father.JetSelf item = getItem(position);
        ItemHolder h = (ItemHolder) holder;
        // Stores the adapter position on the row so onItemClicked can look the item up; a recycled
        // row gets its tag overwritten on every bind.
        h.itemView.setTag(position);
        if (item != null) {
            // Puts a fixed label in front of the item's value for a fixed key.
            h.idView.setText(newly.StringDecoder.decode("", "") + item.getValue(newly.StringDecoder.decode("", "")));
            h.nameView.setText(highway.PositionRepository.getInstance().getProductName(item));
        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView idView;
        public View contentView;

        public ItemHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.pro_name_view);
            idView = view.findViewById(R.id.trade_order_id);
            contentView = view.findViewById(R.id.rl_content);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked();
                }
            });
        }

        /**
         * 选中
         */
        public void onItemClicked() {
            // Drops taps that ClickHelper reports as coming too soon after the previous one.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            // Reads the tag written in bindItem; getItem then returns null if that position is no
            // longer in range.
            int position = (int) itemView.getTag();
            father.JetSelf item = getItem(position);
            if (item != null && listener != null) {
                listener.ventrodorsal(position, item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while dataSource is null.
        if (dataSource != null) {
            return dataSource.size();
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position_id_list;
    }

    @Override
    public void reload() {
        // Clears before refilling so the list mirrors the repository instead of piling up
        // duplicates.
        dataSource.clear();
        List<father.JetSelf> list = highway.PositionRepository.getInstance().getPositions(queryType, queryStatus);
        dataSource.addAll(list);
        notifyDataChanged();
    }

    @Override
    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        father.JetSelf item = (father.JetSelf) payloads.get(0);
        ItemHolder h = (ItemHolder) holder;
    }

    /**
     * 取指定位置的 item，越界或为空时返回 null
     */
    public father.JetSelf getItem(int position) {
        // Returns null for any position outside 0..size-1, for example -1 or size itself, and for
        // a null entry.
        if (position >= 0 && position < dataSource.size() && dataSource != null && dataSource.get(position) != null) {
            return dataSource.get(position);
        }
        return null;
    }

    @Override
    public void removeItems(ArrayList<Integer> removeList) {
        super.removeItems(removeList);
    }
}
