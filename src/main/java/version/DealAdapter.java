/*
 * Shows trade orders in a RecyclerView, one row per order, and opens a detail page when a
 * qualifying row is tapped. refresh() refills list with orders from the TradeDataManager
 * singleton, filtered with argument 2, and then redraws; getItemCount and getOrder read that same
 * list. onBindViewHolder stores the row's order in the shared order field before calling bindView,
 * which reads that field rather than taking a parameter, so bindView must only run after order is
 * set. The click handler fetches the order again by position and copies its fields into a
 * DealRecordResponse bean for DetailNavigator.
 */
package version;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import reflect.pop.DealRecordResponse;

public class DealAdapter extends law.BaseRecyclerAdapter {
    /**
     * The order currently being bound, set by onBindViewHolder just before bindView reads it, so
     * its value only means something during a bind.
     */
    public father.JetSelf order;
    public Context context;
    /**
     * Backing data for the rows, emptied and refilled by refresh.
     */
    public demonstration.RecordList list;
    /**
     * One buffer reused for every row's lot column; it is reset before each use so text from a
     * previous row never carries over.
     */
    public TextBuilder textBuilder = new TextBuilder();

    /** A row's text built up piece by piece (the lot column). */
    public static class TextBuilder {
        public StringBuilder text = new StringBuilder();

        public void reset() { text.setLength(0); }

        public TextBuilder append(String part) { text.append(part); return this; }

        public String build() { return text.toString(); }
    }

    public DealAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
        // The list starts empty, so the adapter shows no rows until refresh is called.
        list = new demonstration.RecordList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new DealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getOrder returns null for an out-of-range position or a null entry; in that case nothing
        // is bound and no click listener is set on the row.
        order = getOrder(position);
        final DealViewHolder pan = (DealViewHolder) holder;
        if (order != null) {
            bindView(pan);

            // Only entries of type 64 (with both values set) or 160 open the detail page
            pan.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception thrown while reading fields or opening the page is swallowed,
                    // so a bad tap does nothing instead of crashing.
                    try {
                        // The order is looked up again by the position captured at bind time,
                        // because by click time the shared order field may hold another row's
                        // order.
                        father.JetSelf order = getOrder(position);
                        // A type 64 entry opens nothing if either of two string fields is empty or
                        // a single space; bindView uses the same test to hide the arrow, so rows
                        // without an arrow do not react. Example: type 64 with one field equal to
                        // " " returns here.
                        if(order.getInt(newly.StringDecoder.decode("","")) == 64 && (TextUtils.isEmpty(order.getString(newly.StringDecoder.decode("","")))
                                || TextUtils.isEmpty(order.getString(newly.StringDecoder.decode("","")))
                                || order.getString(newly.StringDecoder.decode("","")).equals(" ") ||order.getString(newly.StringDecoder.decode("","")).equals(" "))){
                            return;
                        }else if(order.getInt(newly.StringDecoder.decode("","")) == 64
                                || order.getInt(newly.StringDecoder.decode("","")) == 160){
                            DealRecordResponse.DataBeanX.DataBean dataBean = new DealRecordResponse.DataBeanX.DataBean();
                            // The stored time is in seconds; multiplying by 1000L promotes it to
                            // long and gives milliseconds without int overflow, e.g. 1,700,000,000
                            // becomes 1,700,000,000,000.
                            dataBean.setTime(order.getInt(newly.StringDecoder.decode("","")) * 1000L);
                            dataBean.setOrderNo(order.getString(newly.StringDecoder.decode("","")));
                            dataBean.setProductName(highway.TradeDataManager.getInstance().getProductName(order));

                            // A field equal to 1 picks one direction label; any other value picks
                            // the other.
                            if(order.getInt(newly.StringDecoder.decode("","")) == 1){
                                dataBean.setDirection(newly.StringDecoder.decode("",""));
                            }else{
                                dataBean.setDirection(newly.StringDecoder.decode("",""));
                            }
                            dataBean.setOpenPrice(order.getString(newly.StringDecoder.decode("","")));
                            dataBean.setClosePrice(order.getString(newly.StringDecoder.decode("","")));
                            dataBean.setLot(order.getString(newly.StringDecoder.decode("","")));
                            dataBean.setProfit(order.getString(newly.StringDecoder.decode("","")));
                            // Values 1, 2 or 4 pick one order-type label and any other value picks
                            // the other, matching the set bindView checks for its create/close
                            // text.
                            if(order.getInt(newly.StringDecoder.decode("","")) == 1 ||
                                    order.getInt(newly.StringDecoder.decode("","")) == 2 ||
                                    order.getInt(newly.StringDecoder.decode("","")) == 4){
                                dataBean.setOrderType(newly.StringDecoder.decode("",""));
                            }else{
                                dataBean.setOrderType(newly.StringDecoder.decode("",""));
                            }
                            dataBean.setCloseType(order.getInt(newly.StringDecoder.decode("","")));
                            dataBean.setCloseReason(order.getString(newly.StringDecoder.decode("","")));
                            dataBean.setRemark(order.getString(newly.StringDecoder.decode("","")));
                            highly.DetailNavigator.openDetail(context, dataBean);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_deal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {

    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void refresh() {
        // Clearing first makes the new result replace the previous rows rather than being added to
        // them.
        list.clear();
        list.addAll(highway.TradeDataManager.getInstance().filterOrders(highway.TradeDataManager.getInstance().orders,2));
        // Redraw only after the list is fully refilled so rows are bound from the new content.
        notifyChanged();
    }

    public father.JetSelf getOrder(int pos) {
        if (pos >= 0 && pos < list.size()) {
            if (list != null && list.get(pos) != null) {
                return list.get(pos);
            }
        }
        return null;
    }

    /**
     * Fills one row from the shared order field, so callers must assign order before calling this.
     */
    public final void bindView(DealViewHolder holder) {
        holder.prdName.setText(highway.TradeDataManager.getInstance().getProductName(order));
        holder.time.setText(recording.TimeFormatter.getInstance().formatTime(order.getInt(newly.StringDecoder.decode("",""))));
        holder.orderId.setText(newly.StringDecoder.decode("","") + order.getString(newly.StringDecoder.decode("","")));

        textBuilder.reset();
        // A field outside 1, 2 and 4 gets the close-market prefix, otherwise the create prefix;
        // inside each branch a field equal to 1 picks the buy text and trend sign 1, anything else
        // the sell text and sign -1.
        if(order.getInt(newly.StringDecoder.decode("","")) != 1
                && order.getInt(newly.StringDecoder.decode("","")) != 2
                && order.getInt(newly.StringDecoder.decode("","")) != 4){
            if (order.getInt(newly.StringDecoder.decode("","")) == 1){
                holder.dir.setText(suffer.ResUtils.getString(R.string.order_type_close_market)
                        + suffer.ResUtils.getString(R.string.order_trade_type_buy));
                theme.ThemeManager.getInstance().setTrendColor(holder.dir, 1);
            }else{
                holder.dir.setText(suffer.ResUtils.getString(R.string.order_type_close_market)
                        + suffer.ResUtils.getString(R.string.order_trade_type_sale));
                theme.ThemeManager.getInstance().setTrendColor(holder.dir, -1);
            }
        }else{
            if (order.getInt(newly.StringDecoder.decode("","")) == 1){
                holder.dir.setText(suffer.ResUtils.getString(R.string.order_type_create)
                        +suffer.ResUtils.getString(R.string.order_trade_type_buy));
                holder.dir.setTextColor(context.getResources()
                        .getColor(R.color.color_chart_a));
                theme.ThemeManager.getInstance().setTrendColor(holder.dir, 1);
            }else{
                holder.dir.setText(suffer.ResUtils.getString(R.string.order_type_create)
                        + suffer.ResUtils.getString(R.string.order_trade_type_sale));
                theme.ThemeManager.getInstance().setTrendColor(holder.dir, -1);
            }
        }

        // Reset again so the lot column holds only this order's value.
        textBuilder.reset();
        textBuilder.append(order.getString(newly.StringDecoder.decode("","")));
        holder.lot.setText(textBuilder.build());

        holder.dealPrice.setText(order.getString(newly.StringDecoder.decode("","")) + "");

        // Mirrors the click rule: type 64 with both fields non-empty and not a single space, or
        // type 160, shows the forced label and arrow. Otherwise forced is GONE, taking no space,
        // while the arrow is INVISIBLE, keeping its space so the row layout stays aligned.
        if(order.getInt(newly.StringDecoder.decode("","")) == 64){
            if(!TextUtils.isEmpty(order.getString(newly.StringDecoder.decode("",""))) && !TextUtils.isEmpty(order.getString(newly.StringDecoder.decode("",""))) &&
                    !order.getString(newly.StringDecoder.decode("","")).equals(" ") && !order.getString(newly.StringDecoder.decode("","")).equals(" ")){
                holder.forced.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.VISIBLE);
            }else{
                holder.forced.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.INVISIBLE);
            }
        }else if(order.getInt(newly.StringDecoder.decode("","")) == 160){
            holder.forced.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.VISIBLE);
        }else{
            holder.forced.setVisibility(View.GONE);
            holder.arrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up each row's views once when the holder is created so later binds reuse them.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder {
        public TextView prdName;
        public TextView dir;
        public TextView orderId;
        public TextView lot;
        public TextView time;
        public TextView dealPrice;
        public TextView forced;
        public ImageView arrow;
        public DealViewHolder(View itemView) {
            super(itemView);
            prdName = itemView.findViewById(R.id.trade_prd_name);
            dir = itemView.findViewById(R.id.trade_dir);
            orderId = itemView.findViewById(R.id.trade_order_id);
            lot = itemView.findViewById(R.id.trade_lot);
            time = itemView.findViewById(R.id.trade_time);
            dealPrice = itemView.findViewById(R.id.DealPrice);
            forced = itemView.findViewById(R.id.trade_forced);
            arrow = itemView.findViewById(R.id.item_value_arrow);
        }
    }
}
