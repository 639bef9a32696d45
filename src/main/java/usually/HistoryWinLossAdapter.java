/*
 * Shows a list of closed-trade history records in a RecyclerView, with one item_history_winloss
 * row per record. The caller hands in the list through the constructor. setItems or setData later
 * replace its contents, and addItems or addData append to it; each of these redraws the whole
 * list. When a row is bound, onBindViewHolder picks a direction label from the record's type and
 * side. It colours that label and the win-loss value by the app-wide colour mode in AppConfig,
 * then fills the remaining text fields. HistoryViewHolder finds its text views once and gives the
 * shared AppConfig typeface to the numeric ones.
 */
package usually;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import father.JetSelf;

import highly.AppConfig;

import highway.ProductManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;


import reflect.combination.derive.satellite.HistoryWinLossResponse;

import suffer.ResUtils;

/**
 * The adapter keeps the very list reference passed to the constructor rather than a copy, so
 * setItems and addItems also change the caller's list object.
 */
public class HistoryWinLossAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<HistoryWinLossResponse.DataBeanX.DataBean> items;
    public String tag = StringDecoder.decode("", "");

    public HistoryWinLossAdapter(Context context, List<HistoryWinLossResponse.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public int lastPosition = 0;

    /**
     * Returns null instead of throwing when the list is null or the index is out of range. For
     * example, position 5 on a 5-item list gives null, and onBindViewHolder then skips the row.
     */
    public HistoryWinLossResponse.DataBeanX.DataBean getItem(int position) {
        if (items == null || position < 0 || items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Creates the backing list on first use, then clears and refills it in place, so the same list
     * object stays in use. notifyDataSetChanged redraws every row because no finer change is
     * reported.
     */
    public void setItems(List<HistoryWinLossResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after the records already held: 20 shown plus a page of 20 gives 40 rows. Records
     * already present are not filtered out, and the whole list is redrawn, not only the new range.
     */
    public void addItems(List<HistoryWinLossResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The cast to HistoryViewHolder holds because onCreateViewHolder creates no other holder type.
     * Any exception while binding is caught, which ends binding for this row at the step that
     * threw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            HistoryViewHolder self = (HistoryViewHolder) holder;
            HistoryWinLossResponse.DataBeanX.DataBean item = getItem(position);
            // Null here means the position lies outside the list, so nothing on the row is
            // changed.
            if (item == null) {
                return;
            }
            // The direction text is built from the order type and side; the colour mode swaps red and green
            int lixi = item.getType();
            switch (lixi) {
                case 32:
                    // A direction equal to the decoded value gets the buy label and anything else
                    // the ask label. equals is called on getDirection, so a null direction throws
                    // and stops this row's binding.
                    if (item.getDirection().equals(StringDecoder.decode("", ""))) {
                        // Under the matching colour mode the buy side uses color_3EB87D and the
                        // ask side color_FB2E3B; the other mode swaps the two. The same nesting
                        // repeats in every case below.
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_5) + " " + ResUtils.getString(R.string.buy));
                    } else {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_5) + " " + ResUtils.getString(R.string.ask));
                    }
                    break;
                // Cases 1, 2, 4 and 16 repeat case 32 with the labels time_select_type_2, _3, _4
                // and _6 in turn. A change to the colour or label logic must be made in all five
                // cases.
                case 1:
                    if (item.getDirection().equals(StringDecoder.decode("", ""))) {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_2) + " " + ResUtils.getString(R.string.buy));
                    } else {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_2) + " " + ResUtils.getString(R.string.ask));
                    }
                    break;
                case 2:
                    if (item.getDirection().equals(StringDecoder.decode("", ""))) {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_3) + " " + ResUtils.getString(R.string.buy));
                    } else {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_3) + " " + ResUtils.getString(R.string.ask));
                    }
                    break;
                case 4:
                    if (item.getDirection().equals(StringDecoder.decode("", ""))) {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_4) + " " + ResUtils.getString(R.string.buy));
                    } else {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_4) + " " + ResUtils.getString(R.string.ask));
                    }
                    break;
                case 16:
                    if (item.getDirection().equals(StringDecoder.decode("", ""))) {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_6) + " " + ResUtils.getString(R.string.buy));
                    } else {
                        if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                        } else {
                            self.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                        }
                        self.direction.setText(ResUtils.getString(R.string.time_select_type_6) + " " + ResUtils.getString(R.string.ask));
                    }
                    break;
            }
            // A product that ProductManager finds for the symbol supplies the display name.
            // Without one, the record's own symbol name is shown instead.
            JetSelf subscirbeType = ProductManager.getInstance().findBySymbol(item.getSymbol());
            if (subscirbeType != null) {
                self.product.setText(subscirbeType.getDisplayName(StringDecoder.decode("", "")));
            } else {
                self.product.setText(item.getSymbolName());
            }
            // Both times are turned into strings by concatenation before being passed to hulda
            // with a null second argument, and its result is displayed as is.
            self.tradeTime.setText(private_.JetSelf.hulda(item.getTradeTime() + "", null));
            self.openTime.setText(private_.JetSelf.hulda(item.getOpenTime() + "", null));
            // Prices and lot appear as Java's default string form of whatever the getters return;
            // no rounding or formatting happens here.
            self.openPrice.setText(item.getOpenPrice() + "");
            // Both IDs are shown after a decoded prefix string concatenated in front of the raw
            // value.
            self.positionId.setText(StringDecoder.decode("", "") + item.getPositionId());
            self.closePrice.setText(item.getClosePrice() + "");
            self.tradeLot.setText(item.getTradeLot() + "");
            // The win-loss colour follows the same mode swap. Under the matching mode, a value
            // containing the decoded marker uses color_FB2E3B and any other value uses
            // color_3EB87D; the other mode reverses them. A null win-loss throws at contains, so
            // its text is never set.
            String ratio = item.getWinLoss();
            if (AppConfig.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                if (ratio.contains(StringDecoder.decode("", ""))) {
                    self.winLoss.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                } else {
                    self.winLoss.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            } else {
                if (ratio.contains(StringDecoder.decode("", ""))) {
                    self.winLoss.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                } else {
                    self.winLoss.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }

            self.winLoss.setText(item.getWinLoss() + "");
            self.openPendingId.setText(StringDecoder.decode("", "") + item.getOpenPendingId());
            self.lixi.setText(item.getLixi() + "");
        } catch (Exception e) {

        }
    }

    /**
     * Each row's views are found once, when the holder is created, so binding does not repeat
     * findViewById. As a non-static inner class, each holder also keeps a reference to its
     * adapter.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView direction;
        public TextView product;
        public TextView tradeTime;
        public TextView closePrice;
        public TextView openPrice;
        public TextView positionId;
        public TextView tradeLot;
        public TextView winLoss;
        public TextView openTime;
        public TextView openPendingId;
        public TextView lixi;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            direction = (TextView) itemView.findViewById(R.id.tvItemDirection);
            product = (TextView) itemView.findViewById(R.id.tvItemProduct);
            tradeTime = (TextView) itemView.findViewById(R.id.tvItemTradeTime);
            closePrice = (TextView) itemView.findViewById(R.id.tvItemClosePrice);
            openPrice = (TextView) itemView.findViewById(R.id.tvItemOpenPrice);
            positionId = (TextView) itemView.findViewById(R.id.tvItempositionId);
            tradeLot = (TextView) itemView.findViewById(R.id.tvItemTradeLot);
            winLoss = (TextView) itemView.findViewById(R.id.tvItemWinLoss);
            openTime = (TextView) itemView.findViewById(R.id.tvItemOpenTime);
            openPendingId = (TextView) itemView.findViewById(R.id.tvItemOpenPendingId);
            lixi = (TextView) itemView.findViewById(R.id.tvItemlixi);
            // Only the numeric fields get the shared typeface; direction, product and tradeTime
            // keep the layout's font. The check runs once per holder, so a typeface set later
            // reaches only rows created after that.
            if (AppConfig.getInstance().typeface != null) {
                closePrice.setTypeface(AppConfig.getInstance().typeface);
                openPrice.setTypeface(AppConfig.getInstance().typeface);
                positionId.setTypeface(AppConfig.getInstance().typeface);
                tradeLot.setTypeface(AppConfig.getInstance().typeface);
                winLoss.setTypeface(AppConfig.getInstance().typeface);
                openTime.setTypeface(AppConfig.getInstance().typeface);
                openPendingId.setTypeface(AppConfig.getInstance().typeface);
                lixi.setTypeface(AppConfig.getInstance().typeface);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which agrees with getItem returning null for every
        // position.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored
        // since every row uses the same layout.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_winloss, parent, false));
    }

    /** The history list's names for the first page and the next one. */
    public void setData(List<HistoryWinLossResponse.DataBeanX.DataBean> items) {
        // Delegates unchanged, so it has the same in-place replace and full redraw as setItems.
        setItems(items);
    }

    /**
     * Delegates to addItems, so each further page is appended after the existing rows and the
     * whole list is redrawn.
     */
    public void addData(List<HistoryWinLossResponse.DataBeanX.DataBean> items) {
        addItems(items);
    }
}
