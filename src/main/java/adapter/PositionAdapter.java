/*
 * Shows a list of trading positions, one row per record in positionList, and turns taps on each
 * row into navigation calls. refreshData fills positionList from ProductRepository, filtered by a
 * stored setting, and redraws the list. A full bind sets the name, ids and create button, then
 * calls bindDetail. Live updates call notifyItemChanged with the record as payload, so
 * bindHolderPayload redraws only the detail area. The showDetail flag picks which of two value
 * layouts each row shows.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.MessageCatalog;
import highly.SettingStore;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

import ui.common.widget.chart.ChartButton;

/**
 * 持仓列表适配器
 * 
 */
public class PositionAdapter extends law.BaseRecyclerAdapter {
    public Context                            context;

    /**
     * showDetail is read from SettingStore only here, with true passed as the fallback; bindDetail
     * checks it on every bind, so a later change to the setting needs a new adapter or a direct
     * write to showDetail.
     */
    public PositionAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);

        this.context = context;
        showDetail = SettingStore.getInstance().getBoolean(codec.StringCodec.decode("", ""), true);
    }

    /**
     * A null item returns without touching the row, so a recycled holder keeps the text it showed
     * before. The create button's visibility is read from SettingStore on every full bind, unlike
     * showDetail.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int position) {
        father.JetSelf item = getItem(position);
        PositionViewHolder itemHolder = (PositionViewHolder) holder;
        // The holder's click methods read the row's position back from this tag and pass it to
        // getItem. Only full binds refresh the tag; payload binds leave it unchanged.
        itemHolder.itemView.setTag(position);
        if (item != null) {
            itemHolder.tradeProdName.setText(highway.ProductRepository.getInstance().getProductName(item));
            itemHolder.tradeOrderId.setText(codec.StringCodec.decode("", "") + item.getInt(codec.StringCodec.decode("", "")));
            itemHolder.tradeOrderId2.setText(codec.StringCodec.decode("", "") + item.getInt(codec.StringCodec.decode("", "")));
            if (SettingStore.getInstance().getBoolean(codec.StringCodec.decode("", ""), true)) {
                itemHolder.createBtn.setVisibility(View.VISIBLE);
            } else {
                itemHolder.createBtn.setVisibility(View.GONE);
            }
            bindDetail(itemHolder, item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position2;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new PositionViewHolder(view);
    }

    /**
     * Only the first payload is used, and it must be a father.JetSelf, which is what
     * onItemsUpdated and onItemUpdated pass to notifyItemChanged. The name, order ids and create
     * button are left as the last full bind set them.
     */
    @Override
    public void bindHolderPayload(RecyclerView.ViewHolder holder, List payloads) {
        father.JetSelf item = (father.JetSelf) payloads.get(0);
        PositionViewHolder itemHolder = (PositionViewHolder) holder;
        if (item != null) {
            bindDetail(itemHolder, item);
        }
    }

    /**
     * Looks up every child view once per holder. One listener, this holder, serves all five
     * clickable views, and onClick routes each tap by view id.
     */
    public class PositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ChartButton chartBtn;
        public TextView  saleType;
        public TextView  saleNum;
        public TextView  tradeProdName;
        public TextView  tradeTime;
        public TextView  tradeProfit;
        public TextView  tradeProfitRate;
        public TextView  tradeOpenPrice;
        public TextView  tradeClosePrice;
        public TextView  tradeOrderId;
        public View      contentLayout;
        public View      closeBtn;
        public View      modifyBtn;
        public View      createBtn;

        // --------头部控件-------------

        public View      easyTitleLayout1;
        public View      easyTitleLayout2;
        public View      easyValueLayout1;
        public View      easyValueLayout2;

        // ------------数值布局-------

        public View      majorValueLayout1;
        public View      majorValueLayout2;

        public TextView  tradeSaleNum2;
        public TextView  tradeOpenPrice2;
        public TextView  tradeClosePrice2;
        public TextView  tradeProfit2;
        public TextView  tradeProfitRate2;
        public TextView  tradeOrderId2;
        public TextView  tradeWin2;
        public TextView  tradeLoss2;

        /**
         * The layout from getLayoutId must contain the content area and the close, modify, chart
         * and create buttons, since setOnClickListener is called on each result of findViewById
         * without a null check.
         */
        public PositionViewHolder(View view) {
            super(view);
            tradeOrderId = (TextView) view.findViewById(R.id.trade_order_id);
            tradeProdName = (TextView) view.findViewById(R.id.trade_prd_name);
            tradeOpenPrice = (TextView) view.findViewById(R.id.trade_open_price);
            tradeClosePrice = (TextView) view.findViewById(R.id.trade_close_price);
            tradeTime = (TextView) view.findViewById(R.id.trade_time);
            tradeProfit = (TextView) view.findViewById(R.id.trade_profit);
            tradeProfitRate = (TextView) view.findViewById(R.id.trade_profit_rate);
            contentLayout = view.findViewById(R.id.rl_content);
            saleType = (TextView) view.findViewById(R.id.tv_trade_sale_type);
            saleNum = (TextView) view.findViewById(R.id.tv_trade_sale_num);
            closeBtn = view.findViewById(R.id.close_btn);
            modifyBtn = view.findViewById(R.id.modify_btn);
            chartBtn = (ChartButton) view.findViewById(R.id.chart_btn);
            createBtn = view.findViewById(R.id.create_btn);
            contentLayout.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);
            createBtn.setOnClickListener(this);
            easyTitleLayout1 = view.findViewById(R.id.easy_title_layout1);
            easyTitleLayout2 = view.findViewById(R.id.easy_title_layout2);
            easyValueLayout1 = view.findViewById(R.id.easy_value_layout1);
            easyValueLayout2 = view.findViewById(R.id.easy_value_layout2);
            majorValueLayout1 = view.findViewById(R.id.major_value_layout1);
            majorValueLayout2 = view.findViewById(R.id.major_value_layout2);
            tradeSaleNum2 = (TextView) view.findViewById(R.id.tv_trade_sale_num2);
            tradeOpenPrice2 = (TextView) view.findViewById(R.id.trade_open_price2);
            tradeClosePrice2 = (TextView) view.findViewById(R.id.trade_close_price2);
            tradeProfit2 = (TextView) view.findViewById(R.id.trade_profit2);
            tradeProfitRate2 = (TextView) view.findViewById(R.id.trade_profit_rate2);
            tradeOrderId2 = (TextView) view.findViewById(R.id.trade_order_id2);
            tradeWin2 = (TextView) view.findViewById(R.id.trade_win2);
            tradeLoss2 = (TextView) view.findViewById(R.id.trade_loss2);
        }

        /**
         * Rapid repeat taps are dropped by the fast-click guard. A position with no record does
         * nothing.
         */
        public void openDetail() {
            if (recognize.ClickHelper.isFastClick())
                return;
            int adapterPosition = (Integer) itemView.getTag();
            father.JetSelf item = getItem(adapterPosition);
            if (item == null)
                return;
            highly.Navigator.showPositionDetail(activity, item.getInt(codec.StringCodec.decode("", "")));
        }

        /**
         * selectedPosition is recorded before the check, so it changes even when the close is
         * refused. canOperate returns false for a logged-out user or a null item, so Navigator is
         * reached only with a non-null record.
         */
        public void closeOrder() {
            if (recognize.ClickHelper.isFastClick())
                return;
            int adapterPosition = (Integer) itemView.getTag();
            father.JetSelf item = getItem(adapterPosition);
            selectedPosition = adapterPosition;
            if (!canOperate(PositionAdapter.this, item)) {
                return;
            }
            highly.Navigator.showCloseOrder(activity, item, 2);
        }

        /**
         * Unlike close and modify, no login or checkOperate test runs here; only a null record
         * stops the call.
         */
        public void createOrder() {
            if (recognize.ClickHelper.isFastClick())
                return;
            int adapterPosition = (Integer) itemView.getTag();
            father.JetSelf item = getItem(adapterPosition);

            if (item == null)
                return;
            highly.Navigator.showNewOrder(activity, item.getInt(codec.StringCodec.decode("", "")), false);
        }

        /**
         * Same order as closeOrder: guard, record selectedPosition, then checkOperate. The record
         * goes to Navigator only when checkOperate approves it.
         */
        public void modifyOrder() {
            if (recognize.ClickHelper.isFastClick())
                return;
            int adapterPosition = (Integer) itemView.getTag();
            selectedPosition = adapterPosition;
            father.JetSelf item = getItem(adapterPosition);
            if (!canOperate(PositionAdapter.this, item)) {
                return;
            }
            highly.Navigator.showModifyOrder(activity, item, 2);
        }

        /**
         * The order is login check, then the two permission flags on container.JetSelf.shammy(),
         * then the null-item test. A logged-out user gets no feedback. With a flag unset,
         * backstairs runs even if the item is null. When navigation proceeds, the record is
         * fetched again via selectedPosition, and the whole positionList goes with it.
         */
        public void openChart() {
            if (recognize.ClickHelper.isFastClick())
                return;
            int adapterPosition = (Integer) itemView.getTag();
            selectedPosition = adapterPosition;
            father.JetSelf item = getItem(adapterPosition);
            if (!composition.AppState.isLoggedIn()) {
                return;
            }
            // 权限检测
            if (container.JetSelf.shammy().lanital && container.JetSelf.shammy().helix) {
                if (item == null) {
                    showMessage(PositionAdapter.this, codec.StringCodec.decode("", ""));
                    return;
                }

                highly.Navigator.showChart(activity, getItem(selectedPosition).getInt(codec.StringCodec.decode("", "")), getItem(selectedPosition).getInt(codec.StringCodec.decode("", "")), 2, positionList);
            } else {
                container.JetSelf.shammy().backstairs(activity);
            }

        }

        /**
         * For the close button, munich runs before closeOrder, so it fires even when the
         * fast-click guard or checkOperate then stops the close.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_content) {
                openDetail();
            } else if (v.getId() == R.id.close_btn) {
                storm.JetSelf.ventrodorsal().munich(codec.StringCodec.decode("", ""), true, false);
                closeOrder();
            } else if (v.getId() == R.id.modify_btn) {
                modifyOrder();
            } else if (v.getId() == R.id.chart_btn) {
                openChart();
            } else if (v.getId() == R.id.create_btn) {
                createOrder();
            }
        }
    }

    /**
     * bindMonitor.onBind runs before any view change on every full or payload bind. The direction
     * value 1 gets the buy label, and any other value gets the sell label. The color-mode setting
     * swaps the green and red backgrounds between the two directions.
     */
    public final synchronized void bindDetail(PositionViewHolder itemHolder, father.JetSelf item) {
        bindMonitor.onBind();

        // 买卖方向字样和字样背景
        if (item.getInt(codec.StringCodec.decode("", "")) == 1) {
            itemHolder.saleType.setText(ResUtils.getString(R.string.order_trade_type_buy_sim));
            if (SettingStore.getInstance().getColorMode().equals(codec.StringCodec.decode("", ""))) {
                itemHolder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                itemHolder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            itemHolder.saleType.setText(ResUtils.getString(R.string.order_trade_type_sale_sim));

            if (SettingStore.getInstance().getColorMode().equals(codec.StringCodec.decode("", ""))) {
                itemHolder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                itemHolder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }
        // The time text comes from an int field formatted by TimeFormatter, so it is rebuilt on
        // each payload update as well.
        String newProductPeroid = recording.TimeFormatter.getInstance().format(item.getInt(codec.StringCodec.decode("", "")));
        itemHolder.tradeTime.setText(newProductPeroid);

        // With showDetail true, the easy title and value layouts are shown and the major layouts
        // and second lot label are hidden; false does the opposite. Each branch fills only the
        // views of its own layout.
        if (showDetail) {
            itemHolder.easyTitleLayout1.setVisibility(View.VISIBLE);
            itemHolder.easyTitleLayout2.setVisibility(View.VISIBLE);
            itemHolder.easyValueLayout1.setVisibility(View.VISIBLE);
            itemHolder.easyValueLayout2.setVisibility(View.VISIBLE);
            itemHolder.majorValueLayout1.setVisibility(View.GONE);
            itemHolder.majorValueLayout2.setVisibility(View.GONE);
            itemHolder.tradeSaleNum2.setVisibility(View.GONE);

            itemHolder.saleNum.setText(item.getString(codec.StringCodec.decode("", "")));
            itemHolder.tradeOpenPrice.setText(item.getString(codec.StringCodec.decode("", "")));
            // The profit string is passed through prefixIfFlagged with an int field as the flag.
            // setTrendColor then colors the same view from an int field.
            itemHolder.tradeProfit.setText(leave.StringUtils.prefixIfFlagged(item.getString(codec.StringCodec.decode("", "")), item.getInt(codec.StringCodec.decode("", ""))));
            itemHolder.tradeProfitRate.setText(item.getString(codec.StringCodec.decode("", "")) + codec.StringCodec.decode("", ""));
            theme.ThemeManager.getInstance().setTrendColor(itemHolder.tradeProfit, item.getInt(codec.StringCodec.decode("", "")));
            bindValue(itemHolder.tradeClosePrice, item);

        } else {

            itemHolder.easyTitleLayout1.setVisibility(View.GONE);
            itemHolder.easyTitleLayout2.setVisibility(View.GONE);
            itemHolder.easyValueLayout1.setVisibility(View.GONE);
            itemHolder.easyValueLayout2.setVisibility(View.GONE);
            itemHolder.majorValueLayout1.setVisibility(View.VISIBLE);
            itemHolder.majorValueLayout2.setVisibility(View.VISIBLE);
            itemHolder.tradeSaleNum2.setVisibility(View.VISIBLE);

            // The lot text is built from the order_trade_lot format resource rather than set raw,
            // as saleNum is in the other layout.
            itemHolder.tradeSaleNum2.setText(ResUtils.format(R.string.order_trade_lot, item.getString(codec.StringCodec.decode("", ""))));
            itemHolder.tradeProfit2.setText(leave.StringUtils.prefixIfFlagged(item.getString(codec.StringCodec.decode("", "")), item.getInt(codec.StringCodec.decode("", ""))));
            itemHolder.tradeProfitRate2.setText(item.getString(codec.StringCodec.decode("", "")) + codec.StringCodec.decode("", ""));
            itemHolder.tradeOpenPrice2.setText(item.getString(codec.StringCodec.decode("", "")));

            bindValue(itemHolder.tradeClosePrice2, item);
            theme.ThemeManager.getInstance().setTrendColor(itemHolder.tradeProfit2, item.getInt(codec.StringCodec.decode("", "")));

            // stop loss
            if (item.getString(codec.StringCodec.decode("", "")) == null || item.getString(codec.StringCodec.decode("", "")).length() <= 0 || item.getString(codec.StringCodec.decode("", "")).equals(codec.StringCodec.decode("", ""))) {
                itemHolder.tradeLoss2.setText(
                ResUtils.getString(R.string.order_item_title_loss)
                + ResUtils.getString(R.string.order_result_title_not_set));
            } else {
                itemHolder.tradeLoss2.setText(ResUtils.getString(R.string.order_item_title_loss)
                + item.getString(codec.StringCodec.decode("", "")));
            }
            // stop win
            if (item.getString(codec.StringCodec.decode("", "")) == null || item.getString(codec.StringCodec.decode("", "")).length() <= 0 || item.getString(codec.StringCodec.decode("", "")).equals(codec.StringCodec.decode("", ""))) {

                itemHolder.tradeWin2.setText(ResUtils.getString(R.string.order_item_title_profit)
                + ResUtils.getString(R.string.order_result_title_not_set));

            } else {
                itemHolder.tradeWin2.setText(ResUtils.getString(R.string.order_item_title_profit)
                + item.getString(codec.StringCodec.decode("", "")));
            }

            // Values longer than seven characters shrink the four value views to 14 sp, otherwise
            // 15 sp. For example, a 9-character value such as 12345.678 gives 14, and a
            // 6-character value gives 15. Only the second layout's views are resized.
            if (item.getString(codec.StringCodec.decode("", "")).length() > 7) {
                itemHolder.tradeOpenPrice2.setTextSize(14);
                itemHolder.tradeClosePrice2.setTextSize(14);
                itemHolder.tradeProfit2.setTextSize(14);
                itemHolder.tradeProfitRate2.setTextSize(14);
            } else {
                itemHolder.tradeOpenPrice2.setTextSize(15);
                itemHolder.tradeClosePrice2.setTextSize(15);
                itemHolder.tradeProfit2.setTextSize(15);
                itemHolder.tradeProfitRate2.setTextSize(15);
            }
        }
    }

    /**
     * Branches on whether an int field equals 1. Each branch sets the text from a string field,
     * then calls appendTrendSuffix with an int field, 1 and true.
     */
    public void bindValue(TextView textView, father.JetSelf item) {
        if (item.getInt(codec.StringCodec.decode("", "")) == 1) {
            textView.setText(item.getString(codec.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(textView, item.getInt(codec.StringCodec.decode("", "")), 1, true);
        } else {
            textView.setText(item.getString(codec.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(textView, item.getInt(codec.StringCodec.decode("", "")), 1, true);
        }
    }

    /**
     * Returns null for a negative position, a position at or past the size, or a null entry. For
     * example, with three records, positions -1 and 3 both give null, so callers must handle null.
     */
    public father.JetSelf getItem(int position) {
        return position < 0 || position >= positionList.size() || positionList == null || positionList.get(position) == null ? null : positionList.get(position);
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return positionList == null ? 0 : positionList.size();
    }

    /*
     * ============= fields =============
     */

    public String                             defaultText   = codec.StringCodec.decode("", "");

    /**
     * Set by the close, modify and chart handlers, and read by openChart to fetch the record
     * again.
     */
    public int                                selectedPosition    = 0;                                // 当前所选的行
    public int                                lastPosition = -1;

    /**
     * 持仓数据
     */
    public demonstration.RecordList              positionList       = new demonstration.RecordList();

    /**
     * While paused, or for a null or empty list, nothing is redrawn. Each entry is mapped to a row
     * by ProductRepository.indexOf. For example, if indexOf gives 2 with five records, row 2 gets
     * a payload redraw, while -1 or 5 is skipped.
     */
    @Override
    public void onItemsUpdated(ArrayList<Integer> productsList) {
        if (paused || productsList == null || productsList.size() <= 0) {
            return;
        }
        int newProductsListSize = productsList.size();
        for (int i = 0; i < newProductsListSize; i++) {

            int newPosition = highway.ProductRepository.getInstance().indexOf(productsList.get(i));
            if (newPosition >= 0 && newPosition < positionList.size()) {
                notifyItemChanged(newPosition, positionList.get(newPosition));

            }
        }
    }

    /**
     * The list is cleared and refilled in place, so positionList keeps the same object. The stored
     * int setting, with 2 as its fallback, decides which positions selectPositions keeps. bindList
     * receives the filled list before refreshView redraws.
     */
    @Override
    public void refreshData() {
        positionList.clear();
        int newService = SettingStore.getInstance().getInt(codec.StringCodec.decode("", ""), 2);
        positionList.addAll(highway.ProductRepository.getInstance().selectPositions(highway.ProductRepository.getInstance().positions, newService));

        highway.ProductRepository.getInstance().bindList(positionList);
        refreshView();

    }

    /**
     * The base class handler runs first. The argument goes through indexOf like the ids in
     * onItemsUpdated, and the same pause and range checks apply.
     */
    @Override
    public void onItemUpdated(int position) {
        super.onItemUpdated(position);

        if (!paused) {
            int newProductPosition = highway.ProductRepository.getInstance().indexOf(position);
            if (newProductPosition >= 0 && newProductPosition < positionList.size()) {
                notifyItemChanged(newProductPosition, positionList.get(newProductPosition));
            }
        }
    }

    /**
     * Returns false with no message when logged out, and false with a message when the item is
     * null. Otherwise the answer comes from ally.JetSelf.ventrodorsal, given two int fields of the
     * record and false.
     */
    public final boolean checkOperate(father.JetSelf item) {
        if (!composition.AppState.isLoggedIn()) {
            return false;
        }

        if (item == null) {
            showToast(codec.StringCodec.decode("", ""));
            return false;
        }

        // 检查是否可以下单
        return ally.JetSelf.ventrodorsal(activity, item.getInt(codec.StringCodec.decode("", "")), item.getInt(codec.StringCodec.decode("", "")), false);
    }
    /**
     * Lets the inner holder reach the outer adapter's showToast through an explicit adapter
     * reference.
     */
    public static void showMessage(PositionAdapter trading, String message) {
        trading.showToast(message);
    }
    /**
     * Lets the holder run checkOperate on the adapter passed in.
     */
    public static boolean canOperate(PositionAdapter trading, father.JetSelf item) {
        return trading.checkOperate(item);
    }
    /**
     * Shows a dialog with an empty title, not a toast. The text is the message that
     * MessageCatalog's optString returns for the given code.
     */
    public final void showToast(String code) {
        bridge.MessageDialog.create(activity, "", MessageCatalog.getInstance().getMessages().optString(code)).show();
    }

}
