/*
 * RecyclerView adapter that lists orders fetched from OrderStore by type and status, shown in
 * either closed or open mode. The constructor and reloadData fill dataSet from query(type, status)
 * and call refreshList. bindItem writes the order id and divider and then delegates to bindStatus
 * for the remaining fields. onOrderChanged and onOrdersChanged find rows by order id and call
 * notifyItemChanged with the record as payload. That payload reaches bindPayloads, which reruns
 * only bindStatus. Both change handlers do nothing while the inherited paused flag is set.
 */
package aware;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

/**
 * 描述：持仓列表适配器
 */
public class OrderPositionAdapter extends law.BaseRecyclerAdapter{

    /**
     * type and status are the filters passed to OrderStore.query. isClosed picks the closed-order
     * layout in bindStatus and the divider rule in bindItem.
     */
    public int type;
    public int status;
    public boolean isClosed;
    public demonstration.RecordList dataSet;
    public String placeholder = newly.StringCodec.decode("", "");
    public Context context;

    public OrderPositionAdapter(Context context,
                                RecyclerView recyclerView,
                                int type,
                                int status,
                                boolean isClosed) {
        super(context, recyclerView);
        this.type = type;
        this.status = status;
        this.isClosed = isClosed;
        this.dataSet = new demonstration.RecordList();
        this.context = context;
        // Filled once at construction. Later store changes appear only through reloadData.
        dataSet.addAll(highway.OrderStore.getInstance()
                .query(type, status));
        refreshList();
    }

    /**
     * Changes every record in place, setting one int field to 2 and one string field to the given
     * type as text, then redraws. Nothing is re-queried from the store.
     */
    public void refresh(int type) {
        for (father.JetSelf entity : this.dataSet.records()) {
            entity.putInt(newly.StringCodec.decode("", ""), 2);
            entity.putString(newly.StringCodec.decode("", ""),
                    "" + type);
        }
        refreshList();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        OrderViewHolder holder = new OrderViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_position_onkey_close2;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder,
                                 int position) {
        final father.JetSelf data = getItem(position);
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // Stores the adapter position on the row view for later lookup.
        viewHolder.itemView.setTag(position);
        if (data != null) {
            viewHolder.tvOrderId.setText(ResUtils.get(R.string.order_title_position_id2)
                    + newly.StringCodec.decode("", "")
                    + data.getInt(newly.StringCodec.decode("", "")));
            bindStatus(viewHolder, data);
        }
        // In closed mode every row shows its divider. Otherwise only the last row hides it: with 3
        // items, rows 0 and 1 show it and row 2 hides it.
        if (isClosed || position != getItemCount() - 1) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

    public final synchronized void bindStatus(OrderViewHolder viewHolder,
                                         final father.JetSelf data) {
        bindHelper.prepare();
        viewHolder.tvTradeNum.setText(data.getString(newly.StringCodec.decode("", "")));
        viewHolder.tvOpenPrice.setText(data.getString(newly.StringCodec.decode("", "")));
        // In closed mode, status codes 0, 1 and 2 each pick their own text, color and close-price
        // value. A code outside 0 to 2 sets none of these here.
        if (isClosed) {
            if (data.getInt(newly.StringCodec.decode("", "")) == 0) {
                viewHolder.tvStatus.setText(ResUtils.get(R.string.order_title_close_status3));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_c));
                viewHolder.tvClosePrice.setText(newly.StringCodec.decode("", ""));
            } else if (data.getInt(newly.StringCodec.decode("", "")) == 1) {
                viewHolder.tvStatus.setText(ResUtils.get(R.string.order_title_close_status1));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_chart_a));
                viewHolder.tvClosePrice.setText(data.getString(newly.StringCodec.decode("", "")));
            } else if (data.getInt(newly.StringCodec.decode("", "")) == 2) {
                viewHolder.tvClosePrice.setText(newly.StringCodec.decode("", ""));
                // Fills the status string resource with a text field from the record.
                viewHolder.tvStatus.setText(ResUtils.format(R.string.order_title_close_status2,
                        "" + data.getString(newly.StringCodec.decode("", ""))));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_chart_b));
            }
        } else {
            // In open mode there is no close price, and the status view is blanked and hidden.
            viewHolder.tvClosePrice.setText(newly.StringCodec.decode("", ""));
            viewHolder.tvStatus.setText(newly.StringCodec.decode("", ""));
            viewHolder.tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder,
                                  List payloads) {
        // Expects at least one payload, the record that the change handlers pass to
        // notifyItemChanged. Only status fields are rebound, and the order id and divider are left
        // untouched.
        father.JetSelf data = (father.JetSelf) payloads
                .get(0);
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        if (data != null) {
            bindStatus(viewHolder, data);
        }
    }

    @Override
    public void onOrdersChanged(ArrayList<Integer> orderIdArrs) {
        super.onOrdersChanged(orderIdArrs);
        // While paused, change events are skipped and rows keep their old binding until rebound.
        if (this.paused) {
            return;
        }
        if (orderIdArrs != null && orderIdArrs.size() > 0) {
            // Checks every row against every changed id. A row whose id appears twice in the list
            // is notified twice.
            for (int j = 0, len = dataSet.size(); j < len; j++) {
                for (int i = 0; i < orderIdArrs.size(); i++) {
                    if (dataSet.get(j).getInt(
                            newly.StringCodec.decode("", "")) == orderIdArrs.get(i)) {
                        notifyItemChanged(j, dataSet.get(j));
                    }
                }
            }
        }
    }

    public father.JetSelf getItem(int position) {
        // Out-of-range positions yield null, and bindItem then skips the text fields.
        if (position < 0 || position >= this.dataSet.size()) {
            return null;
        }
        if (this.dataSet == null
                || this.dataSet.get(position) == null) {
            return null;
        }
        return (father.JetSelf) this.dataSet
                .get(position);
    }

    @Override
    public int getItemCount() {
        if (dataSet != null) {
            return dataSet.size();
        }
        return 0;
    }

    @Override
    public void reloadData() {
        this.dataSet.clear();
        dataSet.addAll(highway.OrderStore.getInstance()
                .query(type, status));
        refreshList();
    }

    @Override
    public void onOrderChanged(int orderId) {
        super.onOrderChanged(orderId);
        if (this.paused) {
            return;
        }
        for (int i = 0, len = dataSet.size(); i < len; i++) {
            if (dataSet.get(i).getInt(
                    newly.StringCodec.decode("", "")) == orderId) {
                notifyItemChanged(i, dataSet.get(i));
                // Stops at the first match, so only the first row carrying that id is refreshed.
                break;
            }
        }
    }

    /**
     * 描述：View Holder for the RecyclerView.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView tvOpenPrice;
        public TextView tvOrderId;
        public TextView tvStatus;
        public TextView tvClosePrice;
        public View rlContent;
        public TextView tvTradeNum;
        public View divider;

        public OrderViewHolder(View view) {
            super(view);
            tvOpenPrice =  view.findViewById(R.id.trade_open_price);
            tvOrderId =  view
                    .findViewById(R.id.trade_order_id);
            rlContent =  view.findViewById(R.id.rl_content);
            tvStatus = view
                    .findViewById(R.id.trade_status);
            tvTradeNum =  view.findViewById(R.id.tv_trade_num);
            divider = view.findViewById(R.id.divide);
            tvClosePrice =  view
                    .findViewById(R.id.trade_close_price);

            // The shared typeface is applied only when FontManager has one, and only to the four
            // numeric text views. The status view keeps the layout's font.
            if(FontManager.getInstance().typeface
                    != null){
                tvOpenPrice.setTypeface(FontManager.getInstance().typeface);
                tvClosePrice.setTypeface(FontManager.getInstance().typeface);
                tvTradeNum.setTypeface(FontManager.getInstance().typeface);
                tvOrderId.setTypeface(FontManager.getInstance().typeface);
            }
        }
    }

    /**
     * 读取数据集头部记录中的文本，没有时返回空串
     */
    public String getTitle() {
        if (dataSet != null && dataSet.header != null) {
            return dataSet.header.getString(newly.StringCodec.decode("", ""));
        }
        return "";
    }

    /** 当前列表各项的 JSON 数组，随列表请求发出。 */
    public String getItemsJson() {
        return demonstration.RecordList.toJson(dataSet.records());
    }
}
