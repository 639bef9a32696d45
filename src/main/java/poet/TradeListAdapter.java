/*
 * Drives a RecyclerView list of trade records kept in items, which reloadData rebuilds from a
 * TradeRepository query over the ProductRepository positions. A full bind sets the product name
 * and the add button, then bindTradeInfo fills the rest. A payload bind, triggered from
 * onRowsChanged, reruns only bindTradeInfo. bindTradeInfo shows one of two layout groups, chosen
 * by showDetail, and hides the other. TradeViewHolder stores each row's position as the view tag,
 * and its click handlers read that tag back through getItem. They then open trade or chart screens
 * through TradeNavigator, using mode 0, 1 or 2. The handlers share the base adapter's activity and
 * paused state.
 */
package poet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;
import highly.MessageTable;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

public class TradeListAdapter extends law.BaseRecyclerAdapter {

    /**
     * Set in the constructor, but the dialog and navigation code below uses the inherited
     * activity, not this field.
     */
    public Context context;
    public String symbol = newly.StringDecoder.decode("", "");
    /**
     * The rows on screen, indexed by adapter position in getItem, getItemCount and onRowsChanged;
     * reloadData replaces its contents.
     */
    public demonstration.RecordList items = new demonstration.RecordList();

    public TradeListAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
        // This class reads showDetail only here, from a decoded settings key that defaults to
        // true, and bindTradeInfo uses it to pick the simple or the detailed layout group.
        this.context = context;

        // 简单模式
        showDetail = AppSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true);
    }

    @Override
    public int getLayoutId() {
        // TradeViewHolder looks up every view it uses in this layout, so the ids it attaches
        // listeners to must exist here.
        return R.layout.list_item_position3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new TradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItem returns null for an out-of-range position, and in that case the recycled row
        // keeps whatever text it showed before.
        father.JetSelf quickTrade = getItem(position);
        TradeViewHolder qtHolder = (TradeViewHolder) viewHolder;

        // The tag is set before the null check because every click handler in TradeViewHolder
        // reads the position back from it.
        qtHolder.itemView.setTag(position);

        if (quickTrade != null) {
            qtHolder.prdName.setText(highway.TradeRepository.getInstance().getProductName(quickTrade));
            // This setting is read again on every full bind and defaults to true, which shows the
            // add button; the payload bind below leaves the button as it was.
            if (AppSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)) {
                qtHolder.createBtn.setVisibility(View.VISIBLE);
            } else {

                qtHolder.createBtn.setVisibility(View.GONE);
            }
            bindTradeInfo(qtHolder, quickTrade);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
        // onRowsChanged passes the record itself as the payload, so the first payload is cast
        // straight to the record type instead of being looked up by position.
        father.JetSelf quickTrade = (father.JetSelf) payloads.get(0);
        TradeViewHolder qtHolder = (TradeViewHolder) viewHolder;

        if (quickTrade != null) {

            bindTradeInfo(qtHolder, quickTrade);
        }
    }

    /**
     * The message appears in a MessageDialog built on activity with an empty title, not in a
     * toast; its text is whatever MessageTable stores under the given key.
     */
    public final void showToast(String key) {
        bridge.MessageDialog.create(activity, "", MessageTable.getInstance().getMessages().optString(key))
                .show();
    }

    /**
     * 是否允许修改该订单
     */
    public final boolean canModify(father.JetSelf quickTrade) {

        // 下单权限
        if (!composition.AppState.isLoggedIn()) {
            // Without login the method refuses silently, with no dialog.
            return false;
        }

        // 数据不为空，symbol可用
        if (quickTrade == null) {
            // A missing record shows the message for a decoded key before refusing.
            showToast(newly.StringDecoder.decode("", ""));
            return false;
        }

        // The final decision is left to ally.JetSelf.ventrodorsal, which receives activity, two
        // numbers read from the record, and false.
        return ally.JetSelf.ventrodorsal(activity, quickTrade.getNumber(newly.StringDecoder.decode("", "")),
                quickTrade.getNumber(newly.StringDecoder.decode("", "")), false);
    }

    /**
     * These static forwarders give the inner holder a call path through an explicit adapter
     * reference, TradeListAdapter.this.
     */
    public static boolean canModifyItem(TradeListAdapter adapter, father.JetSelf quickTrade) {
        return adapter.canModify(quickTrade);
    }

    public static void showToastOf(TradeListAdapter adapter, String key) {
        adapter.showToast(key);
    }

    /**
     * Negative positions and stale tags past the end both yield null instead of throwing, and
     * callers check for that.
     */
    public father.JetSelf getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items != null ? items.get(position) : null;
    }

    /**
     * Synchronized on the adapter. The method fills the side label, time and number first; then,
     * because a recycled row keeps the visibility from its previous bind, it explicitly shows one
     * layout group and hides the other.
     */
    public final synchronized void bindTradeInfo( TradeViewHolder qtHolder, father.JetSelf quickTrade) {

        // 买卖类型
        bindHelper.prepare();

        // A value of exactly 1 under this key selects the buy label; any other value, such as 0 or
        // 2, falls through to sell.
        if (quickTrade.getNumber(newly.StringDecoder.decode("", "")) == 1) {
            qtHolder.saleType.setText(ResUtils.getString(R.string.order_trade_type_buy_sim));
            // 买
            if (AppSettings.getInstance().getColorScheme().equals(newly.StringDecoder.decode("", ""))) {
                qtHolder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                qtHolder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            // 卖
            qtHolder.saleType.setText(ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (AppSettings.getInstance().getColorScheme().equals(newly.StringDecoder.decode("", ""))) {
                qtHolder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                qtHolder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }

        // 成交时间
        qtHolder.time.setText(recording.TimeFormatter.getInstance().format(
                quickTrade.getNumber(newly.StringDecoder.decode("", ""))));

        //成交单号
        qtHolder.symbol.setText("" + quickTrade.getNumber(newly.StringDecoder.decode("", "")));

        // If true, the easy groups and saleNum, openPrice, profit, profitRate and closePrice are
        // filled; if false, the major groups and the views ending in 2 are filled.
        if(showDetail) {

            qtHolder.easyTitleLayout1.setVisibility(View.VISIBLE);
            qtHolder.easyTitleLayout2.setVisibility(View.VISIBLE);
            qtHolder.easyValueLayout1.setVisibility(View.VISIBLE);
            qtHolder.easyValueLayout2.setVisibility(View.VISIBLE);
            qtHolder.majorValueLayout1.setVisibility(View.GONE);
            qtHolder.majorValueLayout2.setVisibility(View.GONE);
            // saleNum2 lies outside the two major layouts, so it has to be hidden on its own.
            qtHolder.saleNum2.setVisibility(View.GONE);

            //成交手数
            qtHolder.saleNum.setText(quickTrade.getString(newly.StringDecoder.decode("", "")));

            //开仓价位
            qtHolder.openPrice.setText(quickTrade.getString(newly.StringDecoder.decode("", "")));

            //盈亏数量
            qtHolder.profit.setText(leave.StringUtils.prefixIfFlagged(
                    quickTrade.getString(newly.StringDecoder.decode("", "")),
                    quickTrade.getNumber(newly.StringDecoder.decode("", ""))));

            // The rate text is the stored string with a decoded suffix appended.
            qtHolder.profitRate.setText(quickTrade.getString(newly.StringDecoder.decode("", ""))
                    + newly.StringDecoder.decode("", ""));

            // The profit colour comes from a separate number in the record, not from parsing the
            // profit string.
            theme.ThemeManager.getInstance().setTrendColor(qtHolder.profit,
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")));

            //平仓价格
            bindValue(qtHolder.closePrice, quickTrade);

        }else{

            // This mirrors the branch above: the easy groups are hidden and the major groups and
            // saleNum2 are shown.
            qtHolder.easyTitleLayout1.setVisibility(View.GONE);
            qtHolder.easyTitleLayout2.setVisibility(View.GONE);
            qtHolder.easyValueLayout1.setVisibility(View.GONE);
            qtHolder.easyValueLayout2.setVisibility(View.GONE);
            qtHolder.majorValueLayout1.setVisibility(View.VISIBLE);
            qtHolder.majorValueLayout2.setVisibility(View.VISIBLE);
            qtHolder.saleNum2.setVisibility(View.VISIBLE);

            //成交手数
            qtHolder.saleNum2.setText(ResUtils.format(R.string.order_trade_lot, quickTrade.getString(newly.StringDecoder.decode("", ""))));

            //盈亏数量
            qtHolder.profit2.setText(leave.StringUtils.prefixIfFlagged(
                    quickTrade.getString(newly.StringDecoder.decode("", "")),
                    quickTrade.getNumber(newly.StringDecoder.decode("", ""))));

            //盈亏比率
            qtHolder.profitRate2.setText(quickTrade.getString(newly.StringDecoder.decode("", ""))
                    + newly.StringDecoder.decode("", ""));

            //开仓均价
            qtHolder.openPrice2.setText(quickTrade.getString(newly.StringDecoder.decode("", "")));

            //平仓均价
            bindValue(qtHolder.closePrice2, quickTrade);

            // Only profit2 is coloured here; the rate and price views keep their default colour
            // unless bindValue changes closePrice2.
            theme.ThemeManager.getInstance().setTrendColor(qtHolder.profit2,
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")));
        }

    }


    /**
     * Writes a close-price string chosen by a 1-versus-other test on the record, then lets
     * ThemeManager append a trend suffix based on another number; a null record leaves the view
     * unchanged.
     */
    public void bindValue(TextView textView, father.JetSelf quickTrade){

        if(quickTrade == null){
            return;
        }

        if (quickTrade.getNumber(newly.StringDecoder.decode("", "")) == 1) {
            //平仓价格
            textView.setText(quickTrade.getString(newly.StringDecoder.decode("", "")));

            theme.ThemeManager.getInstance().appendTrendSuffix(textView,
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")), 1, true);
        } else {
            //平仓价格
            textView.setText(quickTrade.getString(newly.StringDecoder.decode("", "")));

            theme.ThemeManager.getInstance().appendTrendSuffix(textView,
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")), 1, true);
        }
    }

    @Override
    public void onRowsChanged(ArrayList<Integer> changedRows) {

        // Notifications that arrive while paused are dropped, not queued.
        if (paused) {
            return;
        }

        if (changedRows != null && changedRows.size() > 0) {

            int length = changedRows.size();
            for (int i = 0; i < length; i++) {
                // Incoming numbers are ProductRepository rows and are mapped to adapter positions
                // through indexOf; for example, a result of -1, or one at or past items.size(), is
                // skipped.
                int changeRow = changedRows.get(i);
                changeRow = highway.ProductRepository.getInstance().indexOf(changeRow);
                if (changeRow >= 0 && changeRow < items.size()) {
                    // Passing the record as the payload sends this row to the payload overload,
                    // which rebinds only the trade info and avoids a full rebind.
                    notifyItemChanged(changeRow, items.get(changeRow));
                }
            }
        }
    }

    @Override
    public void reloadData() {

        // Clearing first ensures items holds only the latest query result.
        items.clear();

        // The trade type comes from a decoded settings key and defaults to 2; it filters the query
        // over the current positions.
        int type = AppSettings.getInstance().getInt(newly.StringDecoder.decode("", ""), 2);
        items.addAll(highway.TradeRepository.getInstance().queryTrades(
                highway.ProductRepository.getInstance().positions, type));

        // The new list is handed to ProductRepository before refresh is called on the base
        // adapter.
        highway.ProductRepository.getInstance().bindList(items);
        refresh();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so its handlers can reach items, activity and getItem directly;
     * all five clickable views share one listener, onClick.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView prdName;
        public TextView openPrice;
        public TextView closePrice;
        public TextView time;
        public TextView profit;
        public TextView profitRate;
        public View content;
        public TextView symbol;
        public TextView saleType;
        public TextView saleNum;
        public View divider;

        // 平仓
        public View closeBtn;
        // 修改
        public View modifyBtn;
        // 走势图
        public View chartBtn;
        // 加仓
        public View createBtn;

        //***********************************
        //简单模式
        public View easyTitleLayout1;
        public View easyValueLayout1;
        public View easyTitleLayout2;
        public View easyValueLayout2;

        //***********************************
        //专业模式
        public View majorValueLayout1;
        public View majorValueLayout2;
        public TextView saleNum2;
        public TextView openPrice2;
        public TextView closePrice2;
        public TextView profit2;
        public TextView profitRate2;
        //***********************************

        public TradeViewHolder(View itemView) {
            super(itemView);

            // Both layout groups are looked up once per holder, so bindTradeInfo only has to
            // toggle their visibility.
            prdName = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);
            time = (TextView) itemView.findViewById(R.id.trade_time);
            profit = (TextView) itemView.findViewById(R.id.trade_profit);
            profitRate = (TextView) itemView.findViewById(R.id.trade_profit_rate);
            content = itemView.findViewById(R.id.rl_content);

            saleType = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            saleNum = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);

            symbol = (TextView) itemView.findViewById(R.id.trade_prd_order_num);

            divider = itemView.findViewById(R.id.divide);

            closeBtn = itemView.findViewById(R.id.close_btn);
            modifyBtn = itemView.findViewById(R.id.modify_btn);
            chartBtn = itemView.findViewById(R.id.chart_btn);
            createBtn = itemView.findViewById(R.id.create_btn);

            // Registering the holder itself means every tap goes through onClick, which dispatches
            // by view id.
            content.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);
            createBtn.setOnClickListener(this);


            //***********************************
            //简单模式
            easyTitleLayout1 = itemView.findViewById(R.id.easy_title_layout1);
            easyTitleLayout2 = itemView.findViewById(R.id.easy_title_layout2);
            easyValueLayout1 = itemView.findViewById(R.id.easy_value_layout1);
            easyValueLayout2 = itemView.findViewById(R.id.easy_value_layout2);

            //***********************************
            //专业模式
            majorValueLayout1 = itemView.findViewById(R.id.major_value_layout1);
            majorValueLayout2 = itemView.findViewById(R.id.major_value_layout2);
            saleNum2 = (TextView) itemView.findViewById(R.id.tv_trade_sale_num2);
            openPrice2 = (TextView) itemView.findViewById(R.id.trade_open_price2);
            closePrice2 = (TextView) itemView.findViewById(R.id.trade_close_price2);
            profit2 = (TextView) itemView.findViewById(R.id.trade_profit2);
            profitRate2 = (TextView) itemView.findViewById(R.id.trade_profit_rate2);
        }

        public void onContentClick(View v) {
            // Each handler first drops rapid repeat taps with ClickHelper.isFastClick, then turns
            // the row tag back into a record.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            int position = (int) itemView.getTag();
            father.JetSelf quickTrade = getItem(position);

            // Mode 0 opens the trade screen with two numbers from the record; the close handler
            // also uses 0, modify uses 1 and add uses 2.
            highly.TradeNavigator.openTrade(activity,
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")),
                    quickTrade.getNumber(newly.StringDecoder.decode("", "")), 0);
        }

        public void onCloseClick(View v) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            int position = (int) itemView.getTag();
            father.JetSelf order = getItem(position);

            highly.TradeNavigator.openTrade(activity,
                    order.getNumber(newly.StringDecoder.decode("", "")),
                    order.getNumber(newly.StringDecoder.decode("", "")), 0);
        }

        /**
         * Unlike the other handlers, this one takes no View, because onClick calls it without one.
         */
        public void onCreateClick() {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            // 加仓
            int position = (int) itemView.getTag();
            father.JetSelf order = getItem(position);

            highly.TradeNavigator.openTrade(activity,
                    order.getNumber(newly.StringDecoder.decode("", "")),
                    order.getNumber(newly.StringDecoder.decode("", "")), 2);
        }

        public void onModifyClick(View v) {

            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            int position = (int) itemView.getTag();
            father.JetSelf order = getItem(position);

            // Modify continues only when canModifyItem allows it, and that check may already have
            // shown a message dialog.
            if (!canModifyItem(TradeListAdapter.this, order)){
                return;
            }

            highly.TradeNavigator.openTrade(activity,
                    order.getNumber(newly.StringDecoder.decode("", "")),
                    order.getNumber(newly.StringDecoder.decode("", "")), 1);
        }

        public void onChartClick(View v) {

            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            // 跳转到指定产品走势图
            int position = (int) itemView.getTag();
            father.JetSelf order = getItem(position);

            // The chart needs a login; after that, if either flag of container.JetSelf.shammy() is
            // false, the request goes to its backstairs method instead.
            if (!composition.AppState.isLoggedIn()) {
                return;
            }
            if (!container.JetSelf.shammy().lanital || !container.JetSelf.shammy().helix) {
                container.JetSelf.shammy().backstairs(activity);
            } else {
                if (order == null) {

                    showToastOf(TradeListAdapter.this, newly.StringDecoder.decode("", ""));
                } else {
                    // The chart is opened with mode 2 and the whole items list, not just the
                    // tapped record.
                    highly.TradeNavigator.openChart(
                            activity, order.getNumber(newly.StringDecoder.decode("", "")),
                            order.getNumber(newly.StringDecoder.decode("", "")), 2, items);
                }
            }
        }

        @Override
        public void onClick(View v) {

            // Ids are checked in this if-else order; a view whose id matches none of the five does
            // nothing.
            if (v.getId() == R.id.rl_content) {

                onContentClick(v);
            } else if (v.getId() == R.id.close_btn) {

                // Only the close path calls storm.JetSelf.ventrodorsal().munich with a decoded
                // key, true and false, and it does so before its handler runs.
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), true, false);
                onCloseClick(v);
            } else if (v.getId() == R.id.modify_btn) {

                onModifyClick(v);
            } else if (v.getId() == R.id.chart_btn) {

                onChartClick(v);
            } else if (v.getId() == R.id.create_btn) {

                onCreateClick();
            }
        }
    }
}
