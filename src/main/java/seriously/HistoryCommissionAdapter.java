/*
 * Binds a list of historical order records into RecyclerView rows, one row per entry of items.
 * setItems and addItems, and the setData/addData aliases, replace or extend the list and refresh
 * the whole view. onCreateViewHolder inflates one row layout, and the holder looks up its text
 * views once. onBindViewHolder then maps each record's order type, direction, status, expiry type,
 * ids and prices onto those views, choosing buy and sell colors from the app-wide color mode. A
 * position outside the list yields no item, and that row is left as it was.
 */
package seriously;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import especially.complain.run.CommissionHistoryBean;

import highly.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

/**
 * 历史委托adapter
 */
public class HistoryCommissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String TAG = newly.StringDecoder.decode("", "");
    public Context context;
    public List<CommissionHistoryBean.DataBeanX.DataBean> items;
    public int layoutId = 0;

    /**
     * Returns null instead of throwing when the list is missing or the position is negative or
     * past the end, and onBindViewHolder relies on that to skip the row.
     */
    public CommissionHistoryBean.DataBeanX.DataBean getItem(int position) {
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public HistoryCommissionAdapter(Context context, List<CommissionHistoryBean.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Empties the held list in place and refills it from the argument, so the adapter keeps the
     * same list object after the first call.
     */
    public void setItems(List<CommissionHistoryBean.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list for paging, creating the list first if the adapter was built
     * with null, then refreshes every row rather than only the appended range.
     */
    public void addItems(List<CommissionHistoryBean.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, so all holders are
        // HistoryCommissionViewHolder and the cast in onBindViewHolder holds.
        return new HistoryCommissionViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_history_commission, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            HistoryCommissionViewHolder holder = (HistoryCommissionViewHolder) viewHolder;
            CommissionHistoryBean.DataBeanX.DataBean item = getItem(position);
            if (item == null) {
                return;
            }
            //判断方向
            String orderType = item.getOrderType();
            // Order type picks between two label pairs: limit buy and sell in this branch, stop
            // buy and sell in the next. An order type matching neither leaves the direction text
            // and color from the holder's previous bind.
            if (orderType.equals(newly.StringDecoder.decode("", ""))) {
                if (item.getDirection().equals(newly.StringDecoder.decode("", ""))) {
                    // The color mode swaps which of the two colors means buy, and the sell branch
                    // below uses the reverse pair, so buy and sell always get opposite colors.
                    if (AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    } else {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    }
                    holder.directionView.setText(ResUtils.getString(R.string.bug_limit));
                } else {
                    if (AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    } else {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    }
                    holder.directionView.setText(ResUtils.getString(R.string.ask_limit));
                }
            } else if (orderType.equals(newly.StringDecoder.decode("", ""))) {
                if (item.getDirection().equals(newly.StringDecoder.decode("", ""))) {
                    if (AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    } else {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    }
                    holder.directionView.setText(ResUtils.getString(R.string.stop_buying));
                } else {
                    if (AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    } else {
                        holder.directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    }
                    holder.directionView.setText(ResUtils.getString(R.string.stop_asking));
                }
            }
            //品种
            father.JetSelf productBean = highway.ProductManager.getInstance().findBySymbol(item.getProductCode());
            if (productBean != null) {
                holder.productView.setText(productBean.getDisplayName(newly.StringDecoder.decode("", "")));
            } else {
                holder.productView.setText(item.getProductName());
            }

            String status = item.getStatus();
            // Four status values map to four labels; any other status leaves the previous text in
            // tradeTypeView.
            if (status.equals(newly.StringDecoder.decode("", ""))) {
                holder.tradeTypeView.setText(ResUtils.getString(R.string.un_auto));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                holder.tradeTypeView.setText(ResUtils.getString(R.string.successed));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                holder.tradeTypeView.setText(ResUtils.getString(R.string.unfuse));
            } else if (status.equals(newly.StringDecoder.decode("", ""))) {
                holder.tradeTypeView.setText(ResUtils.getString(R.string.system_cancel));
            }
            //委托时间
            holder.tradeTimeView.setText(private_.JetSelf.hulda(item.getTradeTime() + "", null));
            //委托价
            holder.tradePriceView.setText(item.getPrice() + "");
            //委托手数
            holder.tradeLotView.setText(item.getLot() + "");
            //成交id
            if (leave.StringUtils.isBlank(item.getDealId()) || item.getDealId() == 0) {
                holder.successIdView.setText(newly.StringDecoder.decode("", ""));
            } else {
                holder.successIdView.setText(newly.StringDecoder.decode("", "") + item.getDealId());
            }
            //开仓ID
            holder.openPendingIdView.setText(newly.StringDecoder.decode("", "") + item.getOpenPendingId());
            // Only two expiry types get a label (day and week); others keep the old text.
            if (item.getExpiryType().equals(newly.StringDecoder.decode("", ""))) {
                holder.youxiaoqiIdView.setText(ResUtils.getString(R.string.order_item_trade_expiry_day));
            } else if (item.getExpiryType().equals(newly.StringDecoder.decode("", ""))) {
                holder.youxiaoqiIdView.setText(ResUtils.getString(R.string.order_item_trade_expiry_week));
            }
            //成交价
            if (leave.StringUtils.isBlank(item.getDealPrice()) || item.getDealPrice().equals(newly.StringDecoder.decode("", ""))) {
                holder.successPriceView.setText(newly.StringDecoder.decode("", ""));
            } else {
                holder.successPriceView.setText(item.getDealPrice() + "");
            }
            // The size is reset to 15 on every bind because a recycled holder may still carry the
            // 13 set below for a long price.
            holder.successPriceView.setTextSize(15);
            // For one status value the column is retitled and shows the last price instead of the
            // deal price. Text longer than six characters is shrunk, so "1234.567" (8 characters)
            // drops to size 13 while "1.2345" (6) stays at 15.
            if (item.getStatus().equals(newly.StringDecoder.decode("", ""))) {
                holder.successPriceTitleView.setText(ResUtils.getString(R.string.unfuse_des));
                if (leave.StringUtils.isBlank(item.getLastPrice())) {
                    holder.successPriceView.setText(newly.StringDecoder.decode("", ""));
                } else {
                    String text = item.getLastPrice().toString();
                    holder.successPriceView.setText(text);
                    if (text.length() > 6) {
                        holder.successPriceView.setTextSize(13);
                    }
                }
            } else {
                holder.successPriceTitleView.setText(ResUtils.getString(R.string.last_price_2));
            }

        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows before the first setItems
        // or addItems.
        return items == null ? 0 : items.size();
    }

    /**
     * HistoryCommissionViewHolder
     */
    public class HistoryCommissionViewHolder extends RecyclerView.ViewHolder {

        public TextView directionView;
        public TextView productView;
        public TextView tradeTypeView;
        public TextView tradeTimeView;
        public TextView tradePriceView;
        public TextView successPriceView;
        public TextView tradeLotView;
        public TextView successIdView;
        public TextView openPendingIdView;
        public TextView youxiaoqiIdView;
        //成交价标题
        public TextView successPriceTitleView;

        /**
         * All view lookups happen once per holder, not per bind, so onBindViewHolder only sets
         * text, color and size.
         */
        public HistoryCommissionViewHolder(View itemView) {
            super(itemView);
            directionView = itemView.findViewById(R.id.tvItemDirection);
            productView = itemView.findViewById(R.id.tvItemProduct);
            tradeTypeView = itemView.findViewById(R.id.tvItemTradeType);
            tradeTimeView = itemView.findViewById(R.id.tvItemTradeTime);
            tradePriceView = itemView.findViewById(R.id.tvItemTradePrice);
            successPriceView = itemView.findViewById(R.id.tvItemSuccessPrice);
            tradeLotView = itemView.findViewById(R.id.tvItemTradeLot);
            successIdView = itemView.findViewById(R.id.tvItemSuccessId);
            openPendingIdView = itemView.findViewById(R.id.tvItemOpenPendingId);
            youxiaoqiIdView = itemView.findViewById(R.id.tvItemyouxiaoqiId);
            successPriceTitleView = itemView.findViewById(R.id.success_price_title);
            // When the app supplies a custom typeface, it is applied only to the numeric fields;
            // the direction, product, status, time and title views keep the layout's font.
            if (AppSettings.getInstance().typeface != null) {
                tradePriceView.setTypeface(AppSettings.getInstance().typeface);
                successPriceView.setTypeface(AppSettings.getInstance().typeface);
                tradeLotView.setTypeface(AppSettings.getInstance().typeface);
                successIdView.setTypeface(AppSettings.getInstance().typeface);
                openPendingIdView.setTypeface(AppSettings.getInstance().typeface);
                youxiaoqiIdView.setTypeface(AppSettings.getInstance().typeface);
            }
        }
    }

    /** The history list's names for the first page and the next one. */
    public void setData(List<CommissionHistoryBean.DataBeanX.DataBean> items) {
        setItems(items);
    }

    /**
     * Same as addItems, under the name used for loading the next page.
     */
    public void addData(List<CommissionHistoryBean.DataBeanX.DataBean> items) {
        addItems(items);
    }
}
