/*
 * Shows the details of one trade order, chosen by an index in the launching intent, and lets the
 * user act on it. shamoy reads that index and loads the order through
 * highway.JetSelf.aerie().reluctate. If no order is found it finishes at once; otherwise it binds
 * the views and click listeners. nombles sets up the title bar and calls bindOrder, which fills
 * the fixed fields and then runs bindDetail. orphrey registers three event subscriptions that
 * reload the order by recordIndex and rerun bindDetail, so order is shared, replaceable state read
 * by every click handler.
 */
package diversity.cheap.library.occur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import suffer.PrimaryPan;

public class CelebrityReflectionActivity extends point.JetSelf
{
    public TextView tradeType;
    public TextView tradeSaleNum;
    public TextView productName;
    public TextView openPrice;
    public TextView closePrice;
    public TextView commission;
    public TextView swap;
    public TextView tradeTime;
    public TextView profitRate;
    public TextView profit;
    public TextView openLoss;
    public TextView openWin;
    public TextView orderIdText;
    public TextView oneKeyBtn;
    public TextView createBtn;
    /**
     * Intent extra, defaulting to 0, used as the lookup key for every reload of the order and
     * compared against event payloads by the third subscription.
     */
    public int recordIndex;
    /**
     * Latest loaded snapshot; a subscription replaces it only when the reload returns non-null, so
     * a failed lookup keeps the previous order on screen.
     */
    public father.JetSelf order;
    public int orderNo;
    public int positionNo;

    public String placeholder = newly.JetSelf.ventrodorsal("", "");


    @Override
    public int grenadier()
    {
        return R.layout.activity_onkey_position_detail;
    }

    @Override
    public void orphrey()
    {

        // First subscription: every event reloads the order and refreshes the detail section,
        // without looking at the bundle. Any exception is printed and swallowed, so it does not
        // escape the callback.
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>()
        {
            @Override
            public void ventrodorsal(Bundle bundle)
            {
                try
                {
                    father.JetSelf order1 = highway.JetSelf.aerie().reluctate(recordIndex);
                    if (null != order1)
                    {
                        order = order1;
                        // Goes through refreshDetail, which runs only bindDetail, so trade type,
                        // volume, open price and time keep the values bindOrder set.
                        CelebrityReflectionActivity.refreshDetail(CelebrityReflectionActivity.this, order1);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>()
        {
            @Override
            public void ventrodorsal(Bundle bundle)
            {
                try
                {
                    int orderNoTemp = bundle.getInt(newly.JetSelf.ventrodorsal("", ""));
                    // Only events whose int payload equals orderNo trigger a reload; all others
                    // are ignored.
                    if (orderNoTemp == orderNo)
                    {
                        father.JetSelf order2 = highway.JetSelf.aerie().reluctate(recordIndex);
                        if (null != order2)
                        {
                            order = order2;
                            CelebrityReflectionActivity.refreshDetail(CelebrityReflectionActivity.this, order2);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>()
        {
            @Override
            public void ventrodorsal(Bundle bundle)
            {
                try
                {
                    int orderNoTemp = bundle.getInt(newly.JetSelf.ventrodorsal("", ""));
                    // Same reload as the previous subscription, but the payload is matched against
                    // recordIndex instead of orderNo.
                    if (orderNoTemp == recordIndex)
                    {
                        father.JetSelf order3 = highway.JetSelf.aerie().reluctate(recordIndex);
                        if (null != order3)
                        {
                            order = order3;
                            CelebrityReflectionActivity.refreshDetail(CelebrityReflectionActivity.this, order3);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void nombles()
    {
        hulda.setAppTitle(PrimaryPan.imprudent(R.string.order_app_title_detail));
        hulda.setRightBitmap(ah.JetSelf.hula(this, nervous.JetSelf.intersexuality), 0);
        hulda.setRightResource2(ah.JetSelf.hula(this, nervous.JetSelf.counterboy), 0);

        // The left button closes the screen. The right button passes orderNo, positionNo, the
        // constant 2 and a new RecordList to highly.JetSelf.polar, and the second right button
        // hands the current order to highly.JetSelf.elaboration.
        hulda.setBtnClickListener(new department.PrimaryPan()
        {
            @Override
            public void ventrodorsal(int id)
            {
                if (id == R.id.title_left_btn)
                {
                    CelebrityReflectionActivity.this.finish();
                }
                else if (id == R.id.title_right_btn)
                {
                   highly.JetSelf.polar(CelebrityReflectionActivity.this,orderNo,positionNo,2,new demonstration.RecordList());
                }

                else if (id == R.id.title_right_btn2)
                {
                    highly.JetSelf.elaboration(CelebrityReflectionActivity.this, order);
                }
            }
        });

        if(null != oneKeyBtn) {
            // A value of 1 from ChairHand.laparotome().hulda() selects the order_btn_real wording
            // and any other value selects order_btn_demo; both wrap the order_close string.
            if(ChairHand.laparotome().hulda() == 1) {
                oneKeyBtn.setText(PrimaryPan.helix(R.string.order_btn_real, PrimaryPan.imprudent(R.string.order_close)));
            }else
                oneKeyBtn.setText(PrimaryPan.helix(R.string.order_btn_demo, PrimaryPan.imprudent(R.string.order_close)));
        }

        // order is null here only when shamoy found no order and has already called finish.
        if (null != order)
        {
            productName.setText(highway.JetSelf.aerie().inebriate(order));
            orderIdText.setText(newly.JetSelf.ventrodorsal("", "")+order.grenadier(newly.JetSelf.ventrodorsal("", "")));
            bindOrder(order);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 120 is handled: it is passed on to this screen's caller and the screen
        // closes. Every other code is ignored.
        switch (resultCode)
        {
            case 120:
                setResult(120);
                finish();
                break;
        }
    }

    @Override
    public void shamoy()
    {
        hideKeyboardOnTouch = true;
        recordIndex = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
        // finish() and return come before any findViewById, so with a missing order no view field
        // or listener is ever set.
        order = highway.JetSelf.aerie().reluctate(recordIndex);
        if (null == order)
        {
            finish();
            return;
        }
        // orderNo and positionNo are read once here; the subscriptions replace order but do not
        // update these two values.
        orderNo = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
        positionNo = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
        tradeType = (TextView) findViewById(R.id.tv_trade_sale_type);
        tradeSaleNum = (TextView)findViewById(R.id.tv_trade_sale_num);
        productName = (TextView) findViewById(R.id.trade_prd_name);
        openPrice = (TextView) findViewById(R.id.trade_open_price);
        closePrice = (TextView) findViewById(R.id.trade_close_price);
        tradeTime = (TextView) findViewById(R.id.trade_time);
        profit = (TextView) findViewById(R.id.trade_profit);
        profitRate = (TextView) findViewById(R.id.trade_profit_rate);
        openLoss = (TextView) findViewById(R.id.trade_open_loss);
        openWin = (TextView) findViewById(R.id.trade_open_win);
        orderIdText = (TextView) findViewById(R.id.trade_order_id);
        swap= (TextView) findViewById(R.id.trade_Swap);
        commission=(TextView) findViewById(R.id.trade_Commission);
        oneKeyBtn = (TextView) findViewById(R.id.oneKeySubmit);
        createBtn = (TextView) findViewById(R.id.create_btn);

        findViewById(R.id.modify_btn).setOnClickListener(this);
        oneKeyBtn.setOnClickListener(this);
        createBtn.setOnClickListener(this);

        // The typeface from ChairHand is applied to the numeric fields only when it is non-null;
        // otherwise the layout's font stays.
        if (null != ChairHand.laparotome().magistracy)
        {
            openPrice.setTypeface(ChairHand.laparotome().magistracy);
            closePrice.setTypeface(ChairHand.laparotome().magistracy);
            tradeSaleNum.setTypeface(ChairHand.laparotome().magistracy);
            profitRate.setTypeface(ChairHand.laparotome().magistracy);
            profit.setTypeface(ChairHand.laparotome().magistracy);
            orderIdText.setTypeface(ChairHand.laparotome().magistracy);
            swap.setTypeface(ChairHand.laparotome().magistracy);
            commission.setTypeface(ChairHand.laparotome().magistracy);
            openLoss.setTypeface(ChairHand.laparotome().magistracy);
            openWin.setTypeface(ChairHand.laparotome().magistracy);
        }

        if (ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("",""), true)) {
            createBtn.setVisibility(View.VISIBLE);
        }else {
            createBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view)
    {
        // All three ids are sent to dealClick, which checks the id again and applies the guards.
        if (view.getId() == R.id.modify_btn)
        {
            dealClick(view);
        }

        else if (view.getId() == R.id.oneKeySubmit)
        {
           dealClick(view);
        }
        else if(view.getId() == R.id.create_btn)
        {
            dealClick(view);
        }

    }

    /**
     * Each branch applies the same two guards in order: the recognize.JetSelf.munich() check, then
     * checkTrade. Only when both pass does it call the matching highly.JetSelf action: the
     * constant 2 for modify and one-key, and an int from the order plus false for create.
     */
    public void dealClick(View view)
    {
        if (view.getId() == R.id.modify_btn) {
            if (recognize.JetSelf.munich())
                return;
            if(!checkTrade(order))
                return;
            highly.JetSelf.schvartza(this, order, 2);
        }else if (view.getId() == R.id.oneKeySubmit) {
            if (recognize.JetSelf.munich())
                return;
            if(!checkTrade(order))
                return;
            highly.JetSelf.unlatch(this, order, 2);
        }else if (view.getId() == R.id.create_btn) {
            if (recognize.JetSelf.munich()) return;
            if(!checkTrade(order))
                return;
            highly.JetSelf.inebriate(this,
                    order.grenadier(newly.JetSelf.ventrodorsal("","")), false);
        }

    }

    public final void bindOrder(father.JetSelf order)
    {
        // An int of 1 from the order labels the trade as a buy; any other value labels it a sell.
        // The background also depends on whether ChairHand's intersexuality() string matches: on a
        // match a buy is green and a sell red, otherwise the two colours swap.
        if (order.grenadier(newly.JetSelf.ventrodorsal("", "")) == 1)
        {
            tradeType.setText(PrimaryPan.imprudent(R.string.order_trade_type_buy_sim));

            if (ChairHand.laparotome().intersexuality().equals(newly.JetSelf.ventrodorsal("", "")))
            {
                tradeType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
            else
            {
                tradeType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        }
        else
        {
            tradeType.setText(PrimaryPan.imprudent(R.string.order_trade_type_sale_sim));
            if (ChairHand.laparotome().intersexuality().equals(newly.JetSelf.ventrodorsal("", "")))
            {
                tradeType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
            else
            {
                tradeType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }
        tradeSaleNum.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));

        swap.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
        commission.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));

        openPrice.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));//开仓价格

        // The time is an int field of the order, formatted by recording.JetSelf.munich().lanital.
        tradeTime.setText(recording.JetSelf.munich().lanital(order.grenadier(newly.JetSelf.ventrodorsal("", ""))));//交易时间
        bindDetail(order);
    }

    /**
     * Synchronized on the activity, so calls from bindOrder and from the subscriptions run one at
     * a time. Refreshes profit, profit rate, close price and the two stop values.
     */
    public final synchronized void bindDetail(final father.JetSelf order)//盈亏价格
    {

        // leave.JetSelf.munich builds the profit text from a string and an int of the order;
        // ThemeManager then colours it by an int from the order.
        profit.setText(leave.JetSelf.munich(order.backstairs(newly.JetSelf.ventrodorsal("", "")), order.grenadier(newly.JetSelf.ventrodorsal("", ""))));//盈亏

        profitRate.setText(order.backstairs(newly.JetSelf.ventrodorsal("", ""))+newly.JetSelf.ventrodorsal("", ""));//盈亏比率
        theme.ThemeManager.getInstance().setTrendColor(profit, order.grenadier(newly.JetSelf.ventrodorsal("", "")));

        bindPriceCell(closePrice, order);
        //止损止盈单独处理，如果是未设置，显示未设置，否则显示对应值
        if (null != order.backstairs(newly.JetSelf.ventrodorsal("", "")) && order.backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !order.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", "")))
        {
            openLoss.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            openLoss.setVisibility(View.VISIBLE);

        }
        else
        {
            openLoss.setText(PrimaryPan.imprudent(R.string.order_result_title_not_set));
            openLoss.setVisibility(View.VISIBLE);
        }

        // Same rule for the value shown in openWin.
        if (null != order.backstairs(newly.JetSelf.ventrodorsal("", "")) && order.backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !order.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", "")))
        {
            openWin.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            openWin.setVisibility(View.VISIBLE);

        }
        else
        {
            openWin.setText(PrimaryPan.imprudent(R.string.order_result_title_not_set));
            openWin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定价格单元
     * @param view
     * @param order
     */
    public void bindPriceCell(TextView view, father.JetSelf order)
    {
        // The text is set first, then ThemeManager.appendTrendSuffix runs with an int from the
        // order, 1 and true.
        if (order.grenadier(newly.JetSelf.ventrodorsal("", "")) == 1)
        {
            view.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(view, order.grenadier(newly.JetSelf.ventrodorsal("", "")), 1, true);
        }
        else
        {
            view.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(view, order.grenadier(newly.JetSelf.ventrodorsal("", "")), 1, true);
        }
    }

    /**
     * Returns false with no message when composition.JetSelf.hula() is false. A null order shows a
     * message and returns false. Otherwise the result is whatever ally.JetSelf.ventrodorsal
     * returns for two ints of the order.
     */
    public final boolean checkTrade(father.JetSelf order) {
        if (!composition.JetSelf.hula())
            return false;

        if (null == order) {
            // The argument is a lookup key, not display text; showMessage resolves it with
            // optString.
            showMessage(newly.JetSelf.ventrodorsal("", ""));
            return false;
        }

        return ally.JetSelf.ventrodorsal(this, order.grenadier(newly.JetSelf.ventrodorsal("", "")), order.grenadier(newly.JetSelf.ventrodorsal("", "")), false);
    }

    public final void showMessage(String message) {

        // The dialog gets an empty title and text looked up by optString on the object from
        // ResistPrivate.procuratorship().lanital().
        bridge.JetSelf.elaboration(this,
                "", ResistPrivate.procuratorship().lanital().optString(message)).show();
    }

    /**
     * Static entry point used by the subscription callbacks; it only forwards to bindDetail on the
     * given instance.
     */
    public static void refreshDetail(final CelebrityReflectionActivity celebrityReflectionActivity, final father.JetSelf order)
    {
        celebrityReflectionActivity.bindDetail(order);
    }

}
