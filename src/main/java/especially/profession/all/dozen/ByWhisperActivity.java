/*
 * Drives a screen for creating or editing a price alert on one product. initView reads a product
 * id, a mode and a caller flag from the intent, takes productDetail from ProductStore, loads
 * per-side cached detail and binds names, prices and input limits. initData then subscribes to
 * quotes for the product's subscribe key and re-validates the input as it changes. Live product
 * events and picker results replace productDetail and re-run refreshPrices, which can re-run
 * updatePriceHint so canSubmit follows the current ask or bid. Submitting checks the input and
 * canSubmit, calls api.submitWarning, and the callback or bus events end in finishWithResult or a
 * toast.
 */
package especially.profession.all.dozen;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import appreciate.AssetCache;


import composition.NetworkState;

import consciousness.mood.again.PriceAlertResponse;


import diversity.talent.assistant.local.BaseResponse;
import diversity.talent.entirely.testify.AuthorDismiss;

import episode.JsonHelper;


import point.BaseActivity;

import fund.EventCallback;

import game.KeyboardObserver;


import highly.ErrorMessages;
import highly.FontHolder;
import highly.Navigator;
import highly.RequestCallback;

import highway.ProductStore;

import hyh.ph.bn.R;

import newly.TextDecoder;

import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.RequestSequence;

import quit.NumberParser;

import recognize.ClickHelper;

import suffer.ResUtils;

import sustain.QuoteChannel;

import vacation.EventLogger;

public class ByWhisperActivity extends BaseActivity {
    /**
     * The two side values are compared with warningView.direction. Matching PRIMARY_SIDE selects
     * the ask price and side code 1; anything else uses side code 2, and the hint logic uses
     * bidPrice only on an exact SECONDARY_SIDE match.
     */
    public static final String PRIMARY_SIDE = TextDecoder.decode("", "");
    public static final String SECONDARY_SIDE = TextDecoder.decode("", "");

    public TextView askPriceText;
    public TextView bidPriceText;
    public TextView signInButton;
    public ProgressBar progressBar;
    public RelativeLayout contentLayout;
    public AuthorDismiss warningView;
    public TextView nameText;
    public TextView subnameText;
    public TextView typePriceText;
    public TextView typePositionText;
    public String title = TextDecoder.decode("", "");

    public String askPrice = "";
    public String bidPrice = "";
    /**
     * These are static but not final, so priceType comparisons rely on nothing reassigning them.
     */
    public static int TYPE_PRICE = 1;
    public static int TYPE_POSITION = 2;
    /**
     * Starts at TYPE_PRICE, so a first call to switchPriceType(TYPE_PRICE) returns at its equality
     * check without restyling the tabs.
     */
    public int priceType = TYPE_PRICE;
    public int productId = 0;

    /**
     * When true, finishing returns a result to the caller instead of opening the warning list.
     */
    public boolean fromOther = false;
    public father.JetSelf productDetail;
    /**
     * Filled from productDetail in initProduct; initData and the picker handler use it as the
     * quote subscription key.
     */
    public String subscribeKey = "";
    public int pointIndex = 0;
    /**
     * Sent with the alert. It is read from warningView on each submit click, or taken from
     * dataBean when editing.
     */
    public int noticType = 1;
    /**
     * 0 allows switching type and picking a product, 1 edits the alert in dataBean with the picker
     * disabled, and 2 skips both setup branches in initView.
     */
    public int mode = 0;
    /**
     * Only set in mode 1. Its id is sent on submit so the server edits that alert; otherwise an
     * empty id is sent.
     */
    public PriceAlertResponse.DataBean dataBean;

    /**
     * Gate for the submit button. updatePriceHint sets it from the input-versus-price check, and
     * initView presets it false for new alerts and true for edits.
     */
    public boolean canSubmit = false;
    /**
     * Passed to the product picker and appended to the picker event name in registerEvents, so
     * only picks made from this screen reach it.
     */
    public String pickerTag = TextDecoder.decode("", "");
    @Override
    public int getLayoutId() {
        return R.layout.activity_warning;
    }

    /**
     * Key passed to requestForKey when refreshSustain runs.
     */
    public String pageTag = TextDecoder.decode("", "");
    /**
     * Point index of the chosen product, handed back to the picker so it can reopen on the same
     * selection.
     */
    public int selectedPointIndex = 0;
    /**
     * Reused holder for the cached per-side detail JSON. It is cleared and refilled only when a
     * valid JSON string arrives.
     */
    public father.JetSelf cachedDetail = new father.JetSelf();

    /**
     * Only price-type alerts touch the input here; position alerts hide warningView.
     */
    public final void checkPoint() {
        if (priceType == TYPE_PRICE) {
            warningView.getPoint();
        }
    }

    /**
     * Needs both productDetail and bound views. subnameText is null until initView runs, so an
     * early call does nothing.
     */
    public final void initProduct() {
        if (productDetail != null && subnameText != null) {
            // The quote request uses productId as it was before this method, because the
            // reassignment from productDetail comes a few lines later.
            QuoteChannel.getInstance().send(ProductStore.getInstance().requestForProduct(productId));
            refreshPrices();


            // From here productId, pointIndex and subscribeKey come from productDetail, so a
            // picked product overrides what the intent supplied.
            productId = productDetail.getInt(TextDecoder.decode("", ""));
            pointIndex = productDetail.getInt(TextDecoder.decode("", ""));
            nameText.setText(ProductStore.getInstance().getDisplayName(productDetail));
            subscribeKey = productDetail.getString(TextDecoder.decode("", ""));

            subnameText.setText(subscribeKey);
            // The first limit is 9 plus a detail integer, the second is fixed at 8 and the third
            // is another detail integer. For example, a field value of 2 gives 11 for the first
            // argument.
            warningView.pointInput.setDigits(9 + productDetail.getInt(TextDecoder.decode("", "")), 8, productDetail.getInt(TextDecoder.decode("", "")));

        }
    }

    /**
     * Sequence number of the current quote subscription. A new one is drawn whenever the product
     * changes.
     */
    public int requestSeq = 0;
    @Override
    public void initData() {
        registerListeners();
        // Post-increment takes the shared counter's current value and bumps it. If curSeq is 7,
        // requestSeq becomes 7 and the counter becomes 8, so later subscriptions get distinct
        // numbers.
        requestSeq = RequestSequence.curSeq++;
        QuoteChannel.getInstance().subscribe(subscribeKey, requestSeq);
        // Each edit re-validates the input and re-renders the prices. refreshPrices reads
        // productDetail, so it must be set by this point.
        warningView.setAfterTextChangedListener(new AuthorDismiss.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged() {
                updatePriceHint();
                refreshPrices();
            }
        });
    }

    /**
     * Used only when the intent gave no product. It walks the asset lists in order and keeps the
     * first non-zero id found in the first product of a non-empty list. If nothing qualifies,
     * productId stays 0.
     */
    public final void loadProductIdFromList() {
        demonstration.RecordList allLists = AssetCache.getAssetLists();
        if (allLists != null) {
            for (int i = 0; i < allLists.size(); i++) {
                father.JetSelf assetList = allLists.getMap(i);
                if (assetList != null) {
                    String assetId = assetList.getString(TextDecoder.decode("", ""));
                    // Asset lists whose id equals the string "14" are skipped.
                    if (!assetId.equals(String.valueOf(14))) {
                        demonstration.RecordList productList = ProductStore.getInstance().getProducts(assetId);
                        if (productList != null && productList.size() > 0) {
                            int productId = ((father.JetSelf) productList.getItems().get(0)).getInt(TextDecoder.decode("", ""));
                            if (productId != 0) {
                                this.productId = productId;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the cached detail for the current product and the side chosen in warningView, then
     * sets the input's minimum step from it.
     */
    public void loadProductDetail() {
        try {
            // Side code 1 when direction equals PRIMARY_SIDE, otherwise 2. Switching direction
            // therefore changes which cached detail is read.
            String jsonStr = QuoteChannel.getInstance().getCachedDetail(productId, PRIMARY_SIDE.equals(warningView.direction) ? 1 : 2);
            if (JsonHelper.isJson(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                // Cleared only after the string is known to be JSON. A missing or invalid string,
                // or any exception, leaves the previous contents in place.
                cachedDetail.clear();
                JsonHelper.fill(cachedDetail, json);
            }
        } catch (Exception e) {
        }

        if (warningView != null) {
            // The step is 10 raised to minus the detail integer. A value of 5 gives 0.00001, and 0
            // gives 1.0.
            double steps = Math.pow(10, -cachedDetail.getInt(TextDecoder.decode("", "")));
            warningView.setMinSteps(steps);
        }
    }

    /**
     * Reads ask and bid from productDetail without a null check, so productDetail must be set
     * first. The text views and warningView are updated only once they are bound.
     */
    public void refreshPrices() {
        askPrice = productDetail.getString(TextDecoder.decode("", ""));
        bidPrice = productDetail.getString(TextDecoder.decode("", ""));
        if (askPriceText != null && warningView != null) {
            askPriceText.setText(askPrice);
            theme.ThemeManager.getInstance().applyTrendStyle(askPriceText,
                                          productDetail.getInt(TextDecoder.decode("", "")),
                                          productDetail.getInt(TextDecoder.decode("", "")),
                                          false, false);

            bidPriceText.setText(bidPrice);
            theme.ThemeManager.getInstance().applyTrendStyle(bidPriceText,
                                          productDetail.getInt(TextDecoder.decode("", "")),
                                          productDetail.getInt(TextDecoder.decode("", "")),
                                          false, false);
            warningView.setNorValue(askPrice, bidPrice);
        }
        // Re-validating here lets canSubmit follow price ticks in modes 0 and 1. Mode 2 and an
        // empty input are left alone.
        if (mode == 0 || mode == 1) {
            if (warningView.pointInput.getText().length() > 0) {
                updatePriceHint();
            }
        }
    }

    /**
     * Restores the button after a request ends. It is guarded so a callback arriving after
     * teardown with no bound views is harmless.
     */
    public void hideSubmitting() {
        if (signInButton != null) {
            signInButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            signInButton.setText(ResUtils.get(R.string.btn_submit));
        }
    }
    /**
     * Disables the button and replaces its label with the spinner, so a second tap cannot send a
     * duplicate request.
     */
    public void showSubmitting() {
        signInButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }
    @Override
    public void onResume() {
        super.onResume();
        if (warningView != null) {
            warningView.refresh();
        }
    }

    /**
     * Only price-type alerts are sent. For TYPE_POSITION nothing is requested and the button stays
     * in its submitting state.
     */
    public final void submitOrder() {
        if (priceType == TYPE_PRICE) {
            // Sends an empty id for a new alert and the dataBean id when editing. The two extra
            // strings come from cachedDetail, so loadProductDetail must have run for the current
            // side.
            api.submitWarning(dataBean !=null ?dataBean.getId():"",
                                  "" + productId,
                                  warningView.getPoint(),
                                  warningView.direction,
                                  warningView.priceDirection,
                                  noticType,
                                  (cachedDetail.getString(TextDecoder.decode("", ""))),
                                  (cachedDetail.getString(TextDecoder.decode("", ""))),
                                  ("" + productDetail.getInt(TextDecoder.decode("", ""))), new RequestCallback(){
                @Override
                public void onSuccess(Object response) {
                    try {
                        EventLogger.log(ByWhisperActivity.this, TextDecoder.decode("", ""),16);
                        // The response is parsed with the shared gson instance. Any failure while
                        // logging, parsing or finishing is caught, and the screen then stays open.
                        BaseResponse baseData = gson.fromJson(response.toString(), BaseResponse.class);
                        showToast(baseData.msg);
                        finishWithResult();
                    } catch (Exception e) {
                    }
                }

                // On failure the button is re-enabled so the user can retry, and the server
                // message is shown.
                @Override
                public void onError(String error, String message) {
                    hideSubmitting();
                    showToast(message);
                }
            });
        }
    }

    /**
     * Callers that asked for a result get RESULT_OK with the price type. Other callers are sent to
     * the warning list when a context exists. Both paths restore the button and close the screen.
     */
    public void finishWithResult() {
        if (fromOther) {
            setResult(RESULT_OK, new Intent().putExtra(TextDecoder.decode("", ""), priceType));
        } else {
            if(context !=null) {
                Navigator.openWarningList(context);
            }
        }
        hideSubmitting();
        finish();
    }

    public void afterInit() {

    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Handles each tap. Taps that ClickHelper reports as too fast are ignored entirely.
     */
    public void onViewClick(View v) {
        if (ClickHelper.isFastClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.tv_type_price) {
            // Switching type and opening the product picker are allowed only in mode 0, so an
            // edited alert keeps its product and type.
            if (mode == 0) {
                switchPriceType(TYPE_PRICE);
            }
        } else if (resId == R.id.tv_type_position) {
            if (mode == 0) {
                switchPriceType(TYPE_POSITION);
            }
        } else if (resId == R.id.tv_name_title || resId == R.id.tv_subname_title) {
            if (mode == 0) {
                Navigator.openProductPicker(context, pickerTag, productId, selectedPointIndex);
            }
        } else if (resId == R.id.sign_in_button) {
            if (priceType == TYPE_PRICE) {
                // The local pointIndex holds the input text and shadows the field, which is left
                // unchanged. An empty input shows the empty-input hint and stops the submit.
                String pointIndex = warningView.getPoint();
                noticType = warningView.getNoticType();
                if (TextUtils.isEmpty(pointIndex)) {
                    warningView.priceWarnHint.setText(ResUtils.get(R.string.input_text_empty));
                    return;
                }
            }
            // canSubmit comes from the last updatePriceHint run. For example, an "above" alert at
            // or below the current price is blocked here.
            if(!canSubmit){
                return;
            }
            // The spinner appears before the network check. With no network only a toast is shown.
            showSubmitting();
            try {
                if (NetworkState.isAvailable()) {
                    submitOrder();
                } else {
                    showToast(ResUtils.get(R.string.no_network_error2));
                }
            } catch (Exception e) {
                hideSubmitting();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each bus subscription is handed to addDisposable. Events are delivered on the scheduler
        // that biform receives, and only events for the displayed productId replace productDetail.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void handle(father.JetSelf product) throws Exception {
                        if (warningView != null) {
                            if (product.getInt(TextDecoder.decode("", "")) == productId) {
                                productDetail = product;
                                refreshPrices();
                            }
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void handle(father.JetSelf product) throws Exception {
                        if (warningView != null) {
                            if (product.getInt(TextDecoder.decode("", "")) == productId) {
                                productDetail = product;
                                refreshPrices();
                            }
                        }
                    }
                }));
        // The Bundle channels split into success handlers, which close the screen, and failure
        // handlers, which toast and re-enable the button.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void handle(Bundle params) throws Exception {
                        finishWithResult();
                        hideSubmitting();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void handle(Bundle params) throws Exception {
                        // The error code is turned into a string key for the ErrorMessages JSON.
                        // optString gives an empty string when the code has no entry.
                        showToast(ErrorMessages.getInstance().getMessages().optString(params.getInt(TextDecoder.decode("", "")) + ""));
                        hideSubmitting();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void handle(Bundle params) {
                        finishWithResult();
                        hideSubmitting();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void handle(Bundle params) {
                        showToast(ErrorMessages.getInstance().getMessages().optString(params.getInt(TextDecoder.decode("", "")) + ""));
                        hideSubmitting();
                    }
                }));
        // Handles the product chosen in the picker. The channel name carries pickerTag, so picks
        // from other screens do not arrive here.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(TextDecoder.decode("", "") + pickerTag, father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void handle(father.JetSelf product) throws Exception {
                        if (product != null) {
                            productId = product.getInt(TextDecoder.decode("", ""));
                            selectedPointIndex = product.getInt(TextDecoder.decode("", ""));
                            productDetail = product;
                            // The old input and hint belong to the previous product, so both are
                            // cleared before the new product loads.
                            warningView.setPoint("");
                            warningView.priceWarnHint.setText("");
                            // The order matters: productId is set above before loadProductDetail
                            // reads it, and initProduct refreshes subscribeKey before the new
                            // quote request below uses it.
                            loadProductDetail();
                            initProduct();
                            requestSeq = RequestSequence.curSeq++;
                            QuoteChannel.getInstance().procuratorship(subscribeKey, requestSeq);
                        }
                    }
                }));
    }

    /**
     * Decides whether the typed price is a valid trigger and colours the hint to match. It uses
     * the ask for PRIMARY_SIDE and the bid for SECONDARY_SIDE, and re-runs checkPoint at the end.
     */
    public void updatePriceHint() {
        try {
            // Position alerts have no input. For them canSubmit and the hint are left as they
            // were.
            String point = priceType == TYPE_PRICE ? warningView.getPoint() : "";
            if (priceType == TYPE_PRICE) {
                if (!TextUtils.isEmpty(point)) {
                    if (warningView.direction.equals(PRIMARY_SIDE)) {
                        // priceDirection 1 accepts only a point strictly above the current price,
                        // and 2 accepts only a point at or below it. For example, with an ask of
                        // 1.2000, a point of 1.2500 passes direction 1 and fails direction 2.
                        if (warningView.priceDirection == 1) {
                            //当前输入值大于现价
                            if (NumberParser.parse(point) > NumberParser.parse(askPrice)) {
                                warningView.priceWarnHint.setText(Html.fromHtml(TextDecoder.decode("", "") + ResUtils.get(R.string.theme_color_k) + TextDecoder.decode("", "") + point + TextDecoder.decode("", "")));
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_h));
                                canSubmit = true;
                            } else {
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_chart_b));
                                warningView.priceWarnHint.setText(TextDecoder.decode("", "") + askPrice);
                                canSubmit = false;
                            }
                        } else if (warningView.priceDirection == 2) {
                            //当前输入值大于现价
                            if (NumberParser.parse(point) > NumberParser.parse(askPrice)) {
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_chart_b));
                                warningView.priceWarnHint.setText(TextDecoder.decode("", "") + askPrice);
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_chart_b));
                                canSubmit = false;
                            } else {
                                warningView.priceWarnHint.setText(Html.fromHtml(TextDecoder.decode("", "") + ResUtils.get(R.string.theme_color_k) + TextDecoder.decode("", "") + point + TextDecoder.decode("", "")));
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_h));
                                canSubmit = true;
                            }
                        }
                    } else if (warningView.direction.equals(SECONDARY_SIDE)) {
                        // The bid is used here for both price directions. If direction matches
                        // neither side, canSubmit keeps its previous value.
                        if (warningView.priceDirection == 1) {
                            //当前输入值大于现价
                            if (NumberParser.parse(point) > NumberParser.parse(bidPrice)) {
                                warningView.priceWarnHint.setText(Html.fromHtml(TextDecoder.decode("", "") + ResUtils.get(R.string.theme_color_k) + TextDecoder.decode("", "") + point + TextDecoder.decode("", "")));
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_h));
                                canSubmit = true;
                            } else {
                                warningView.priceWarnHint.setText(TextDecoder.decode("", "") + bidPrice);
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_chart_b));
                                canSubmit = false;
                            }
                        } else if (warningView.priceDirection == 2) {
                            //当前输入值大于现价
                            if (NumberParser.parse(point) > NumberParser.parse(bidPrice)) {
                                warningView.priceWarnHint.setText(TextDecoder.decode("", "") + bidPrice);
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_chart_b));
                                canSubmit = false;
                            } else {
                                warningView.priceWarnHint.setText(Html.fromHtml(TextDecoder.decode("", "") + ResUtils.get(R.string.theme_color_k) + TextDecoder.decode("", "") + point + TextDecoder.decode("", "")));
                                warningView.priceWarnHint.setTextColor(getResources().getColor(R.color.color_h));
                                canSubmit = true;
                            }
                        }
                    }
                } else {
                    // An empty input clears the hint and blocks submit, then returns before
                    // checkPoint.
                    warningView.priceWarnHint.setText("");
                    canSubmit = false;
                    return;
                }
            }
        } catch (Exception e) {
            // A parse or view failure blocks submit rather than leaving a stale true.
            warningView.priceWarnHint.setText("");
            canSubmit = false;
        }
        checkPoint();
    }

    /**
     * Switches between the price and position tabs: it shows or hides the input and swaps the tab
     * colours and bold styling.
     */
    public final void switchPriceType(int type) {
        if (type == priceType) {
            return;
        }
        priceType = type;
        if (priceType == TYPE_PRICE) {
            warningView.setVisibility(View.VISIBLE);
            typePriceText.setTextColor(theme.ThemeManager.getInstance().themeColorA);
            typePositionText.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            typePriceText.setTypeface(Typeface.DEFAULT_BOLD);
            typePositionText.setTypeface(Typeface.DEFAULT);
            // Returning to price type reloads productDetail from the store, so the prices reflect
            // the latest stored values.
            productDetail = ProductStore.getInstance().getProduct(productId);
        } else {
            warningView.setVisibility(View.GONE);
            typePriceText.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            typePositionText.setTextColor(theme.ThemeManager.getInstance().themeColorA);
            typePriceText.setTypeface(Typeface.DEFAULT);
            typePositionText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
    @Override
    public void refreshSustain() {
        // Re-sends the page's quote request through the shared channel.
        QuoteChannel.getInstance().send(ProductStore.getInstance().requestForKey(pageTag));
    }

    @Override
    public void initView() {
        askPriceText = findViewById(R.id.current_ask_price);
        bidPriceText = findViewById(R.id.current_bid_price);
        signInButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        contentLayout = findViewById(R.id.content_layout);
        nameText = findViewById(R.id.tv_name_title);
        subnameText = findViewById(R.id.tv_subname_title);
        typePriceText = findViewById(R.id.tv_type_price);
        typePositionText = findViewById(R.id.tv_type_position);
        warningView = findViewById(R.id.warning_view_price);

        typePriceText.setOnClickListener(this);
        typePositionText.setOnClickListener(this);
        nameText.setOnClickListener(this);
        subnameText.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        titleBar.setAppTitle(R.string.warning_apptitle);
        if (FontHolder.getInstance().numberTypeface != null) {
            askPriceText.setTypeface(FontHolder.getInstance().numberTypeface);
            bidPriceText.setTypeface(FontHolder.getInstance().numberTypeface);
        }
        // Intent extras take effect only when this runs, and they are later overridden by
        // productDetail in initProduct.
        productId = getIntent().getIntExtra(TextDecoder.decode("", ""), 0);
        fromOther = getIntent().getBooleanExtra(TextDecoder.decode("", ""), false);
        mode = getIntent().getIntExtra(TextDecoder.decode("", ""), 0);
        // Modes other than 1 and 2 are treated as a new alert: the first available product is
        // chosen if none was given, and submit stays blocked until valid input.
        if (mode != 1) {
            if (mode != 2) {
                if (productId == 0) {
                    loadProductIdFromList();
                }
                canSubmit = false;
                switchPriceType(TYPE_PRICE);
            }
        } else {
            // Edit mode requires the parcelable extra. Its side, price direction and notice type
            // preset warningView, the product is locked, and submit starts enabled.
            dataBean = (PriceAlertResponse.DataBean) getIntent().getExtras().getParcelable(TextDecoder.decode("", ""));
            warningView.direction = dataBean.getSide();
            warningView.priceDirection = dataBean.getPriceDirection();
            noticType = dataBean.getNoticType();
            warningView.setSelectNotic(noticType);
            subnameText.setClickable(false);
            nameText.setClickable(false);
            subnameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if(warningView.direction.equals(PRIMARY_SIDE)) {
                warningView.setBuy();
            } else{
                warningView.setSell();
            }
            if(warningView.priceDirection ==1){
                warningView.setPriceUp();
            }else{
                warningView.setPriceDown();
            }
            canSubmit = true;
            switchPriceType(TYPE_PRICE);
        }
        // Looks up the product by the id settled above. loadProductDetail and initProduct then
        // depend on this value and on warningView.direction.
        productDetail = ProductStore.getInstance().getProduct(productId);
        loadProductDetail();
        initProduct();
        // pointIndex was just set from productDetail by initProduct, so the picker reopens on that
        // point.
        selectedPointIndex = pointIndex;
        // Only in edit mode is the saved trigger point copied into the input.
        if (mode == 1)
        if(!TextUtils.isEmpty(dataBean.getPoint())){
            warningView.setPoint(dataBean.getPoint()+"");
        }
        checkPoint();
    }
    public final void registerListeners() {
        // Closing the keyboard re-validates the input. Opening it does nothing.
        KeyboardObserver.observe(this, new KeyboardObserver.Listener() {
            @Override
            public void onShown(int i) {

            }

            @Override
            public void onHidden(int i) {
                updatePriceHint();
            }
        });
    }
}
