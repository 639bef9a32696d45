/*
 * Feeds a RecyclerView with order records. refresh replaces the list with the orders that
 * TradeDataManager filters using argument 2. Each bind looks up the record and stores it in the
 * shared item field; bindItem then copies its values into the ProfitHolder text views. bindItem
 * reads item instead of taking a parameter, so it must run right after onBindHolder sets that
 * field.
 */
package dog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class ProfitAdapter extends law.BaseRecyclerAdapter {

    /**
     * Created here and refilled in place by refresh, so getItemCount's zero branch applies only if
     * the field is replaced with null.
     */
    public demonstration.RecordList data = new demonstration.RecordList();
    /**
     * Record currently being bound; it is overwritten on every bind, so it only means something
     * during onBindHolder.
     */
    public father.JetSelf item;

    public Context context;

    public ProfitAdapter(Context context, RecyclerView rv) {
        super(context,rv);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        item = itemAt(position);
        ProfitHolder t = (ProfitHolder) holder;
        // For an out-of-range position itemAt returns null, and the holder keeps whatever text it
        // showed before.
        if (item != null) {
            bindItem(t);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void refresh() {
        // Clearing first makes refresh a full replacement, so repeated calls never pile up
        // duplicate rows.
        data.clear();//清空一下
        data.addAll(highway.TradeDataManager.getInstance().filterOrders(highway.TradeDataManager.getInstance().orders, 2));
        notifyDataChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_profit;
    }

    public father.JetSelf itemAt(int position) {
        // Returns null for a negative or too-large position instead of throwing
        // IndexOutOfBoundsException.
        if (position < 0 || position >= data.size())
            return null;

        return (data != null && data.get(position) != null) ? data.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(View v, int i) {
        return new ProfitHolder(v);
    }

    public class ProfitHolder extends RecyclerView.ViewHolder {

        public TextView tradeName;
        public TextView tradeTime;
        public TextView lotVolume;
        public TextView lotType;
        public TextView openPrice;
        public TextView closePrice;
        public TextView profit;
        public TextView commission;
        public TextView swap;

        public ProfitHolder(View view) {
            super(view);
            tradeName = view.findViewById(R.id.trade_prd_name);
            tradeTime = view.findViewById(R.id.trade_time);
            lotVolume = view.findViewById(R.id.lotV);
            lotType = view.findViewById(R.id.lotV_type);
            openPrice = view.findViewById(R.id.trade_open_price);
            closePrice = view.findViewById(R.id.trade_close_price);
            profit = view.findViewById(R.id.trade_profit);
            commission = view.findViewById(R.id.trade_Commission);
            swap = view.findViewById(R.id.trade_swap);
        }
    }

    public final void bindItem(ProfitHolder holder) {
        holder.tradeName.setText(highway.TradeDataManager.getInstance().getProductName(item));
        // Values are read by decoded string keys; prefixing with an empty string turns a null
        // result into the text null rather than passing null.
        holder.openPrice.setText("" + item.getString(newly.StringDecoder.decode("", "")));
        holder.closePrice.setText("" + item.getString(newly.StringDecoder.decode("", "")));
        holder.tradeTime.setText(recording.DateFormatter.getInstance().format(item.getNumber(newly.StringDecoder.decode("", ""))));
        holder.swap.setText(item.getString(newly.StringDecoder.decode("", "")));//仓息
        holder.commission.setText(item.getString(newly.StringDecoder.decode("", "")));//手续费
        viewHelper.update();
        // Only a value of exactly 1 selects the buy label; every other value, including 0 or
        // negatives, shows the sale label.
        if (item.getNumber(newly.StringDecoder.decode("", "")) == 1) {
            holder.lotType.setText(suffer.ResUtils.getString(R.string.order_trade_type_buy));
        } else {
            holder.lotType.setText(suffer.ResUtils.getString(R.string.order_trade_type_sale));
        }

        holder.lotVolume.setText(item.getString(newly.StringDecoder.decode("", "")));//手数
        // The profit text goes through prefixIfFlagged with a numeric field from the same record,
        // and setTrendColor then colours the view from a numeric lookup.
        holder.profit.setText(leave.StringUtils.prefixIfFlagged(item.getString(newly.StringDecoder.decode("", "")), item.getNumber(newly.StringDecoder.decode("", ""))));
        theme.ThemeManager.getInstance().setTrendColor(holder.profit, item.getNumber(newly.StringDecoder.decode("", "")));
    }

}
