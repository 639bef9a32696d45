/*
 * RecyclerView adapter listing trade history records in one row layout, coloured and labelled from
 * each record and from AppSettings. setRecords/setData replace the rows and addRecords/addData
 * append them, each followed by a full refresh. Binding stores the row position in the item view's
 * tag. The row click reads that tag back to fetch the record and open its trade detail screen.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.combination.decrease.complain.TradeHistoryResponse;

import suffer.ResUtils;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity, because the row click casts it to start the detail screen.
     */
    public Context context;

    public List<TradeHistoryResponse.DataBeanX.DataBean> records;

    public String placeholder = newly.StringDecoder.decode("", "");

    public int selectedPosition = 0;

    /**
     * The list is kept by reference, so later set and add calls change the caller's list too.
     */
    public HistoryRecordAdapter(Context context, List<TradeHistoryResponse.DataBeanX.DataBean> records) {
        this.context = context;
        this.records = records;
    }

    public TradeHistoryResponse.DataBeanX.DataBean getRecord(int position) {
        // A null list or an out-of-range position gives null rather than throwing, which both bind
        // and click rely on.
        if (records == null || position < 0 || records.size() <= position) {
            return null;
        }
        return records.get(position);
    }

    public void setRecords(List<TradeHistoryResponse.DataBeanX.DataBean> records) {
        // Builds a list only when none exists; otherwise the current list is emptied and refilled
        // in place.
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        // If records is the same object as this.records, clear empties it before addAll, leaving
        // no rows.
        this.records.clear();
        this.records.addAll(records);
        // Full refresh, so every visible row rebinds and its position tag is rewritten.
        this.notifyDataSetChanged();
    }

    public void addRecords(List<TradeHistoryResponse.DataBeanX.DataBean> records) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored; every row uses the same layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_history_record_loss, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here, such as a null direction or colour scheme, goes to the empty catch.
        // Views not yet set then keep the text from the row's previous bind.
        try {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            // The tag is set before the null check, so even a row with no record has a position
            // for the click handler.
            viewHolder.itemView.setTag(position);
            TradeHistoryResponse.DataBeanX.DataBean data = getRecord(position);
            if (data == null) {
                return;
            }
            // Direction picks the buy or sell label. The colour scheme decides whether buy is
            // color_3EB87D and sell color_FB2E3B, or the reverse. tradeType is only recoloured
            // here and never given text.
            if (data.getDirection().equals(newly.StringDecoder.decode("", ""))) {
                if (AppSettings.getInstance().getColorScheme().equals(newly.StringDecoder.decode("", ""))) {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                } else {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
                viewHolder.direction.setText(ResUtils.getString(R.string.quote_title_buy_new));
            } else {
                if (AppSettings.getInstance().getColorScheme().equals(newly.StringDecoder.decode("", ""))) {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                } else {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
                viewHolder.direction.setText(ResUtils.getString(R.string.quote_title_sell_new));
            }
            // Uses the repository's display name when the symbol is known, else the record's own
            // product name.
            father.JetSelf symbol = highway.ProductRepository.getInstance().findById(data.getSymbol());
            if (symbol != null) {
                viewHolder.product.setText(symbol.getDisplayName(newly.StringDecoder.decode("", "")));
            } else {
                viewHolder.product.setText(data.getProductName());
            }
            viewHolder.tradeTime.setText(private_.JetSelf.hulda(data.getTradeTime() + "", null));
            viewHolder.tradePrice.setText(data.getPrice());
            viewHolder.tradeLot.setText(data.getLots());
            viewHolder.openPositionId.setText(newly.StringDecoder.decode("", "") + data.getPositionId());
            // An empty stop loss, or one equal to a fixed marker, shows the empty-order string;
            // take profit below follows the same rule.
            if (TextUtils.isEmpty(data.getStopLoss()) || data.getStopLoss().equals(newly.StringDecoder.decode("", ""))) {
                viewHolder.lossView.setText(ResUtils.getString(R.string.order_title_empty));
            } else {
                viewHolder.lossView.setText(data.getStopLoss());
            }
            if (TextUtils.isEmpty(data.getTakeProfit()) || data.getTakeProfit().equals(newly.StringDecoder.decode("", ""))) {
                viewHolder.winView.setText(ResUtils.getString(R.string.order_title_empty));
            } else {
                viewHolder.winView.setText(data.getTakeProfit());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Zero with no list, so an adapter built with null shows nothing until data is set or
        // added.
        return records == null ? 0 : records.size();
    }

    /**
     * Non-static inner class, so the click listener can call getRecord and use the adapter's
     * context.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView direction, tradeTime, tradePrice, tradeLot, openPositionId, winView, tradeType, lossView, product;
        public View rootLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeType = itemView.findViewById(R.id.tvItemTradeType);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            tradePrice = itemView.findViewById(R.id.tvItemTradePrice);
            tradeLot = itemView.findViewById(R.id.tvItemTradeLot);
            winView = itemView.findViewById(R.id.tvWinView);
            openPositionId = itemView.findViewById(R.id.tvItemOpenPositionId);
            lossView = itemView.findViewById(R.id.tvLossView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recognize.ClickHelper.isFastClick()) {
                        return;
                    }
                    // The position comes from the tag set at bind time, not the holder's adapter
                    // position. If it is past the end, getRecord returns null and the click does
                    // nothing.
                    int position = (int) itemView.getTag();
                    TradeHistoryResponse.DataBeanX.DataBean data = getRecord(position);
                    if (data != null) {
                        highly.TradeNavigator.openTradeDetail((Activity) context,data.getPositionId(),data.getDirection(),data.getProductName(),data.getSymbol());
                    }
                }
            });
            // Only the numeric fields (price, lots, stop loss, take profit, position id) get the
            // shared typeface, and only when one has been loaded.
            if (AppSettings.getInstance().numberTypeface != null) {
                tradePrice.setTypeface(AppSettings.getInstance().numberTypeface);
                tradeLot.setTypeface(AppSettings.getInstance().numberTypeface);
                lossView.setTypeface(AppSettings.getInstance().numberTypeface);
                winView.setTypeface(AppSettings.getInstance().numberTypeface);
                openPositionId.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }
    }

    /** The history list's names for the first page and the next one. */
    public void setData(List<TradeHistoryResponse.DataBeanX.DataBean> records) {
        setRecords(records);
    }

    /**
     * Same as addRecords, including the full refresh.
     */
    public void addData(List<TradeHistoryResponse.DataBeanX.DataBean> records) {
        addRecords(records);
    }
}
