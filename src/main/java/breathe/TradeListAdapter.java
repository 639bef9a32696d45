/*
 * Shows trade records in a RecyclerView, one row per record loaded from the shared trade source
 * for the adapter's order type and status. The constructor and refresh both fill the record list
 * and then call refreshItems. A full bind writes the order id and then the trade fields through
 * bindTrade. Change notifications match records by an id field and pass the record itself as a
 * payload, so bindWithPayloads rewrites only the type, number and open-price views.
 */
package breathe;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import demonstration.RecordList;

import father.JetSelf;


import highly.AppState;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import law.BaseAdapter;

import newly.StringDecoder;

import suffer.ResUtils;

public class TradeListAdapter extends BaseAdapter {

    public String placeholder = StringDecoder.decode("", "");
    public int orderType;
    public int orderStatus;
    public boolean showTotal;
    public RecordList data;

    public Context context;

    /**
     * The records are loaded right away, so the list is filled before the first bind; orderType
     * and orderStatus are kept so refresh can run the same query again.
     */
    public TradeListAdapter(Context context, RecyclerView recyclerView, int orderType, int orderStatus, boolean showTotal) {
        super(context, recyclerView);
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.showTotal = showTotal;
        data = new RecordList();
        this.context = context;
        data.setItems(highway.TradeSource.getInstance().loadTrades(orderType, orderStatus));
        refreshItems();
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        JetSelf p = getItem(position);
        TradeViewHolder vh = (TradeViewHolder) holder;
        // The tag holds the adapter position and is set before the null check, so even an empty
        // row carries its position.
        vh.itemView.setTag(position);
        if (p == null) return;
        // The order id text is written only here and not in bindTrade, so payload updates leave it
        // unchanged.
        vh.orderIdView.setText(StringDecoder.decode("", "") + p.getInt(StringDecoder.decode("", "")));

        bindTrade(vh, p);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void refresh() {
        // The list is emptied and reloaded with the type and status saved by the constructor, and
        // the base adapter is then told to redraw.
        data.clear();

        data.setItems(highway.TradeSource.getInstance().loadTrades(orderType, orderStatus));
        refreshItems();
    }

    @Override
    public void bindWithPayloads(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is read; the change handlers below pass the record as the
        // payload, so it carries the fresh fields. The payload list must not be empty.
        JetSelf p = (JetSelf) payloads.get(0);
        TradeViewHolder vh = (TradeViewHolder) holder;
        if (p != null) {
            bindTrade(vh, p);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);

        if (detached) return;

        // Refresh only the row whose trade matches the changed id
        int total = data.size();
        for (int i = 0; i < total; i++) {
            // The argument is an id compared with each record's id field, not an adapter index: an
            // argument of 5 refreshes the row whose record id is 5, wherever that row sits. The
            // loop stops at the first match.
            if (data.get(i).getInt(StringDecoder.decode("", "")) == position) {
                notifyItemChanged(i, data.get(i));
                break;
            }

        }

    }

    public JetSelf getItem(int position) {
        // Returns null for an index outside 0 to size-1 or for a null entry, and bindHolder then
        // leaves the row unfilled.
        if (position < 0 || position >= data.size() || data == null || data.get(position) == null)
            return null;
        return data.get(position);
    }

    @Override
    public void onPositionsChanged(ArrayList<Integer> positions) {
        super.onPositionsChanged(positions);

        // A null or empty id list does nothing, and so does a detached adapter.
        if (detached || positions == null || positions.size() <= 0) return;

        int total = data.size();
        // Each record is checked against every id, so all matching rows are notified, not just the
        // first; an id listed twice notifies the same row twice.
        for (int i = 0; i < total; i++) {
            for (int j = 0; j < positions.size(); j++) {
                if (data.get(i).getInt(StringDecoder.decode("", "")) == positions.get(j)) {
                    notifyItemChanged(i, data.get(i));
                }
            }
        }
    }

    /**
     * Finds the row's child views once per holder. When the app typeface is set, it goes on the
     * open price, number and order id views but not on the type view.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder {

        public TextView openPriceView;
        public TextView orderIdView;

        public View contentView;

        public TextView typeView;
        public TextView numView;

        public View dividerView;

        public TradeViewHolder(View itemView) {
            super(itemView);

            openPriceView = itemView.findViewById(R.id.trade_open_price);
            orderIdView = itemView.findViewById(R.id.trade_order_id);
            contentView = itemView.findViewById(R.id.rl_content);

            typeView = itemView.findViewById(R.id.tv_trade_type);
            numView = itemView.findViewById(R.id.tv_trade_num);

            dividerView = itemView.findViewById(R.id.divide);

            if (AppState.instance().typeface != null) {
                openPriceView.setTypeface(AppState.instance().typeface);

                numView.setTypeface(AppState.instance().typeface);
                orderIdView.setTypeface(AppState.instance().typeface);
            }
        }


    }

    /**
     * Synchronized on the adapter, so binds from different threads run one at a time. A record
     * whose type field equals 1 shows the buy label in the rise color; any other value shows the
     * sale label in the fall color.
     */
    public final synchronized void bindTrade(TradeViewHolder vh, JetSelf p) {
        if (p.getInt(StringDecoder.decode("", "")) == 1) {
            vh.typeView.setText(ResUtils.getString(R.string.order_trade_type_buy_sim));
            vh.typeView.setTextColor(theme.ThemeManager.getInstance().riseColor);
        } else {
            vh.typeView.setText(ResUtils.getString(R.string.order_trade_type_sale_sim));
            vh.typeView.setTextColor(theme.ThemeManager.getInstance().fallColor);
        }

        vh.numView.setText(p.getString(StringDecoder.decode("", "")));

        vh.openPriceView.setText(p.getString(StringDecoder.decode("", "")));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new TradeViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_position_onkey_close;
    }
}
