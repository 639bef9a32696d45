package article;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * 下单页 Fragment 基类：持有品种、行情、持仓与下单请求数据，宿主下单页与回调，
 * 子类覆写行情、输入、校验、提交与结果钩子。
 */
public abstract class BaseOrderFragment extends monitor.BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    public int symbolId;
    public int productId;
    public int positionId;
    public int groupId;
    public int tradeType;
    public int tradeMode;
    public int closeSide;
    public int requestType;
    public int serviceId;
    public int operateType;
    public int requestSeq = -1;
    public int pageId;
    public String symbolName = "";
    public String productName = "";
    public String productCode = "";
    public String defaultLot = "";
    public father.JetSelf symbolInfo;
    public father.JetSelf quoteData;
    public father.JetSelf quote;
    public father.JetSelf position;
    public father.JetSelf productRecord;
    public father.JetSelf quoteRecord;
    public father.JetSelf quoteConfig;
    public father.JetSelf orderData;
    public father.JetSelf orderInfo = new father.JetSelf();
    public father.JetSelf reportData = new father.JetSelf();
    public JSONObject orderParams = new JSONObject();
    public JSONObject requestJson = new JSONObject();
    public TextView bidPriceView;
    public TextView askPriceView;
    public TextView submitButton;
    public TextView confirmButton;
    public Context dialogContext;
    public nose.BaseOrderActivity orderActivity;
    public OrderListener orderListener;
    public OrderListener errorTip;
    public OrderCallback orderCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogContext = getActivity();
        if (getActivity() instanceof nose.BaseOrderActivity) {
            orderActivity = (nose.BaseOrderActivity) getActivity();
        }
        if (getActivity() instanceof OrderListener) {
            orderListener = (OrderListener) getActivity();
            errorTip = orderListener;
        }
    }

    public void setOrderListener(OrderListener listener) {
        orderListener = listener;
        errorTip = listener;
    }

    public void setOrderCallback(OrderCallback callback) {
        orderCallback = callback;
    }

    public double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void afterTextChanged(EditText field, Editable editable) {
    }

    public void onTextChanged(EditText field, Editable editable) {
        afterTextChanged(field, editable);
    }

    public void onQuoteUpdate(father.JetSelf quote) {
    }

    public void onQuoteChanged(father.JetSelf quote) {
        onQuoteUpdate(quote);
    }

    public void onQuote(int ask, int bid, father.JetSelf quote) {
        onQuoteUpdate(quote);
    }

    public void onQuoteRefresh() {
    }

    public void onProductRefresh() {
    }

    public void loadSymbol() {
    }

    public void reload() {
        loadSymbol();
    }

    public void showProductInfo() {
    }

    public void bindProductInfo() {
        showProductInfo();
    }

    public void refreshSymbolInfo() {
    }

    public void refreshQuoteViews() {
    }

    public void refreshOffset() {
    }

    public void updateSubmitStyle(boolean enabled) {
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    public void refreshSubmitButton() {
    }

    public void refreshButton() {
        refreshSubmitButton();
    }

    public void onCheck() {
    }

    public void resetOrder() {
    }

    public boolean prepareOrder() {
        return true;
    }

    public boolean checkBeforeSubmit() {
        return prepareOrder();
    }

    public void submitOrder() {
    }

    public void submit() {
        submitOrder();
    }

    public void onOrderResult(int seq, int code, father.JetSelf result) {
    }

    public void onOrderEvent(int seq, int code, father.JetSelf result) {
        onOrderResult(seq, code, result);
    }

    public void handleResult(int seq, int code) {
        onOrderResult(seq, code, null);
    }

    public void onOpen(int id) {
    }

    public void onClose(int id) {
    }

    public void onShown(int height) {
        onOpen(height);
    }

    public void onHidden(int height) {
        onClose(height);
    }

    public void onScroll(int dx, int dy) {
    }

    public interface OrderListener {
        void onSuccess(father.JetSelf result);

        void onFailure();

        void showError(String error);

        void showTip(String tip);
    }

    public interface OrderCallback {
        void onOrderChanged(father.JetSelf order);

        void onOrderReloaded(father.JetSelf order);

        void onLoadingStart();

        void onTipsChanged(String tips);

        void onLoadingEnd();
    }
}
