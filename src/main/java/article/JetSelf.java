/*
 * Each overridden base hook calls a named method that only calls super. A subclass therefore
 * overrides the named method and calls super on it to keep the base step. Quotes from a subscribed
 * stream reach laparotome. The confirm click runs fluvioglacial and then confirmOrder, which hands
 * carpus to the host's callback instead of submitting.
 */
package article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import org.json.JSONObject;

/**
 * 下单页 Fragment 基类（表单的名字）：即 BaseOrderFragment，字段与钩子用下单表单的名字，
 * 基类的钩子交给这些名字（initViews → helix，reload → armomancy，showProductInfo → nous，
 * onQuoteUpdate → laparotome，checkBeforeSubmit → fluvioglacial，submitOrder → telecon，
 * onOrderResult → peenge，refreshButton → sahaptan，observeEvents → counterboy）。
 */
public abstract class JetSelf extends BaseOrderFragment {

    /** 根视图 */
    public View helix;
    /** 提交按钮 */
    public TextView abattage;
    /** 卖价、买价 */
    public TextView intersexuality;
    public TextView reluctate;
    public Context sahaptan;
    /** 品种 id */
    public int interrogator;
    public int nombles;
    public int shamoy;
    /** 请求类型 */
    public int elaboration;
    /** 请求序号 */
    public int biform = -1;
    /** 品种名 */
    public String nous = "";
    public String biedermeier = "";
    /** 持仓/委托单 */
    public father.JetSelf procuratorship;
    /** 行情 */
    public father.JetSelf armomancy;
    /** 品种交易参数 */
    public father.JetSelf toluate;
    /** 下单结果（交给宿主的单子） */
    public father.JetSelf carpus = new father.JetSelf();
    /** 下单请求参数 */
    public JSONObject supercontract = new JSONObject();
    public approval.JetSelf counterboy;
    /** 宿主的监听（结果、失败、提示） */
    public final Reporter orphrey = new Reporter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sahaptan = getActivity();
        // The subscription is registered through munich and addDisposable rather than kept in a
        // field; each emitted quote goes to laparotome, the same path as onQuoteUpdate.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<father.JetSelf>() {
                    @Override
                    public void ventrodorsal(father.JetSelf quote) throws Exception {
                        laparotome(quote);
                    }
                }));
    }

    public void munich(disposal.Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void initViews() {
        helix();
    }

    public void helix() {
        super.initViews();
        helix = rootView;
        // Both base button fields point at this view, so the base onClick and updateSubmitStyle
        // act on it; if the view is missing, the click listener is never set.
        abattage = (TextView) helix.findViewById(R.id.btn_custom_confirm);
        submitButton = abattage;
        confirmButton = abattage;
        if (abattage != null) {
            abattage.setOnClickListener(this);
        }
    }

    @Override
    public void observeEvents() {
        counterboy();
    }

    public void counterboy() {
        super.observeEvents();
    }

    @Override
    public void reload() {
        armomancy();
    }

    public void armomancy() {
        super.reload();
    }

    /** 按品种 id 取交易参数 */
    public void superfetate() {
        // Reads by interrogator, not the base symbolId, so interrogator must be set before this is
        // called.
        toluate = highway.JetSelf.aerie().needlestone(interrogator);
    }

    @Override
    public void showProductInfo() {
        nous();
    }

    public void nous() {
        super.showProductInfo();
    }

    @Override
    public void onQuoteUpdate(father.JetSelf quote) {
        laparotome(quote);
    }

    public void laparotome(father.JetSelf quote) {
        super.onQuoteUpdate(quote);
    }

    /** 宿主收到单子变化：按行情刷新 */
    public void updateOrder(father.JetSelf order) {
        // The order record is treated as a quote; the base onQuoteUpdate does nothing, so only a
        // subclass's laparotome gives it an effect.
        laparotome(order);
    }

    @Override
    public boolean checkBeforeSubmit() {
        return fluvioglacial();
    }

    public boolean fluvioglacial() {
        return super.checkBeforeSubmit();
    }

    @Override
    public void submitOrder() {
        telecon();
    }

    public void telecon() {
        super.submitOrder();
    }

    @Override
    public void onOrderResult(int seq, int code, father.JetSelf result) {
        peenge(seq, code, result);
    }

    public void peenge(int seq, int code, father.JetSelf result) {
        super.onOrderResult(seq, code, result);
    }

    @Override
    public void refreshButton() {
        sahaptan();
    }

    public void sahaptan() {
        super.refreshButton();
    }

    /** 提交：校验通过后交宿主确认 */
    @Override
    public void confirmOrder() {
        // Reached from the base onClick only after checkBeforeSubmit passes; onOrderReloaded
        // passes carpus down the chain to onRefresh unless the host overrides a step, and with no
        // callback the click does nothing.
        if (orderCallback != null) {
            orderCallback.onOrderReloaded(carpus);
        }
    }

    /** 卖价、买价显示 */
    public void quirkily() {
        // If the quote or either price view is null, the update is skipped, so calling this before
        // the views are bound changes nothing.
        if (armomancy == null || intersexuality == null || reluctate == null) {
            return;
        }
        intersexuality.setText(armomancy.backstairs(newly.JetSelf.ventrodorsal("", "")));
        reluctate.setText(armomancy.backstairs(newly.JetSelf.ventrodorsal("", "")));
    }

    /** 按买卖方向与红绿风格设置提交按钮背景 */
    public void superego(boolean buy) {
        if (abattage == null) {
            return;
        }
        boolean redUp = highly.AppSettings.getInstance().getColorMode().equals(newly.JetSelf.ventrodorsal("", ""));
        // Same rule as the base updateSubmitStyle, with buy meaning not sell: when the colour mode
        // matches, buy true gives red and buy false gives green; otherwise it is the reverse.
        abattage.setBackgroundResource(buy == redUp ? R.drawable.position_direction_red_bg : R.drawable.position_direction_green_bg);
    }

    /** 价格变动 change 时 lot 手的盈亏（每手每点价值 price），不能计算时为空 */
    public String inebriate(String price, String lot, String change) {
        // Example: price 10, lot 0.5 and change 3 give 15.00; blank or non-numeric text gives an
        // empty string.
        return calculateProfit(price, lot, change);
    }

    /** 宿主监听的表单名字 */
    public class Reporter {
        /**
         * Reads orderListener at call time, so after setOrderCallback a success reaches
         * callback.onOrderChanged; with no listener the result is dropped.
         */
        public void ventrodorsal(father.JetSelf result) {
            if (orderListener != null) {
                orderListener.onSuccess(result);
            }
        }

        /**
         * After setOrderCallback, this ends the host's loading through onLoadingEnd.
         */
        public void munich() {
            if (orderListener != null) {
                orderListener.onFailure();
            }
        }

        /**
         * errorTip is set to the same listener by setOrderListener, so after setOrderCallback the
         * message reaches onTipsChanged.
         */
        public void imprudent(String message) {
            if (errorTip != null) {
                errorTip.showError(message);
            }
        }
    }
}
