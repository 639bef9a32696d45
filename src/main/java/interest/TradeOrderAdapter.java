/*
 * Adapts open positions from the shared PositionManager into RecyclerView rows for one order type
 * and symbol. Mode 1 lists condition positions and shows their stop-loss and take-profit values.
 * Any other mode filters positions by a quote-source setting and shows per-row action buttons. The
 * constructor and refresh load data by the same steps, and both clear the selection map in
 * PositionManager that the row check icons read and onCheckClick edits. Each row's adapter
 * position is stored as its view tag, which the holder's click handlers read to find their record.
 * Price updates redraw single rows through a payload handled by onBindItemPayloads.
 */
package interest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;
import highly.TextResources;

import hyh.ph.bn.R;

import java.util.List;

public class TradeOrderAdapter extends law.BaseRecyclerAdapter {
    /**
     * Row index of the last modify, close or chart tap; onChartClick reads it back to look up the
     * record it opens.
     */
    public int selectedPosition = 0;
    public int selectionCount = -1;
    public String needHandle = newly.StringCodec.decode("", "");
    /**
     * Rows on screen. In mode 1 the reference is replaced by the list getConditionPositions
     * returns; otherwise this list is cleared and refilled.
     */
    public demonstration.RecordList dataList;
    public Context context;
    /**
     * Also compared with the id given to onDataChanged, so that only changes for this order type
     * rebind the list.
     */
    public int orderType;
    public long lastClickTime = 0;
    public int sortMode = 0;
    public int symbolId;
    /**
     * Value 1 selects condition positions and the stop-loss/take-profit rows; every other value
     * selects filtered positions with action buttons.
     */
    public int mode;

    public TradeOrderAdapter(Context ctx, RecyclerView recyclerView, int orderType, int symbolId, int mode) {
        super(ctx, recyclerView);
        this.orderType = orderType;
        this.symbolId = symbolId;
        this.mode = mode;
        dataList = new demonstration.RecordList();
        context = ctx;
        // Selection is emptied before loading, so deal ids picked in an earlier list do not stay
        // checked.
        highway.PositionManager.getInstance().selectedOrders.clear();
        demonstration.RecordList all = highway.PositionManager.getInstance().getPositions(orderType, symbolId);
        if (mode == 1) {
            dataList = highway.PositionManager.getInstance().getConditionPositions(all);
        } else {
            // The quote-source setting falls back to 2 when absent and is passed to
            // filterPositions together with all positions.
            int quoteSource = AppSettings.getInstance().getInt(newly.StringCodec.decode("", ""), 2);
            dataList.addAll(highway.PositionManager.getInstance().filterPositions(all, quoteSource));
        }
        onDataLoaded();
    }

    /**
     * Stores the adapter position as the row's tag on every bind. Recycled holders would otherwise
     * report a stale row to their click handlers.
     */
    @Override
    public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int pos) {
        father.JetSelf position = getItem(pos);
        ((TradeOrderHolder) viewHolder).itemView.setTag(pos);
        // A null record leaves whatever the recycled holder last showed. Otherwise the name, order
        // id and a 1-based index are set; for example, position 0 shows 1.
        if (position != null) {
            ((TradeOrderHolder) viewHolder).nameView.setText(highway.PositionManager.getInstance().getProductName(position));
            ((TradeOrderHolder) viewHolder).orderIdView.setText(newly.StringCodec.decode("", "") + position.getInt(newly.StringCodec.decode("", "")));
            ((TradeOrderHolder) viewHolder).indexView.setText((pos + 1) + "");
            // A boolean setting, true when absent, decides whether the create button appears on
            // every row.
            if (AppSettings.getInstance().getBoolean(newly.StringCodec.decode("", ""), true)) {
                ((TradeOrderHolder) viewHolder).createButton.setVisibility(View.VISIBLE);
            } else {
                ((TradeOrderHolder) viewHolder).createButton.setVisibility(View.GONE);
            }
            // Fields that change with price updates are bound in bindOrder, which
            // onBindItemPayloads shares.
            bindOrder((TradeOrderHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View itemView, int viewType) {
        return new TradeOrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position_sub1;
    }

    /**
     * Returns 0 while dataList is null, so an empty adapter draws no rows.
     */
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Ignored while the base adapter's paused flag is set, and for any order type other than this
     * adapter's own.
     */
    @Override
    public void onDataChanged(int strategyId) {
        if (!paused && orderType == strategyId) {
            notifyDataSetChanged();
        }
    }

    /**
     * Repeats the constructor's loading steps. Clearing first keeps rows from the previous load
     * from piling up when the same list is refilled.
     */
    @Override
    public void refresh() {
        dataList.clear();
        highway.PositionManager.getInstance().selectedOrders.clear();
        demonstration.RecordList allData = highway.PositionManager.getInstance().getPositions(orderType, symbolId);
        if (mode == 1) {
            dataList = highway.PositionManager.getInstance().getConditionPositions(allData);
        } else {
            int sourceCode = AppSettings.getInstance().getInt(newly.StringCodec.decode("", ""), 2);
            dataList.addAll(highway.PositionManager.getInstance().filterPositions(allData, sourceCode));
        }
        onDataLoaded();

    }

    /**
     * Returns null for an index outside 0..size-1 or a null entry, so every caller checks the
     * result before using it.
     */
    public father.JetSelf getItem(int pos) {
        if (pos >= 0 && pos < dataList.size() && dataList != null && dataList.get(pos) != null) {
            return dataList.get(pos);
        }
        return null;
    }

    /**
     * Shows a message dialog with an empty title; its text is looked up under key in the loaded
     * text resources.
     */
    public final void showTip(String key) {
        bridge.DialogFactory.createMessageDialog(activity, "", TextResources.getInstance().getTexts().optString(key)).show();
    }

    /**
     * Only the first payload is read. onItemUpdated sends the updated record itself, so the row
     * redraws from it without resetting the tag, name or index.
     */
    @Override
    public void onBindItemPayloads(final RecyclerView.ViewHolder viewHolder, final List list) {
        father.JetSelf position = (father.JetSelf) list.get(0);
        if (position != null) {
            bindOrder((TradeOrderHolder) viewHolder, position);
        }
    }

    /**
     * Synchronized on the adapter, so calls from full binds and payload binds run one at a time;
     * bindMonitor.onBind is called at the start of each.
     */
    public final synchronized void bindOrder(TradeOrderHolder viewHolder, father.JetSelf position) {
        bindMonitor.onBind();
        String dealId = position.getString(newly.StringCodec.decode("", ""));
        // The check icon shows the selected image only when this row's deal id is a key of the
        // shared selection map.
        if (highway.PositionManager.getInstance().selectedOrders.containsKey(dealId)) {
            viewHolder.checkView.setImageResource(R.mipmap.theme_choose);
        } else {
            viewHolder.checkView.setImageResource(R.mipmap.kg_unchoose);
        }
        // An int field equal to 1 labels the row as buy, and any other value as sale. The
        // color-mode setting swaps which of green and red each direction uses, so buy and sale
        // always get opposite backgrounds.
        if (position.getInt(newly.StringCodec.decode("", "")) == 1) {
            viewHolder.typeView.setText(suffer.ResUtils.getString(R.string.order_trade_type_buy_sim));
            if (AppSettings.getInstance().getColorMode().equals(newly.StringCodec.decode("", ""))) {
                viewHolder.typeView.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                viewHolder.typeView.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            viewHolder.typeView.setText(suffer.ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (AppSettings.getInstance().getColorMode().equals(newly.StringCodec.decode("", ""))) {
                viewHolder.typeView.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                viewHolder.typeView.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }
        viewHolder.volumeView.setText(position.getString(newly.StringCodec.decode("", "")));
        viewHolder.openPriceView.setText(position.getString(newly.StringCodec.decode("", "")));
        // The profit text goes through prefixIfFlagged with an int field of the record, and the
        // same view is then colored by setTrendColor from another int field.
        viewHolder.profitView.setText(leave.StringUtils.prefixIfFlagged(position.getString(newly.StringCodec.decode("", "")), position.getInt(newly.StringCodec.decode("", ""))));
        viewHolder.profitRateView.setText(position.getString(newly.StringCodec.decode("", "")) + newly.StringCodec.decode("", ""));

        // An int field of the record is turned into display text by the shared TimeFormatter.
        viewHolder.timeView.setText(recording.TimeFormatter.getInstance().format(position.getInt(newly.StringCodec.decode("", ""))));
        theme.ThemeManager.getInstance().setTrendColor(viewHolder.profitView, position.getInt(newly.StringCodec.decode("", "")));

        bindClosePrice(viewHolder.closePriceView, position);

        // All three layouts are set in both branches because holders are recycled between binds.
        // Setting only one of them would leave a row showing the other mode's controls.
        if (mode == 1) {
            viewHolder.buttonLayout.setVisibility(View.GONE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleValueLayout.setVisibility(View.VISIBLE);
            // A stop-loss value counts as set only when it is non-null, non-empty and unequal to a
            // decoded string; anything else shows the not-set label.
            if (position.getString(newly.StringCodec.decode("", "")) != null && position.getString(newly.StringCodec.decode("", "")).length() > 0 && !position.getString(newly.StringCodec.decode("", "")).equals(newly.StringCodec.decode("", ""))) {
                viewHolder.stopLossView.setText(position.getString(newly.StringCodec.decode("", "")));
            } else {
                viewHolder.stopLossView.setText(suffer.ResUtils.getString(R.string.order_result_title_not_set));
            }
            // Take-profit uses the same three-part test as stop-loss.
            if (position.getString(newly.StringCodec.decode("", "")) != null && position.getString(newly.StringCodec.decode("", "")).length() > 0 && !position.getString(newly.StringCodec.decode("", "")).equals(newly.StringCodec.decode("", ""))) {
                viewHolder.takeProfitView.setText(position.getString(newly.StringCodec.decode("", "")));
            } else {
                viewHolder.takeProfitView.setText(suffer.ResUtils.getString(R.string.order_result_title_not_set));
            }
        } else {
            viewHolder.buttonLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.titleValueLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Writes the close price text, then lets appendTrendSuffix add to it from an int field of the
     * order.
     */
    public void bindClosePrice(TextView proOrLoss, father.JetSelf order) {
        if (order.getInt(newly.StringCodec.decode("", "")) == 1) {
            proOrLoss.setText(order.getString(newly.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(proOrLoss, order.getInt(newly.StringCodec.decode("", "")), 1, true);
        } else {
            proOrLoss.setText(order.getString(newly.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(proOrLoss, order.getInt(newly.StringCodec.decode("", "")), 1, true);
        }
    }

    /**
     * The base class handles the update first, even while paused.
     */
    @Override
    public void onItemUpdated(int strategyId) {
        super.onItemUpdated(strategyId);
        if (!paused) {
            int size = dataList.size();
            // Notifies only the first row whose int field equals strategyId, passing the record as
            // payload. For example, with field values [7, 9, 9] and strategyId 9, only index 1 is
            // redrawn, because the loop returns after the first match.
            for (int i = 0; i < size; i++) {
                if (dataList.get(i).getInt(newly.StringCodec.decode("", "")) == strategyId) {
                    notifyItemChanged(i, dataList.get(i));
                    return;
                }
            }
        }
    }

    /**
     * Views of one row. The holder itself is the click listener for the content area, the check
     * icon and the four buttons, and onClick routes each tap by view id.
     */
    public class TradeOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView orderIdView;
        public ImageView checkView;
        public TextView openPriceView;
        public TextView profitView;
        public TextView profitRateView;
        public View contentView;
        public TextView typeView;
        public TextView volumeView;
        public TextView indexView;
        public View closeButton;
        public View modifyButton;
        public View chartButton;
        public TextView closePriceView;
        public TextView timeView;
        public TextView stopLossView;
        public TextView takeProfitView;
        public View buttonLayout;
        public View createButton;
        public View titleLayout;
        public View titleValueLayout;

        public late.TipDialog tipDialog;

        /**
         * Views are found once per holder. The number typeface, when AppSettings has one, is
         * applied to every numeric field.
         */
        public TradeOrderHolder(View v) {
            super(v);
            checkView = v.findViewById(R.id.tv_check);
            orderIdView = v.findViewById(R.id.trade_order_id);
            nameView = v.findViewById(R.id.trade_prd_name);
            openPriceView = v.findViewById(R.id.trade_open_price);
            closePriceView = v.findViewById(R.id.trade_close_price);
            timeView = v.findViewById(R.id.trade_time);
            profitView = v.findViewById(R.id.trade_profit);
            profitRateView = v.findViewById(R.id.trade_profit_rate);
            contentView = v.findViewById(R.id.rl_content);
            typeView = v.findViewById(R.id.tv_trade_sale_type);
            volumeView = v.findViewById(R.id.tv_trade_sale_num);
            indexView = v.findViewById(R.id.trade_prd_order_num);
            closeButton = v.findViewById(R.id.close_btn);
            modifyButton = v.findViewById(R.id.modify_btn);
            chartButton = v.findViewById(R.id.chart_btn);
            stopLossView = v.findViewById(R.id.trade_open_loss);
            takeProfitView = v.findViewById(R.id.trade_open_win);
            buttonLayout = v.findViewById(R.id.btn_layout);
            titleLayout = v.findViewById(R.id.title_layout3);
            titleValueLayout = v.findViewById(R.id.title_value_layout3);
            createButton = v.findViewById(R.id.create_btn);
            contentView.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
            chartButton.setOnClickListener(this);
            checkView.setOnClickListener(this);
            createButton.setOnClickListener(this);

            if (AppSettings.getInstance().numberTypeface != null) {
                openPriceView.setTypeface(AppSettings.getInstance().numberTypeface);
                closePriceView.setTypeface(AppSettings.getInstance().numberTypeface);
                volumeView.setTypeface(AppSettings.getInstance().numberTypeface);
                profitRateView.setTypeface(AppSettings.getInstance().numberTypeface);
                profitView.setTypeface(AppSettings.getInstance().numberTypeface);
                orderIdView.setTypeface(AppSettings.getInstance().numberTypeface);
                stopLossView.setTypeface(AppSettings.getInstance().numberTypeface);
                takeProfitView.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_content) {
                onContentClick();
            } else if (v.getId() == R.id.close_btn) {
                onCloseClick(v);
            } else if (v.getId() == R.id.modify_btn) {
                onModifyClick(v);
            } else if (v.getId() == R.id.chart_btn) {
                onChartClick(v);
            } else if (v.getId() == R.id.tv_check) {
                onCheckClick();
            } else if (v.getId() == R.id.create_btn) {
                onCreateClick();
            }
        }

        /**
         * 批量单选
         */
        public void onCheckClick() {
            // isFastClick drops rapid repeat taps, so one double tap cannot toggle the selection
            // twice.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int) itemView.getTag();
            father.JetSelf order = getItem(pos);
            if (order != null) {
                String dealId = order.getString(newly.StringCodec.decode("", ""));
                // Deselecting the last selected deal is refused with a toast, so at least one deal
                // stays selected once any has been chosen.
                if (highway.PositionManager.getInstance().selectedOrders.containsKey(dealId)) {
                    if (highway.PositionManager.getInstance().selectedOrders.size() > 1) {
                        highway.PositionManager.getInstance().selectedOrders.remove(dealId);
                    } else {
                        activity.showToast(suffer.ResUtils.getString(R.string.tips_title_onekey1));
                        return;
                    }
                } else {
                    // New picks are capped at 10. With ten selected, an eleventh tap shows the
                    // limit dialog instead of adding.
                    int maxLen = 10;
                    if (highway.PositionManager.getInstance().selectedOrders.size() >= maxLen) {
                        showLimitDialog();
                        return;
                    } else {
                        // Maps the deal id to an int field of the order; bindOrder tests only the
                        // key.
                        highway.PositionManager.getInstance().selectedOrders.put(dealId, order.getInt(newly.StringCodec.decode("", "")));
                    }
                }
                // Rebinds just this row so its icon updates, then sends an event named by a
                // decoded string, with an empty Bundle, through boom.JetSelf.ventrodorsal().hula.
                notifyItemChanged(pos);
                boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("", ""), new Bundle());
            }
        }

        /**
         * 编辑
         */
        public void onModifyClick(View view) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            // selectedPosition is updated before canTrade runs, so it changes even when the modify
            // page is not opened.
            int pos = (int) itemView.getTag();
            selectedPosition = pos;
            father.JetSelf position = getItem(pos);
            if (!canTrade(position)) {
                return;
            }
            highly.PageRouter.openModify(activity, position, 2);
        }

        /**
         * 平仓
         */
        public void onCloseClick(View view) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            // canTrade handles a null record, so the record is not checked here before being
            // passed on.
            int pos = (int) itemView.getTag();
            father.JetSelf position = getItem(pos);
            selectedPosition = pos;

            if (!canTrade(position)) {
                return;
            }
            highly.PageRouter.openClose(activity, position, 2);
        }

        /**
         * 查看详情
         */
        public void onContentClick() {
            // Unlike modify and close, opening details skips canTrade; only a missing record stops
            // it, silently.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int) itemView.getTag();
            father.JetSelf positionItem = getItem(pos);
            if (positionItem == null) {
                return;
            }
            highly.PageRouter.showPositionDetail(activity, positionItem.getInt(newly.StringCodec.decode("", "")));
        }

        /**
         * k线图
         */
        public void onChartClick(View view) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int) itemView.getTag();
            selectedPosition = pos;
            father.JetSelf position = getItem(pos);

            // Checks run in order: the account guard, then both flags of
            // container.JetSelf.shammy(), then the record itself. If either flag is false,
            // backstairs is called with the activity and the chart is not opened.
            if (!composition.AccountGuard.check()) {
                return;
            }
            if (!container.JetSelf.shammy().lanital || !container.JetSelf.shammy().helix) {
                container.JetSelf.shammy().backstairs(activity);
                return;
            }
            if (position == null) {
                showTip(newly.StringCodec.decode("", ""));
                return;
            }
            // The record is fetched again through selectedPosition, which was set to pos above, so
            // it is the same non-null record. The whole dataList is passed with two of its int
            // fields.
            highly.PageRouter.openChart(activity, getItem(selectedPosition).getInt(newly.StringCodec.decode("", "")), getItem(selectedPosition).getInt(newly.StringCodec.decode("", "")), 2, dataList);
        }

        public void onCreateClick() {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int) itemView.getTag();
            father.JetSelf position = getItem(pos);
            if (position == null) {
                return;
            }
            // Passes an int field of the record and false to openCreate; no canTrade check applies
            // here.
            highly.PageRouter.openCreate(activity, position.getInt(newly.StringCodec.decode("", "")), false);
        }

        public final void showLimitDialog() {
            // The dialog is built once per holder, and its message is picked by mode at that first
            // build. Later taps reuse it and show it only when it is not already visible, so
            // repeated taps never stack dialogs.
            if (tipDialog == null) {
                late.TipDialog.Builder builder = new late.TipDialog.Builder();
                builder.setMessage((mode == 0) ? suffer.ResUtils.getString(R.string.order_tips_onekey_warning1) : suffer.ResUtils.getString(R.string.order_tips_onekey_warning2));
                builder.setButtonText(suffer.ResUtils.getString(R.string.btn_know));
                tipDialog = builder.build(activity);
            }
            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
        }

    }

    /**
     * Used by modify and close. It fails when the account guard fails, or shows a tip when the
     * order is null. Otherwise it returns whatever ally.JetSelf.ventrodorsal decides for two int
     * fields of the order with false.
     */
    public final boolean canTrade(father.JetSelf order) {
        if (!composition.AccountGuard.check()) {
            return false;
        }
        if (order == null) {
            showTip(newly.StringCodec.decode("", ""));
            return false;
        }
        return ally.JetSelf.ventrodorsal(activity, order.getInt(newly.StringCodec.decode("", "")), order.getInt(newly.StringCodec.decode("", "")), false);
    }

}
