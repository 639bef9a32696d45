/*
 * RecyclerView adapter that lists the order records OrderStore returns for one order type and
 * status. onBindViewHolder fills a row from the record at that position. bindPayload rebinds from
 * a record passed as a change payload. onItemUpdated and onItemsUpdated find rows by order id and
 * post those payloads while the adapter is not paused. hideLastDivider also switches between a
 * coloured status label and a hidden one.
 */
package send;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

public class OrderListAdapter extends law.BaseRecyclerAdapter {
    public demonstration.RecordList dataSet;
    public int orderType;
    public int orderStatus;
    public Context context;
    public String placeholder = newly.StringDecoder.decode("", "");
    public boolean hideLastDivider;

    public OrderListAdapter(Context context, RecyclerView recyclerView, int orderType, int orderStatus, boolean hideLastDivider) {
        super(context, recyclerView);
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.hideLastDivider = hideLastDivider;
        this.dataSet = new demonstration.RecordList();
        this.context = context;
        // The list is filled once here, and reload later replaces its contents from the same store
        // query.
        this.dataSet.addAll(highway.OrderStore.getInstance().getOrders(orderType, orderStatus));
        refreshList();

    }

    /**
     * Writes 2 and the given type as text into every record, then refreshes so the rows rebind.
     */
    public void updateAllStatus(int type) {
        for (father.JetSelf os : dataSet.getItems()) {
            os.putInt(newly.StringDecoder.decode("", ""), 2);
            os.putString(newly.StringDecoder.decode("", ""), type + "");
        }
        refreshList();
    }

    @Override
    public int getItemCount() {
        if (dataSet != null) {
            return dataSet.size();
        }
        return 0;
    }

    @Override
    public void reload() {
        // Clearing first keeps rows from a previous load from staying in the list.
        dataSet.clear();
        dataSet.addAll(highway.OrderStore.getInstance().getOrders(orderType, orderStatus));
        refreshList();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_position_onkey_modify;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        father.JetSelf os = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag holds the adapter position so views that read it can find the record.
        viewHolder.itemView.setTag(position);
        if (os != null) {
            viewHolder.orderIdText.setText(newly.StringDecoder.decode("", "") + os.getInt(newly.StringDecoder.decode("", "")));
            bindOrder(viewHolder, os);
        }

        // When hideLastDivider is false, the final row hides its divider. Every other case shows
        // it, which matters because holders are recycled.
        if (!hideLastDivider && position == getItemCount() - 1) {
            // 订单最后不显示 分割线
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public final synchronized void bindOrder(ViewHolder holder, father.JetSelf os) {
        bindHelper.onBind();
        {
            holder.numText.setText(os.getString(newly.StringDecoder.decode("", "")));
            holder.openPriceText.setText(os.getString(newly.StringDecoder.decode("", "")));
            holder.orderNameText.setText(os.getString(newly.StringDecoder.decode("", "")));

            holder.orderTimeText.setText(recording.TimeFormatter.getInstance().format(os.getInt(newly.StringDecoder.decode("", ""))));
            // Only the codes 0, 1 and 2 set a label. Any other value leaves whatever text and
            // colour the recycled holder had before.
            if (hideLastDivider) {
                if (os.getInt(newly.StringDecoder.decode("", "")) == 0) {
                    holder.statusText.setText(ResUtils.getString(R.string.order_title_modify_status3));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.color_c));
                } else if (os.getInt(newly.StringDecoder.decode("", "")) == 1) {
                    holder.statusText.setText(ResUtils.getString(R.string.order_title_modify_status1));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.color_chart_a));
                } else if (os.getInt(newly.StringDecoder.decode("", "")) == 2) {
                    holder.statusText.setText(ResUtils.formatString(R.string.order_title_modify_status2, os.getString(newly.StringDecoder.decode("", "")) + ""));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.color_chart_b));
                }
            } else {
                // Without the status feature the label is emptied and removed from layout.
                holder.statusText.setText(newly.StringDecoder.decode("", ""));
                holder.statusText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List partialUpdateList) {
        // Only the first payload is used. onItemsUpdated and onItemUpdated pass the row's record
        // as the payload.
        father.JetSelf os = (father.JetSelf) partialUpdateList.get(0);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (os != null) {
            bindOrder(viewHolder, os);
        }
    }

    @Override
    public void onItemsUpdated(ArrayList<Integer> ids) {
        super.onItemsUpdated(ids);
        // Every record is checked against every id, so a row matching several ids is notified once
        // per match.
        if (!this.paused && ids != null && ids.size() > 0) {
            final int length = dataSet.size();
            for (int i = 0; i < length; ++i) {
                for (int k = 0; k < ids.size(); ++k) {
                    if (dataSet.get(i).getInt(newly.StringDecoder.decode("", "")) == ids.get(k)) {
                        notifyItemChanged(i, dataSet.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onItemUpdated(int orderId) {
        super.onItemUpdated(orderId);
        if (!paused) {
            final int length = dataSet.size();
            for (int i = 0; i < length; ++i) {
                // The loop stops at the first row with this id, so later duplicates are not
                // notified.
                if (dataSet.get(i).getInt(newly.StringDecoder.decode("", "")) == orderId) {
                    notifyItemChanged(i, dataSet.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Linear search by order id, returning null when no record matches.
     */
    public father.JetSelf findItem(int clickId) {
        for (father.JetSelf os : dataSet.getItems()) {
            if (clickId == os.getInt(newly.StringDecoder.decode("", ""))) {
                return os;
            }
        }
        return null;
    }

    public father.JetSelf getItem(int position) {
        if (position < 0 || position >= dataSet.size() || dataSet == null || dataSet.get(position) == null) {
            // position越界
            return null;
        }
        return dataSet.get(position);
    }

    public String getHeaderText() {
        // Stays empty when there is no data set or no header record.
        String headerText = "";
        if (dataSet != null) {
            if (dataSet.header != null && dataSet.header != null) {
                headerText = dataSet.header.getString(newly.StringDecoder.decode("", ""));
            }
        }
        return headerText;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentLayout;
        public TextView statusText;
        public View divider;
        public TextView openPriceText;
        public TextView orderTimeText;
        public TextView orderIdText;
        public TextView orderNameText;
        public TextView numText;

        public ViewHolder(View convertView) {
            super(convertView);
            openPriceText = (TextView) convertView.findViewById(R.id.trade_open_price);
            orderIdText = (TextView) convertView.findViewById(R.id.trade_order_id);
            contentLayout = convertView.findViewById(R.id.rl_content);
            statusText = (TextView) convertView.findViewById(R.id.trade_status);
            numText = (TextView) convertView.findViewById(R.id.tv_trade_num);
            divider = convertView.findViewById(R.id.divide);
            orderNameText = (TextView) convertView.findViewById(R.id.trade_order_name);
            orderTimeText = (TextView) convertView.findViewById(R.id.trade_order_time);
            // The custom typeface is applied only when FontManager has one. The status and time
            // texts keep the layout font.
            if (FontManager.getInstance().typeface != null) {
                openPriceText.setTypeface(FontManager.getInstance().typeface);
                orderNameText.setTypeface(FontManager.getInstance().typeface);
                numText.setTypeface(FontManager.getInstance().typeface);
                orderIdText.setTypeface(FontManager.getInstance().typeface);

            }
        }
    }


}
