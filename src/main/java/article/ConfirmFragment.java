/*
 * Base fragment for a trade confirmation screen. onCreate keeps the host activity when it is a
 * HostActivity, and initViews binds the confirm button and loading view. A tap goes through
 * onClick, then onConfirm with its repeat-click filter, then confirm. confirm checks the network,
 * the host's submitEnabled flag and the subclass's canSubmit before it notifies the callback,
 * shows loading and calls loadPage. submitOrder builds a JSON request with derived take-profit and
 * stop-loss prices and returns one field of the reply. onValueChanged writes the chosen value into
 * requestParams and hands it to the callback.
 */
package article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import org.json.JSONObject;

public abstract class ConfirmFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnClickListener  {

    public int tradeType;
    public int productType;
    public String code;
    /**
     * Paging starts at 1. The value is sent both in submitOrder's body and in requestData's query.
     */
    public int pageNum = 1;
    public String keyword = "";
    public int dataType;
    public int tabIndex = 0;  //父Tab的索引
    public father.JetSelf requestParams = new father.JetSelf();
    /**
     * Nothing in this class assigns quoteData; submitOrder and updatePrices depend on it being
     * set.
     */
    public father.JetSelf quoteData = null;
    public father.JetSelf lastData = null;
    public approval.ApprovalInfo approvalRecord;

    public father.JetSelf resultData = new father.JetSelf();
    public TextView firstPriceView = null;
    public TextView secondPriceView = null;
    public TextView confirmButton;
    public but.LoadingHelper loadingHelper = null;
    /**
     * The request body is a field reused on every call, so keys put earlier stay until the same
     * key is put again.
     */
    public JSONObject requestBody = new JSONObject();

    public JSONObject extraJson;
    public Callback callback;
    public nose.HostActivity parentHost;

    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extraJson = new JSONObject();
        if (getActivity() != null) {
            if(getActivity() instanceof nose.HostActivity) {
                parentHost = (nose.HostActivity) getActivity();
            }
        }
    }

    @Override
    public void initViews() {
        // 提交按钮的考虑 -- 直接使用TextView， 不是用 button
        confirmButton = (TextView)rootView.findViewById(R.id.btn_custom_confirm);
        loadingView = rootView.findViewById(R.id.loading_in_progress);
        confirmButton.setOnClickListener(this);
        loadingHelper = new but.LoadingHelper(getActivity());
    }

    public abstract void loadPage();

    public String submitOrder(String productId, String transactionPrice, String amount) {

        try {

            float floatTransactionPrice = quit.PriceUtils.parseFloat(productId);
            float floatAmount = quit.PriceUtils.parseFloat(amount);

            // 止盈
            float profitTgp = quit.PriceUtils.getTakeProfitPrice(floatTransactionPrice, floatAmount);
            float slGp = quit.PriceUtils.getStopLossPrice(floatTransactionPrice, floatAmount);

            // Both prices are formatted with an integer read from quoteData. If quoteData is null,
            // this throws and the catch returns an empty string.
            String tgprice = quit.PriceUtils.formatPrice(profitTgp, quoteData.getInt(newly.StringDecoder.decode("","")));
            String slprice = quit.PriceUtils.formatPrice(slGp, quoteData.getInt(newly.StringDecoder.decode("","")));

            requestBody.put(newly.StringDecoder.decode("",""), pageNum);
            requestBody.put(newly.StringDecoder.decode("",""), tradeType);   //持仓委托 等
            requestBody.put(newly.StringDecoder.decode("",""), productId);
            requestBody.put(newly.StringDecoder.decode("",""), transactionPrice);
            requestBody.put(newly.StringDecoder.decode("",""), slprice);
            requestBody.put(newly.StringDecoder.decode("",""), tgprice);

            // An empty reply skips parsing and falls through to the final empty-string return.
            String result = sustain.TradeApi.getInstance().submitOrder(requestBody.toString());

            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObj = new JSONObject(result);
                // A reply without the expected key yields an empty string. Otherwise the field is
                // returned with a fixed substring removed.
                if(jsonObj.has(newly.StringDecoder.decode("",""))) {
                    return jsonObj.getString(newly.StringDecoder.decode("","")).replace(newly.StringDecoder.decode("",""),"");
                }else{
                    return "";
                }
            }

        } catch (Exception e) {
            // Every exception, whether from parsing, JSON or missing quote data, gives the same
            // empty string as an empty reply.
            return "";
        }
        return "";
    }

    public void confirm() {
        // The network is checked first, so an offline tap never touches the host's submit flag.
        if (!composition.NetworkUtils.isConnected()) {
            this.showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // The host's flag acts as a guard against a second submission. While it is false, taps
        // return without feedback.
        if (parentHost != null && !parentHost.submitEnabled) {
            return;
        }
        if (parentHost != null) {
            // The flag is cleared before validation. It is set back to true here only when
            // canSubmit fails; nothing in this class restores it after loadPage.
            parentHost.submitEnabled = false;
        }
        if (canSubmit()) {
            if (callback != null) {
                callback.onStart();
            }
            showLoading();
            loadPage();
        } else {
            if (parentHost != null) {
                parentHost.submitEnabled = true;
            }
        }
    }

    public abstract  boolean canSubmit();

    @Override
    public void onValueChanged(int tabIndex, int index) {
        // Events from other tabs are ignored. tabIndex defaults to 0.
        if (this.tabIndex != tabIndex) {
            return;
        }
        // Index 0 does nothing, not even hideLoading. Index 1 stores a preset value, and any other
        // index is stored as it is.
        if (callback != null && index != 0) {

            if (index == 1) {
                requestParams.put(newly.StringDecoder.decode("",""),
                        quit.PriceUtils.getPresetValue(newly.StringDecoder.decode("","")));
            } else {
                requestParams.put(newly.StringDecoder.decode("",""), index);
            }
            callback.onDataLoaded(requestParams);
            //回调给其父类
            hideLoading();  //加载完成，去除Loading图标
        }
    }

    public abstract void onItemSelected(int stLimit, int index, father.JetSelf data);

    public void onConfirm() {
        // Taps arriving too soon after the previous one are dropped before confirm runs.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        confirm();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_custom_confirm) {
            onConfirm();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * This class itself calls only onStart and onDataLoaded.
     */
    public interface Callback {
        void onStart();

        void onFinish();

        void onError(String error);

        void onDataUpdated(father.JetSelf data);

        void onDataLoaded(father.JetSelf requestParams);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);   //显示加载中
        }
        if (confirmButton != null) {
            // The button text is cleared while loading, and hideLoading does not put it back.
            confirmButton.setText("");
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);  //隐藏加载中
        }
    }

    public void onDataChanged(father.JetSelf data) {
        requestData();
    }

    public void requestData() {
        try {
            String result = sustain.TradeApi.getInstance().queryList(tradeType, pageNum);
            if (episode.JsonUtils.isValid(result)) {
                JSONObject jsonObj = new JSONObject(result);
                // Old results are cleared only after a reply passes the validity check, so an
                // invalid reply keeps the previous data. Exceptions are swallowed.
                resultData.clear();
                episode.JsonUtils.parse(resultData, jsonObj);
            }
        } catch (Exception e) {
            return ;
        }
    }

    public void updatePrices() {
        // Nothing is written unless the quote and both price views are present.
        if (quoteData == null || firstPriceView == null || secondPriceView == null) {
            return;
        }
        firstPriceView.setText(""+ quoteData.get(newly.StringDecoder.decode("","")));
        secondPriceView.setText(""+ quoteData.get(newly.StringDecoder.decode("","")));
    }

    public void updateButtonColor(boolean buy) {
        // One colour mode shows buy as red and sell as green; every other mode swaps them.
        if (highly.AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("",""))) {
            if (buy) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        } else {
            if (buy) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        }
    }
}
