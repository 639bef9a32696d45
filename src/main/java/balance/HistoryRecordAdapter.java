/*
 * Shows trade history records in a RecyclerView, one row per record inflated from
 * item_history_record. The records sit in items, which setItems replaces and addItems extends, and
 * every change redraws the whole list through notifyDataSetChanged. onCreateViewHolder builds a
 * RecordViewHolder that finds its text views once. onBindViewHolder then fills those views from
 * the record at that position, taking colors from the app color mode, labels from the trade type
 * and order kind, and a forced marker from the close reason. A tap on a row opens the detail
 * screen only for the close reasons that also show that marker.
 */
package balance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.pop.DealRecordResponse;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, because the constructor stores whatever it is given; getItem and getItemCount
     * treat null as empty, and setItems and addItems create a list when needed.
     */
    public List<DealRecordResponse.DataBeanX.DataBean> items;
    public Context context;
    public String blank = newly.StringDecoder.decode("", "");
    public int counter = 0;

    public HistoryRecordAdapter(Context context, List<DealRecordResponse.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns null instead of throwing when the list is null or the position is outside 0 to size
     * minus 1; for example, position 3 on a three-element list gives null.
     */
    public DealRecordResponse.DataBeanX.DataBean getItem(int position) {
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Clears and then copies into the adapter's own list, so the caller's list object is not kept;
     * a null argument makes addAll throw.
     */
    public void setItems(List<DealRecordResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, but still redraws the whole list rather than only the inserted
     * range.
     */
    public void addItems(List<DealRecordResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast works because onCreateViewHolder only ever creates RecordViewHolder; any
            // exception while binding is caught by the enclosing try, which leaves the row bound
            // only up to that point.
            RecordViewHolder myViewHolder = (RecordViewHolder) holder;
            DealRecordResponse.DataBeanX.DataBean item = getItem(position);
            if (item == null) {
                return;
            }
            // The configured color mode decides whether buy or sell is shown green
            if (item.getDirection().equals(newly.StringDecoder.decode("", ""))) {
                if (AppConfig.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                    myViewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    myViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                } else {
                    myViewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    myViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
                myViewHolder.direction.setText(suffer.ResUtils.getString(R.string.quote_title_buy_new));
            } else {
                if (AppConfig.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                    myViewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    myViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                } else {
                    myViewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    myViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
                myViewHolder.direction.setText(suffer.ResUtils.getString(R.string.quote_title_sell_new));
            }
            // Uses the repository's display name for the symbol when it knows the product, and
            // falls back to the record's own symbol name otherwise.
            final father.JetSelf product = highway.ProductRepository.getInstance().findProduct(item.getSymbol());
            if (product != null) {
                myViewHolder.product.setText(product.getDisplayName(newly.StringDecoder.decode("", "")));
            } else {
                myViewHolder.product.setText(item.getSymbolName());
            }

            // In this branch kinds 1, 2 and 4 put a prefix before order_type_create, and other
            // kinds show it alone; for example, kind 2 gives the time_select_type_3 text followed
            // by the order_type_create text.
            if (item.getTradeType().equals(newly.StringDecoder.decode("", ""))) {
                String type = suffer.ResUtils.getString(R.string.order_type_create);
                if (item.getOrderKind() == 1) {
                    type = suffer.ResUtils.getString(R.string.time_select_type_2) + type;
                } else if (item.getOrderKind() == 2) {
                    type = suffer.ResUtils.getString(R.string.time_select_type_3) + type;
                } else if (item.getOrderKind() == 4) {
                    type = suffer.ResUtils.getString(R.string.time_select_type_4) + type;
                }
                myViewHolder.tradeType.setText(type);
            } else {
                // Closing rows start from order_type_close_market; kind 16 adds the
                // time_select_type_6 prefix, kind 32 adds time_select_type_5, and any other kind
                // stays plain.
                String type = suffer.ResUtils.getString(R.string.order_type_close_market);
                if (item.getOrderKind() == 16) {
                    type = suffer.ResUtils.getString(R.string.time_select_type_6) + type;
                } else if (item.getOrderKind() == 32) {
                    type = suffer.ResUtils.getString(R.string.time_select_type_5) + type;
                }
                myViewHolder.tradeType.setText(type);
            }

            // The trade time is made a string before private_.JetSelf.hulda formats it; price, lot
            // and fee are joined to an empty string, so they show in their Java toString form.
            myViewHolder.tradeTime.setText(private_.JetSelf.hulda("" + item.getTradeTime(), null));
            myViewHolder.price.setText("" + item.getPrice());
            myViewHolder.lot.setText("" + item.getLot());
            myViewHolder.fee.setText("" + item.getFee());

            myViewHolder.positionId.setText(newly.StringDecoder.decode("", "") + item.getPositionId());
            myViewHolder.tradeId.setText(newly.StringDecoder.decode("", "") + item.getTradeId());
            myViewHolder.margin.setText(item.getMargin());
            // A new listener is set on every bind and replaces the one left by the view's previous
            // row, so a recycled view always opens the record it now shows.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Reason 64 opens the details only when both the force-close id and info
                        // are non-empty, reason 160 always opens them, and every other reason does
                        // nothing.
                        if (item.getCloseReason() == 64) {
                            if (TextUtils.isEmpty(item.getForceCloseId()) || TextUtils.isEmpty(item.getForceCloseInfo())) {
                                return;
                            }
                        } else if (item.getCloseReason() != 64 && item.getCloseReason() != 160) {
                            return;
                        }
                        highly.TradeDetailLauncher.open(context, item);
                    } catch (Exception e) {
                    }
                }
            });
            // Visibility is set in every branch because a recycled view would otherwise keep the
            // previous row's marker; the conditions match those in the click listener.
            if (item.getCloseReason() == 64) {
                if (!TextUtils.isEmpty(item.getForceCloseInfo()) && !TextUtils.isEmpty(item.getForceCloseId())) {
                    myViewHolder.forced.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.forced.setVisibility(View.GONE);
                }
            } else if (item.getCloseReason() == 160) {
                myViewHolder.forced.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.forced.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls bind on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_record, viewGroup, false));
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView direction;
        public TextView product;
        public TextView tradeType;
        public TextView tradeTime;
        public TextView price;
        public TextView lot;
        public TextView fee;
        public TextView positionId;
        public TextView tradeId;
        public TextView forced;
        public TextView margin;

        public RecordViewHolder(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeType = itemView.findViewById(R.id.tvItemTradeType);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            price = itemView.findViewById(R.id.tvItemTradePrice);
            lot = itemView.findViewById(R.id.tvItemTradeLot);
            fee = itemView.findViewById(R.id.tvItemHandlingFee);
            positionId = itemView.findViewById(R.id.tvItemOpenPositionId);
            tradeId = itemView.findViewById(R.id.tvItemTradeId);
            forced = itemView.findViewById(R.id.trade_forced);
            margin = itemView.findViewById(R.id.tvItemOpenMargin);

            // Applies the configured number typeface to the six numeric fields only, once per
            // holder; if none is configured, the layout's default font stays.
            if (AppConfig.getInstance().numberTypeface != null) {
                price.setTypeface(AppConfig.getInstance().numberTypeface);
                lot.setTypeface(AppConfig.getInstance().numberTypeface);
                tradeId.setTypeface(AppConfig.getInstance().numberTypeface);
                fee.setTypeface(AppConfig.getInstance().numberTypeface);
                positionId.setTypeface(AppConfig.getInstance().numberTypeface);
                margin.setTypeface(AppConfig.getInstance().numberTypeface);
            }
        }
    }
}
