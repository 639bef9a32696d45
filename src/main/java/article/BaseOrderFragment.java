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
    public String lotValue = "";
    public util.LoadingDialog loadingDialog;
    /** The form's price model (range, default price, levels). */
    public approval.JetSelf orderHelper;
    /** The one-key modify form's price model. */
    public approval.JetSelf tradeModel;
    /** The market form's name for its price model (side, base price, stop/limit ranges). */
    public approval.JetSelf request;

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

    /** The host's callback; the form's own reports (result, failure, tips) go to it as well. */
    public void setOrderCallback(final OrderCallback callback) {
        orderCallback = callback;
        setOrderListener(new OrderListener() {
            @Override
            public void onSuccess(father.JetSelf result) {
                callback.onOrderChanged(result);
            }

            @Override
            public void onFailure() {
                callback.onLoadingEnd();
            }

            @Override
            public void showError(String error) {
                callback.onTipsChanged(error);
            }

            @Override
            public void showTip(String tip) {
                callback.onTipsChanged(tip);
            }
        });
    }

    public void setCallback(OrderCallback callback) {
        setOrderCallback(callback);
    }

    public void setListener(OrderCallback callback) {
        setOrderCallback(callback);
    }

    /** The host's set-up call once the arguments are in: the form loads its product. */
    public void init() {
        reload();
    }

    /** The host's quote for the form. */
    public void setData(father.JetSelf quote) {
        onQuoteUpdate(quote);
    }

    /** The side the host's picker returned (1 buy, 2 sell). */
    public void onResultCode(int side) {
        setOrderType(side);
    }

    public void setOrderType(int side) {
        tradeType = side;
    }

    /** The product the host switched to. */
    public void refresh(father.JetSelf product) {
        switchSymbol(product);
    }

    public void switchSymbol(father.JetSelf product) {
        if (product != null) {
            quoteData = product;
            reload();
        }
    }

    /** The host goes to the background: the keyboard goes down. */
    public void onHostPaused() {
        if (getActivity() != null) {
            wonder.AppUtils.hideKeyboard(getActivity());
        }
    }

    /** The profit or loss of lot lots when the price moves by change (price: one lot's value of a unit move), "" when it can't be worked out. */
    public String calculateProfit(String price, String lot, String change) {
        try {
            double value = Double.parseDouble(price.trim()) * Double.parseDouble(lot.trim()) * Double.parseDouble(change.trim());
            return String.format(java.util.Locale.US, "%.2f", value);
        } catch (Exception e) {
            return "";
        }
    }

    public double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The form's confirm button (btn_custom_confirm): its click checks the order and confirms it. */
    @Override
    public void initViews() {
        super.initViews();
        confirmButton = (TextView) rootView.findViewById(hyh.ph.bn.R.id.btn_custom_confirm);
        submitButton = confirmButton;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (confirmButton != null && v == confirmButton && checkBeforeSubmit()) {
            confirmOrder();
        }
    }

    /** The checked order goes out (a form whose host confirms first hands it to the host instead). */
    public void confirmOrder() {
        submitOrder();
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

    public void refresh() {
        reload();
    }

    /** The form's part of its host's saved state (the one-key modify host hands it on). */
    public void saveState(Bundle state) {
    }

    public void showProductInfo() {
    }

    public void bindProductInfo() {
        showProductInfo();
    }

    /** Takes the product's trade parameters (lots, digits, ranges) by its id. */
    public void refreshSymbolInfo() {
        symbolInfo = highway.JetSelf.aerie().needlestone(symbolId);
    }

    public void refreshQuoteViews() {
    }

    public void refreshOffset() {
    }

    /** The submit button's colour for the side (sell: the bid tab's colour), red/green by the colour setting. */
    public void updateSubmitStyle(boolean sell) {
        if (submitButton != null) {
            boolean redUp = highly.AppSettings.getInstance().getColorMode().equals(newly.JetSelf.ventrodorsal("", ""));
            submitButton.setBackgroundResource(!sell == redUp ? hyh.ph.bn.R.drawable.position_direction_red_bg : hyh.ph.bn.R.drawable.position_direction_green_bg);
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

    /**
     * The host's callback: the order's result (onOrderChanged), the order to confirm (onOrderReloaded), loading
     * start/end and the tip line. Host screens implement it under their own names; each name hands on to the next
     * (onOrderChanged → onOrderSubmitted → onContractChanged → onDataLoaded, and so on) until the one the host wrote.
     */
    public interface OrderCallback {
        default void onOrderChanged(father.JetSelf order) {
            onOrderSubmitted(order);
        }

        default void onOrderSubmitted(father.JetSelf order) {
            onContractChanged(order);
        }

        default void onContractChanged(father.JetSelf order) {
            onDataLoaded(order);
        }

        default void onDataLoaded(father.JetSelf order) {
        }

        default void onOrderReloaded(father.JetSelf order) {
            onOrderModified(order);
        }

        default void onOrderModified(father.JetSelf order) {
            onContractLoaded(order);
        }

        default void onContractLoaded(father.JetSelf order) {
            onRefresh(order);
        }

        default void onRefresh(father.JetSelf order) {
        }

        default void onLoadingStart() {
            onShowLoading();
        }

        default void onShowLoading() {
            onStartLoading();
        }

        default void onStartLoading() {
            onLoadStart();
        }

        default void onLoadStart() {
        }

        default void onTipsChanged(String tips) {
            onPrompt(tips);
        }

        default void onPrompt(String tips) {
            onTip(tips);
        }

        default void onTip(String tips) {
            onError(tips);
        }

        default void onError(String tips) {
        }

        default void onLoadingEnd() {
            onHideLoading();
        }

        default void onHideLoading() {
            onFinishLoading();
        }

        default void onFinishLoading() {
            onLoadEnd();
        }

        default void onLoadEnd() {
        }
    }
}
