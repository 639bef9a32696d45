/*
 * Shows a summary screen for one order, keeping a buy-side and a sell-side summary row that are
 * recomputed from lists of detail rows. initViews reads the order id and trade type from the
 * launching intent and finds the views. initData then needs those values: it loads the order from
 * OrderRepository, seeds both summary rows, creates empty lists and builds the
 * OrderPositionFragment presenter. bindEvents subscribes handlers that feed rows into addBuyRow,
 * addSellRow or recalcSell, or update the presenter's counts, and each change is rebound into a
 * header view. Two buttons set result 120 and finish after asking a cached SafetyAccompanyActivity
 * to navigate.
 */
package reflect.combination.decrease.absolutely;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dramatically.wisdom.discussion.figure.OrderHeaderView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.UserSettings;

import hyh.ph.bn.R;

import java.util.List;

import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

import point.BaseActivity;
import fund.EventCallback;
import department.OnTitleClickListener;
import later.OrderPositionFragment;
import father.JetSelf;
import demonstration.RecordList;
import quit.Maths;
import quit.Numbers;
import newly.Decoder;
import highway.OrderRepository;
import highway.Cache;
import approach.ObjectCache;
import spiritual.LogUtil;

public class EndProfitActivity extends BaseActivity {
    /**
     * buyRow starts as a copy of the order row, while sellRow starts empty; both are overwritten
     * in place by the aggregate methods and then bound into their header views.
     */
    public JetSelf buyRow, sellRow;
    public RecordList buyList, sellList;
    public TextView tradeSaleTypeView;
    public TextView productNameView;
    public TextView subtypeView;
    public TextView subtypeView2;
    public TextView orderTypeView;
    public OrderHeaderView buyHeadView, sellHeadView;
    /**
     * Counters handed to presenter.updateCount; they rise on row additions and on status events in
     * bindEvents, so they count events and can differ from the list sizes.
     */
    public int buyCount = 0, sellCount = 0;
    public int orderId;
    public int tradeType;
    /**
     * Used as the tag for LogUtil.logEvent in the sell-row subscription.
     */
    public String key = Decoder.decode("", "");
    /**
     * Stays null until initData runs, which is why the add methods and handlers check it before
     * use.
     */
    public OrderPositionFragment presenter;

    /**
     * Every exit path passes through here, including both buttons, the title back button and the
     * missing-order case in initData, so the extra hula call after super.finish runs each time the
     * screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        boom.JetSelf.ventrodorsal().hula(Decoder.decode("", ""), Boolean.FALSE);
    }

    /**
     * Appends the row and then recomputes the whole sell aggregate from every row in sellList, not
     * incrementally, so the result never depends on the order rows arrived in.
     */
    public final void addSellRow(int id, JetSelf row) {
        sellList.add(row);
        sellCount++;
        if (presenter != null) {
            presenter.updateCount(id, sellCount);
        }
        // Each pass sums the per-row amount into costAmount, price times lots into sumPrice, lots
        // into amount, and the product of two other fields into sumAmount.
        List<JetSelf> rows = sellList.getItems();
        float sumPrice = 0, sumAmount = 0, amount = 0, costAmount = 0;
        for (JetSelf row1 : rows) {
            float trade_amount = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float trade_price = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float brx_lots = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            costAmount += (trade_amount);
            sumPrice += (trade_price * brx_lots);
            amount += brx_lots;
            sumAmount += (Numbers.toFloat(row1.getString(Decoder.decode("", ""))) * Numbers.toFloat(row1.getString(Decoder.decode("", ""))));
        }
        // Lot-weighted mean price: rows at price 10 with 2 lots and price 13 with 1 lot give
        // sumPrice 33 and amount 3, so avgPrice is 11.
        float avgPrice = sumPrice / amount;
        // Percentage of costAmount over sumAmount, e.g. 6 over 200 gives 3. When sumAmount counts
        // as zero under Maths.equalTo with precision 2, the float division result is discarded and
        // the profit is shown as 0.
        float avgProfit = costAmount * 100 / sumAmount;
        if (Maths.equalTo(sumAmount, 0, 2)) {
            avgProfit = 0;
        }
        // The sign of costAmount, compared through Maths with precision 2, becomes state 1, -1 or
        // 0, so tiny values that compare equal to zero are treated as neither gain nor loss.
        if (Maths.greaterThan(costAmount, 0, 2)) {
            sellRow.setState(Decoder.decode("", ""), 1);
        } else if (Maths.lessThan(costAmount, 0, 2)) {
            sellRow.setState(Decoder.decode("", ""), -1);
        } else {
            sellRow.setState(Decoder.decode("", ""), 0);
        }
        sellRow.set(Decoder.decode("", ""), Maths.round(costAmount, 2));
        // The price precision is read from buyRow, the copy of the order row, for both sides, so
        // the sell average uses the order's own digit count.
        sellRow.set(Decoder.decode("", ""), Maths.round(avgPrice, buyRow.getInt(Decoder.decode("", ""))));
        sellRow.set(Decoder.decode("", ""), Maths.round(avgProfit, 2));
        sellRow.set(Decoder.decode("", ""), Maths.round(amount, 2));
        // findViewById can return null when the layout lacks the id, so the header is only rebound
        // when it exists.
        if (sellHeadView != null) {
            sellHeadView.bindOrderWithTitle(sellRow, sellRow.getString(Decoder.decode("", "")));
        }
    }

    /**
     * Same aggregation as addSellRow, but over buyList, with the results written into buyRow and
     * buyHeadView.
     */
    public final void addBuyRow(JetSelf row) {
        buyList.add(row);
        buyCount++;
        if (presenter != null) {
            presenter.updateCount(row.getInt(Decoder.decode("", "")), sellCount);
        }
        List<JetSelf> rows = buyList.getItems();
        float sumPrice = 0, sumAmount = 0, amount = 0, costAmount = 0;
        for (JetSelf row1 : rows) {
            float trade_amount = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float trade_price = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float brx_lots = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            costAmount += (trade_amount);
            sumPrice += (trade_price * brx_lots);
            amount += brx_lots;
            sumAmount += (Numbers.toFloat(row1.getString(Decoder.decode("", ""))) * Numbers.toFloat(row1.getString(Decoder.decode("", ""))));
        }
        float avgPrice = sumPrice / amount;
        float avgProfit = costAmount * 100 / sumAmount;
        if (Maths.equalTo(sumAmount, 0, 2)) {
            avgProfit = 0;
        }
        if (Maths.greaterThan(costAmount, 0, 2)) {
            buyRow.setState(Decoder.decode("", ""), 1);
        } else if (Maths.lessThan(costAmount, 0, 2)) {
            buyRow.setState(Decoder.decode("", ""), -1);
        } else {
            buyRow.setState(Decoder.decode("", ""), 0);
        }

        buyRow.set(Decoder.decode("", ""), Maths.round(costAmount, 2));
        buyRow.set(Decoder.decode("", ""), Maths.round(avgPrice, buyRow.getInt(Decoder.decode("", ""))));
        buyRow.set(Decoder.decode("", ""), Maths.round(avgProfit, 2));
        buyRow.set(Decoder.decode("", ""), Maths.round(amount, 2));
        if (buyHeadView != null) {
            buyHeadView.bindOrderWithTitle(buyRow, buyRow.getString(Decoder.decode("", "")));
        }
    }


    @Override
    public void initData() {
        // When no order matches orderId and tradeType, the screen closes at once and nothing below
        // runs, so the summary rows, lists and presenter stay unset.
        JetSelf row = OrderRepository.getInstance().findOrder(orderId, tradeType);
        if (row == null) {
            finish();
            return;
        }

        productNameView.setText(Cache.get().format(row));

        buyRow = new JetSelf();
        // Copying keeps the order's fields, such as the precision used when rounding averages,
        // while the four sets below reset the summary fields to their starting values.
        buyRow = row.copy();
        buyRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        buyRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        buyRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        buyRow.set(Decoder.decode("", ""), Decoder.decode("", ""));


        // The sell summary has no order fields of its own and gets only the same four starting
        // values.
        sellRow = new JetSelf();
        sellRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        sellRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        sellRow.set(Decoder.decode("", ""), Decoder.decode("", ""));
        sellRow.set(Decoder.decode("", ""), Decoder.decode("", ""));

        // Fresh lists mean each run of initData starts both aggregates from zero rows.
        buyList = new RecordList();
        sellList = new RecordList();
        if (buyHeadView != null) {
            buyHeadView.setTextTitle(ResUtils.text(R.string.order_onekey_create_title2), ResUtils.text(R.string.order_onekey_create_title5), ResUtils.text(R.string.order_onekey_create_title6));
            buyHeadView.bindOrderWithTitle(buyRow, Decoder.decode("", ""));
        }
        if (sellHeadView != null) {
            sellHeadView.setTextTitle(ResUtils.text(R.string.order_onekey_create_title3), ResUtils.text(R.string.order_onekey_create_title4), ResUtils.text(R.string.order_onekey_create_title6));
            sellHeadView.bindOrderWithTitle(sellRow, Decoder.decode("", ""));
        }

        titleBar.setAppTitle(R.string.order_onekey_create_toptitle);
        // Only the left title button is handled; other title clicks do nothing.
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    finish();
                }
            }
        });

        // tradeType 1 selects the sell texts and any other value the buy texts. The two branches
        // use opposite colours for the same colour mode, so switching the mode swaps red and green
        // for both directions.
        if (tradeType == 1) {
            tradeSaleTypeView.setText(ResUtils.text(R.string.order_positon_create_title4));
            subtypeView.setText(ResUtils.text(R.string.order_trade_type_sale_sim));
            subtypeView2.setText(ResUtils.text(R.string.order_trade_type_sale_sim));
            if (UserSettings.getInstance().getColorMode().equals(Decoder.decode("", ""))) {
                tradeSaleTypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
                subtypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
                subtypeView2.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                tradeSaleTypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
                subtypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
                subtypeView2.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        } else {
            tradeSaleTypeView.setText(ResUtils.text(R.string.order_positon_create_title3));
            subtypeView.setText(ResUtils.text(R.string.order_trade_type_buy_sim));
            subtypeView2.setText(ResUtils.text(R.string.order_trade_type_buy_sim));
            if (UserSettings.getInstance().getColorMode().equals(Decoder.decode("", ""))) {
                tradeSaleTypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
                subtypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
                subtypeView2.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                tradeSaleTypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
                subtypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
                subtypeView2.setBackgroundResource(R.drawable.position_direction_red_bg);
            }

        }


        // The presenter is tied to this order and trade type, and its requestCode is what the
        // bindEvents handlers compare incoming bundles against. tag is set before bindPresenter is
        // called.
        presenter = OrderPositionFragment.newInstance(orderId, tradeType);
        tag = Decoder.decode("", "");
        bindPresenter(presenter);
    }


    @Override
    public void onClick(View v) {
        // Both buttons follow the same path: look up the SafetyAccompanyActivity stored in
        // ObjectCache under its simple class name plus PossibilityIdentification.mainNum, ask it
        // to navigate if it is present, then set result 120 before finish so the caller receives
        // it.
        if (v.getId() == R.id.go_position_btn) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.navigate(Decoder.decode("", ""), Decoder.decode("", ""));
            }
            setResult(120);
            finish();
        } else if (v.getId() == R.id.go_profit_btn) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.navigate(Decoder.decode("", ""), Decoder.decode("", ""));
            }
            setResult(120);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onkey_create;
    }


    // Rebuilds the sell summary from the cached rows
    public final void recalcSell() {
        // Runs only when presenter.shouldRecalc accepts the current sellCount.
        if (!presenter.shouldRecalc(sellCount)) {
            return;
        }
        // Unlike addSellRow, each row's values are re-read from Cache by the row's id, so the
        // aggregate reflects the cached data. Rows missing from the cache are skipped: with three
        // sell rows and one uncached, the figures cover only the other two.
        List<JetSelf> rows = sellList.getItems();
        float sumPrice = 0, sumAmount = 0, amount = 0, costAmount = 0;
        for (JetSelf row : rows) {
            int id = row.getInt(Decoder.decode("", ""));
            JetSelf row1 = Cache.get().find(id);
            if (row1 == null) {
                continue;
            }
            float trade_amount = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float trade_price = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            float brx_lots = Numbers.toFloat(row1.getString(Decoder.decode("", "")));
            costAmount += (trade_amount);
            sumPrice += (trade_price * brx_lots);
            amount += brx_lots;
            sumAmount += (Numbers.toFloat(row1.getString(Decoder.decode("", ""))) * Numbers.toFloat(row1.getString(Decoder.decode("", ""))));
        }
        float avgPrice = sumPrice / amount;
        float avgProfit = costAmount * 100 / sumAmount;
        if (Maths.equalTo(sumAmount, 0, 2)) {
            avgProfit = 0;
        }
        if (Maths.greaterThan(costAmount, 0, 2)) {
            sellRow.setState(Decoder.decode("", ""), 1);
        } else if (Maths.lessThan(costAmount, 0, 2)) {
            sellRow.setState(Decoder.decode("", ""), -1);
        } else {
            sellRow.setState(Decoder.decode("", ""), 0);
        }
        sellRow.set(Decoder.decode("", ""), Maths.round(costAmount, 2));
        sellRow.set(Decoder.decode("", ""), Maths.round(avgPrice, buyRow.getInt(Decoder.decode("", ""))));
        sellRow.set(Decoder.decode("", ""), Maths.round(avgProfit, 2));
        sellRow.set(Decoder.decode("", ""), Maths.round(amount, 2));
        if (sellHeadView != null) {
            sellHeadView.bindOrderWithTitle(sellRow, sellRow.getString(Decoder.decode("", "")));
        }
    }

    @Override
    public void bindEvents() {
        // Acts only while the screen is visible and the bundle is non-null. The sell summary is
        // rebuilt only when the event's order id equals this screen's orderId and buyHeadView
        // exists. Parsing errors are caught and printed so the subscription keeps running.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) {
                        if (visible) {
                            if (bundle != null) {
                                try {
                                    int orderId1 = bundle.getInt(Decoder.decode("", ""));
                                    if (buyHeadView != null && orderId1 == orderId) {
                                        recalcSell();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }));


        // Ignores bundles whose requestCode differs from the presenter's, so events for other
        // screens do not change this one.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        int requestCode1 = bundle.getInt(Decoder.decode("", ""));
                        if (presenter == null || requestCode1 != presenter.requestCode) {
                            //判断是否同一个requestCode
                            return;
                        }

                        int id = bundle.getInt(Decoder.decode("", ""));
                        int price = bundle.getInt(Decoder.decode("", ""));
                        JetSelf row = bundle.getParcelable(Decoder.decode("", ""));
                        // The incoming row is added to the sell aggregate only when the presenter
                        // already holds a row with this id. That row is marked with state 1, given
                        // the price, and updated with a field copied from the incoming row first.
                        JetSelf trade = presenter.findRow(id);
                        LogUtil.logEvent(key, Decoder.decode("", "") + id + Decoder.decode("", "") + price);
                        if (trade != null) {
                            trade.setState(Decoder.decode("", ""), 1);
                            trade.setState(Decoder.decode("", ""), price);
                            trade.set(Decoder.decode("", ""), row.getString(Decoder.decode("", "")));
                            addSellRow(id, row);
                        }

                    }
                }));
        // Status event. tradeId 0 means a whole refresh through presenter.refresh with the status.
        // Otherwise a JSON string in the bundle decides whether the trade counts as sell or buy.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) {
                        if (bundle == null) {
                            return;
                        }
                        try {
                            int requestCode1 = bundle.getInt(Decoder.decode("", ""));
                            if (presenter != null && requestCode1 == presenter.requestCode) {//判断是否同一个requestCode
                                storm.JetSelf.ventrodorsal().munich(Decoder.decode("", ""), false, true);
                                int tradeId = bundle.getInt(Decoder.decode("", ""));
                                int status = bundle.getInt(Decoder.decode("", ""));
                                if (tradeId == 0) {
                                    if (presenter != null) {
                                        presenter.refresh(status);
                                    }
                                } else {
                                    String sell = bundle.getString(Decoder.decode("", ""));
                                    // A missing or malformed JSON string throws here and is caught
                                    // below, so no count changes for that event.
                                    if (new JSONObject(sell).optString(Decoder.decode("", "")).equals(Decoder.decode("", ""))) {
                                        JetSelf row = presenter.findRow(tradeId);
                                        if (row != null) {
                                            // Only the matching counter goes up and the row's
                                            // status and state 2 are recorded; nothing is added to
                                            // sellList, so the sell aggregate is unchanged.
                                            sellCount++;
                                            row.set(Decoder.decode("", ""), "" + status);
                                            row.setState(Decoder.decode("", ""), 2);
                                            if (presenter != null) {
                                                presenter.updateCount(tradeId, sellCount);
                                            }
                                        }
                                    } else {
                                        // Buy-side counterpart: buyCount rises and the row gets
                                        // the status and state 2 without touching buyList.
                                        JetSelf row = presenter.findRow(tradeId);
                                        if (row != null) {
                                            buyCount++;
                                            row.set(Decoder.decode("", ""), "" + status);
                                            row.setState(Decoder.decode("", ""), 2);
                                            if (presenter != null) {
                                                presenter.updateCount(tradeId, buyCount);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        // Receives a trade row directly rather than a bundle, and needs the presenter to already
        // hold a row with the same id.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf row) {
                        try {
                            if (row != null && presenter != null) {
                                storm.JetSelf.ventrodorsal().munich(Decoder.decode("", ""), false, true);
                                JetSelf trade = presenter.findRow(row.getInt(Decoder.decode("", "")));
                                if (trade != null) {
                                    // Fields move both ways: the presenter's row takes a value
                                    // from the incoming row, and the incoming row takes two values
                                    // from the presenter's row. Only then is it added to the buy
                                    // aggregate, so the totals include the copied data.
                                    trade.setState(Decoder.decode("", ""), 1);
                                    trade.set(Decoder.decode("", ""), row.getString(Decoder.decode("", "")));
                                    row.set(Decoder.decode("", ""), trade.getString(Decoder.decode("", "")));
                                    row.set(Decoder.decode("", ""), trade.getString(Decoder.decode("", "")));
                                    addBuyRow(row);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));


    }

    /**
     * Missing intent extras default to 0, giving orderId 0 and tradeType 0, which initData treats
     * as the buy direction. This activity is the click listener for both buttons, and onClick
     * routes them by view id.
     */
    @Override
    public void initViews() {
        initialized = true;
        Intent intent = getIntent();
        orderId = intent.getIntExtra(Decoder.decode("", ""), 0);
        tradeType = intent.getIntExtra(Decoder.decode("", ""), 0);
        tradeSaleTypeView = findViewById(R.id.tv_trade_sale_type);
        productNameView = findViewById(R.id.trade_prd_name);
        subtypeView = findViewById(R.id.trade_subtype);//买“/”卖
        subtypeView2 = findViewById(R.id.trade_subtype2);//买“/”卖
        orderTypeView = findViewById(R.id.trade_order_type);
        buyHeadView = findViewById(R.id.headViewLayout);
        sellHeadView = findViewById(R.id.headViewLayout2);
        findViewById(R.id.go_position_btn).setOnClickListener(this);
        findViewById(R.id.go_profit_btn).setOnClickListener(this);
    }
}
