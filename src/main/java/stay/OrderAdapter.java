/*
 * Shows a list of orders in a RecyclerView, loaded from highway.OrderStore for one type and status
 * pair. Rows are father.JetSelf records kept in a demonstration.RecordList. bindView fills the
 * fixed order fields and hands off to bindStatus, which picks the status text, colours and failure
 * notes from numeric fields of the record. The update callbacks match changed ids against a field
 * of each order and call notifyItemChanged with the record as payload, so bindPayloads redoes only
 * the status part. reload and refreshAll refill or rewrite the list and then call notifyChanged.
 */
package stay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;
import highly.MessageStore;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import suffer.ResUtils;

public class OrderAdapter extends law.BaseRecyclerAdapter {
    /**
     * type and status are the filter passed to OrderStore.getOrders in both the constructor and
     * reload, so changing them has no effect until the next reload.
     */
    public int type;
    public int status;

    public String tag = newly.StringCodec.decode("", "");

    /**
     * Backing list for every position-based lookup: getItemCount, getItem and both update handlers
     * index into it.
     */
    public demonstration.RecordList orders;

    /**
     * Kept for resolving colours in bindStatus.
     */
    public Context context;

    public OrderAdapter(Context context,
                        RecyclerView recyclerView,
                        int type, int status) {
        super(context, recyclerView);
        this.type = type;
        this.status = status;
        orders = new demonstration.RecordList();
        this.context = context;
        // The store's current orders are added into this adapter's own list, so orders the store
        // gains later appear only after reload.
        orders.addAll(highway.OrderStore.getInstance().getOrders(this.type, this.status));
        notifyChanged();
    }

    @Override
    public int getLayoutId() {
        // OrderViewHolder looks up its views by id in this layout, so those ids must exist in it.
        return R.layout.list_item_position_onkey_create;
    }


    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        final father.JetSelf order = getItem(position);
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // The tag holds the position at bind time and is not updated if rows move without a
        // rebind.
        viewHolder.itemView.setTag(position);
        // getItem returns null for an out-of-range position, and such a row keeps the text from
        // its previous binding.
        if (order != null) {
            // Both id views get a fixed prefix followed by a numeric field of the record;
            // bindStatus then hides orderId again unless the failure branch shows it.
            viewHolder.orderId.setText(newly.StringCodec.decode("", "")
                    + order.getNumber(newly.StringCodec.decode("", "")));
            viewHolder.orderId1.setText(newly.StringCodec.decode("", "")
                    + order.getNumber(newly.StringCodec.decode("", "")));
            viewHolder.num.setText(order.getString(newly.StringCodec.decode("", "")));
            bindStatus(viewHolder, order);
        }
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is read. The update handlers pass the order record itself as the
        // payload, so this cast holds for those calls. A partial rebind touches only status views,
        // leaving the id and num text from the last full bind.
        father.JetSelf order = (father.JetSelf) payloads.get(0);
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        if (order != null) {
            bindStatus(viewHolder, order);
        }
    }

    @Override
    public void onItemsUpdated(ArrayList<Integer> positionList) {
        super.onItemsUpdated(positionList);
        // Updates that arrive while paused is set are dropped here, not queued.
        if (!paused) {
            if (positionList != null && positionList.size() > 0) {
                int size = orders.size();
                // Every order is compared with every changed id, and a match is notified once per
                // matching entry. For example, with ids [7, 7] and order 1 holding 7,
                // notifyItemChanged(1) runs twice.
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < positionList.size(); j++) {
                        int pos = positionList.get(j);
                        if (orders.get(i).getNumber(newly.StringCodec.decode("", "")) == pos) {
                            notifyItemChanged(i, orders.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets one int field to 2 and one string field to the given status as text on every loaded
     * order, then redraws all rows; status 5 is stored as "5".
     */
    public void refreshAll(int status) {

        Iterator iterator = orders.getAll().iterator();

        // The outer loop body runs only once: after the iterator is drained it notifies and
        // returns.
        while (true) {
            while (iterator.hasNext()) {
                father.JetSelf order = (father.JetSelf) iterator.next();
                order.putInt(newly.StringCodec.decode("", ""), 2);

                order.putString(newly.StringCodec.decode("", ""), "" + status);

            }

            notifyChanged();
            return;
        }
    }

    @Override
    public void onItemUpdated(int positionId) {
        // Stops at the first order whose id field matches, so with duplicate ids only the lowest
        // index is refreshed, unlike onItemsUpdated.
        super.onItemUpdated(positionId);
        if (!paused) {
            int size = orders.size();

            for (int i = 0; i < size; ++i) {
                if (orders.get(i).getNumber(newly.StringCodec.decode("", "")) == positionId) {
                    notifyItemChanged(i, orders.get(i));
                    return;
                }
            }
        }

    }

    /**
     * 根据key查询数据
     */
    public father.JetSelf findByKey(int key) {
        // Linear scan in list order that returns the first match, or null when nothing matches or
        // the list is empty.
        father.JetSelf result = null;

        Iterator iterator = orders.getAll().iterator();

        while (iterator.hasNext()) {
            father.JetSelf order = (father.JetSelf) iterator.next();
            if (key == order.getNumber(newly.StringCodec.decode("", ""))) {
                result = order;
                break;
            }
        }

        return result;
    }

    public father.JetSelf getItem(int position) {
        // Returns null rather than throwing for a negative or too-large position.
        return position >= 0 && position < orders.size() && orders != null && orders.get(position) != null ? orders.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    public String getFirstTag() {
        // Reads a string field from the list's header record, and falls back to an empty string
        // when there is no header.
        return orders != null && orders.header != null ? orders.header.getString(newly.StringCodec.decode("", "")) : "";
    }

    @Override
    public void reload() {
        // Clearing before refilling keeps records from an earlier load from being duplicated.
        orders.clear();
        orders.addAll(highway.OrderStore.getInstance().getOrders(this.type, this.status));
        notifyChanged();
    }

    /**
     * 按订单状态设置状态文字、价格和失败提示
     */
    public final synchronized void bindStatus(OrderViewHolder holder, father.JetSelf order) {
        // Called on every status bind, including the partial ones from bindPayloads.
        bindMonitor.onBind();
        // Holders are recycled, so every row starts from this baseline: orderId and both fail
        // views hidden, both layouts shown. Without it, a row reused from a failed order would
        // keep showing its failure text. If no branch below matches, the row keeps this baseline
        // and its old status text.
        holder.orderId.setVisibility(View.GONE);
        holder.fail1.setVisibility(View.GONE);
        holder.fail2.setVisibility(View.GONE);
        holder.closeLayout.setVisibility(View.VISIBLE);
        holder.createLayout.setVisibility(View.VISIBLE);

        // Branches are tested in order and only the first match runs; each later branch pairs a
        // check for 1 with a second numeric check.
        if (order.getNumber(newly.StringCodec.decode("", "")) == 0) {
            holder.statusView.setText(ResUtils.getString(R.string.order_onekey_result_title2));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_a));
            holder.closePrice.setText(newly.StringCodec.decode("", ""));
            holder.price.setText(newly.StringCodec.decode("", ""));
            holder.num2.setText(newly.StringCodec.decode("", ""));
            holder.orderId2.setText(newly.StringCodec.decode("", ""));

        } else if (order.getNumber(newly.StringCodec.decode("", "")) == 1
                && order.getNumber(newly.StringCodec.decode("", "")) == 0) {

            holder.statusView.setText(ResUtils.getString(R.string.order_onekey_result_title2));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_a));
            holder.closePrice.setText(order.getString(newly.StringCodec.decode("", "")));
            holder.num2.setText(newly.StringCodec.decode("", ""));
            holder.price.setText(newly.StringCodec.decode("", ""));
            holder.orderId2.setText(newly.StringCodec.decode("", ""));
        } else if (order.getNumber(newly.StringCodec.decode("", "")) == 2) {


            // Failure branch: shows orderId and both fail views, and hides both layouts.
            holder.closePrice.setText(newly.StringCodec.decode("", ""));

            holder.statusView.setText(ResUtils.getString(R.string.order_onekey_result_title1));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_b));
            holder.price.setText(newly.StringCodec.decode("", ""));
            holder.orderId2.setText(newly.StringCodec.decode("", ""));
            holder.num2.setText(newly.StringCodec.decode("", ""));

            holder.orderId.setVisibility(View.VISIBLE);
            // The message is looked up by a string code stored on the order and placed before a
            // fixed suffix, so message "X" shows as "X" followed by the title3 text.
            String errMsg = MessageStore.getInstance().getMessages()
                    .optString(order.getString(newly.StringCodec.decode("", "")));


            String text = errMsg + ResUtils.getString(R.string.order_onekey_result_title3);
            holder.fail1.setText(text);
            holder.fail1.setVisibility(View.VISIBLE);
            holder.fail2.setVisibility(View.VISIBLE);

            // The background is set to transparent explicitly because the last branch gives fail2
            // a drawable background that a recycled row would otherwise keep.
            holder.fail2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.fail2.setTextColor(context.getResources().getColor(R.color.color_b));
            holder.fail2.setText(ResUtils.getString(R.string.order_onekey_create_fail1));
            // Puts the icon in the left slot; 0 in the other slots means no drawable.
            holder.fail2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.position_create_new_order, 0, 0, 0);
            holder.closeLayout.setVisibility(View.GONE);
            holder.createLayout.setVisibility(View.GONE);

        } else if (order.getNumber(newly.StringCodec.decode("", "")) == 1
                && order.getNumber(newly.StringCodec.decode("", "")) == 1) {

            // Success branch: fills close price, price, num2 and a prefixed id from order fields,
            // and the fail views stay hidden from the reset.
            holder.statusView.setText(ResUtils.getString(R.string.order_onekey_result_title));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_a));
            holder.closePrice.setText(order.getString(newly.StringCodec.decode("", "")));
            holder.price.setText(order.getString(newly.StringCodec.decode("", "")));
            holder.num2.setText(order.getString(newly.StringCodec.decode("", "")));
            holder.orderId2.setText(newly.StringCodec.decode("", "")
                    + order.getNumber(newly.StringCodec.decode("", "")));
        } else if (order.getNumber(newly.StringCodec.decode("", "")) == 1
                && order.getNumber(newly.StringCodec.decode("", "")) == 2) {

            holder.statusView.setText(ResUtils.getString(R.string.order_onekey_result_title1));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_b));
            holder.closePrice.setText(order.getString(newly.StringCodec.decode("", "")));
            holder.price.setText(newly.StringCodec.decode("", ""));
            holder.orderId2.setText(newly.StringCodec.decode("", ""));
            holder.num2.setText(newly.StringCodec.decode("", ""));

            // In this branch only fail2 is shown, in a warning style with an icon; createLayout is
            // hidden while closeLayout stays visible from the reset.
            String errMsg = MessageStore.getInstance().getMessages()
                    .optString(order.getString(newly.StringCodec.decode("", "")));
            String text = errMsg + ResUtils.getString(R.string.order_onekey_result_title4);
            holder.fail2.setText(text);
            holder.fail2.setVisibility(View.VISIBLE);
            // This background is not cleared by the reset, but fail2 is hidden there, so only the
            // failure branch, which shows fail2, needs to reset it.
            holder.fail2.setBackgroundResource(R.drawable.register_user_bg1);
            holder.fail2.setTextColor(context.getResources().getColor(R.color.color_ED9D00));
            holder.fail2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_icon_kyc_tips, 0, 0, 0);
            holder.createLayout.setVisibility(View.GONE);
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView price;
        public TextView orderId;
        public TextView orderId1;
        public TextView orderId2;
        public View content;
        public TextView statusView;
        public TextView num;
        public TextView num2;
        public TextView closePrice;
        public TextView fail1;
        public TextView fail2;
        public View divide;
        public View divider;
        public View closeLayout;
        public View createLayout;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // The casts assume these ids are TextViews in the row layout.
            price = (TextView) itemView.findViewById(R.id.trade_create_price);
            orderId = (TextView) itemView.findViewById(R.id.trade_order_id);
            orderId1 = (TextView) itemView.findViewById(R.id.trade_order_id1);
            orderId2 = (TextView) itemView.findViewById(R.id.trade_order_id2);
            content = itemView.findViewById(R.id.rl_content);
            statusView = (TextView) itemView.findViewById(R.id.trade_status);
            num = (TextView) itemView.findViewById(R.id.tv_trade_num);
            num2 = (TextView) itemView.findViewById(R.id.tv_trade_num2);
            closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);
            fail1 = (TextView) itemView.findViewById(R.id.trade_fail1);
            fail2 = (TextView) itemView.findViewById(R.id.trade_fail2);
            divide = itemView.findViewById(R.id.divide);
            divider = itemView.findViewById(R.id.trade_divider);
            closeLayout = itemView.findViewById(R.id.close_layout);
            createLayout = itemView.findViewById(R.id.create_layout);

            // The custom typeface is applied only once it has been loaded, and only to the number
            // and id views; status and failure text keep the default.
            if (FontManager.getInstance().typeface != null) {
                price.setTypeface(FontManager.getInstance().typeface);
                closePrice.setTypeface(FontManager.getInstance().typeface);
                num.setTypeface(FontManager.getInstance().typeface);
                num2.setTypeface(FontManager.getInstance().typeface);
                orderId.setTypeface(FontManager.getInstance().typeface);
                orderId1.setTypeface(FontManager.getInstance().typeface);
                orderId2.setTypeface(FontManager.getInstance().typeface);
            }

        }
    }

    /** 当前列表各项的 JSON 数组，随列表请求发出。 */
    public String getItemsJson() {
        // Built from the current items on each call, so it reflects any refreshAll or reload done
        // before.
        return demonstration.RecordList.toJson(orders.getItems());
    }
}
