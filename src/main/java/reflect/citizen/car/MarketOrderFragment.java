/*
 * Drives a market-order screen for one symbol: it loads the symbol's quote and settings, fills the
 * lot input, quick-lot chips, margin, asset and profit texts, and lets the user switch between buy
 * and sell and open an optional stop-loss / take-profit panel. setArguments and loadOrderData set
 * symbolId, quoteData, tradeType and defaultLot, which initViews and loadSymbol then read to build
 * the request and views. Text edits, quote pushes and product refreshes post messages 5006 and
 * 5002 to uiHandler, which re-render the bottom panel and titles and revalidate. prepareOrder
 * validates and fills orderParams and orderInfo, submitOrder sends the request under a sequence
 * number, and onOrderResult accepts only the reply carrying that number.
 */
package reflect.citizen.car;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ally.Validator;


import article.BaseOrderFragment;


import consciousness.poetry.confident.BottomPanel;

import cultural.DeviceUtils;

import demonstration.RecordList;

import dramatically.cake.library.anniversary.NumberInputView;

import encourage.narrow.ideal.overcome.MountainEase;

import father.JetSelf;

import fund.SpinWell;

import game.Feed;


import highly.UserState;

import highway.Market;

import hyh.ph.bn.R;

import highly.CommonDialog;

import marketing.OrderDialog;

import newly.Strings;

import org.json.JSONException;

import patient.ProductPropertyModel;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import quit.Numbers;


import suffer.ResUtils;

import traffic.soldier.everything.psychological.TextWatchHelper;

import wonder.AppUtils;

import watch.again.totally.health.SeekBarWithLabel;

public class MarketOrderFragment extends BaseOrderFragment {
    /**
     * Slider shown only while offsetCheck is checked; its listener, set in initOptionPicker, keeps
     * seekValue current.
     */
    public SeekBarWithLabel seekBar;
    /**
     * Title row above the lot input; it shows the allowed lot range and switches to an error
     * colour when validateInput rejects the lot.
     */
    public MountainEase lotRangeView;
    /**
     * Lot input. calculateText reassigns this field from rootView on every call, so it always
     * points at the view in the current layout.
     */
    public NumberInputView lotInput = null;
    /**
     * Hint passed to the seek bar in updateLotRange; loadOrderData sets it from the user's
     * per-symbol settings.
     */
    public String lotHint = "";
    public TextView marginView;
    public CheckBox offsetCheck;
    public TextView assetView;
    public TextView priceChangeView;
    public LinearLayout lotListLayout;
    public String title = Strings.decode("", "");
    public CheckBox winLossCheck;
    public LinearLayout sellPriceLayout;
    public LinearLayout buyPriceLayout;
    public TextView bidPriceTitle;
    public TextView askPriceTitle;
    public LinearLayout proPriceLayout;
    public BottomPanel bottomView;
    public TextView expirePriceView;
    public TextView expirePointView;
    public CommonDialog tipDialog;
    /**
     * Which input last got focus: 2 for the lot, 3 for take profit, 4 for stop loss, 0 before any.
     * showValidationDialog uses it to choose which range tip to show.
     */
    public int focusedField = 0;
    /**
     * Computes the margin text for refreshTitles; it is rebuilt or updated whenever the symbol
     * changes, so it always works on the current symbolId and symbolInfo.
     */
    public world.Calculator calculator;
    /**
     * Index of the highlighted quick-lot chip, or -1 when none is chosen; renderLotList resets it
     * to 0 and a manual edit that differs from the chip text resets it to -1.
     */
    public int selectedIndex = -1;
    /**
     * Text of the chip the user last tapped; the text watcher compares the lot input against it to
     * decide whether the chip highlight still applies.
     */
    public String selectedText = "";
    /**
     * Lot passed in the arguments; when present it overrides the stored per-symbol default in
     * loadOrderData.
     */
    public String initialLot = "";
    /**
     * Last value reported by the seek bar; prepareOrder sends it in the order and parses it as an
     * integer for the order summary.
     */
    public String seekValue;
    public OrderDialog optionPicker;
    /**
     * Last quote list built by snapshot; it is kept when a later build returns null so the picker
     * can still show older data.
     */
    public RecordList quote;
    public ProductPropertyModel snapshot;
    /**
     * Price label for the symbol from Market; it is shown in the option picker and copied into the
     * result summary.
     */
    public String priceTag;

    /**
     * Paints the two price tabs: true highlights the sell side and dims the buy side, false does
     * the opposite. The active tab gets a drawable and color_e text while the other gets a
     * transparent background with color_c titles and color_b prices; when the user's colour scheme
     * matches one fixed value the plain drawables are used, otherwise the _otation set, so only
     * the tab artwork differs between schemes.
     */
    public final void updateTabColors(boolean isBid) {
        if (UserState.getInstance().getColorScheme().equals(Strings.decode("", ""))) {
            if (isBid) {
                sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);
                bidPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
                bidPriceView.setTextColor(getResources().getColor(R.color.color_e));
                buyPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                askPriceView.setTextColor(getResources().getColor(R.color.color_b));
                askPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
            } else {
                sellPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                bidPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
                bidPriceView.setTextColor(getResources().getColor(R.color.color_b));
                buyPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act);
                askPriceView.setTextColor(getResources().getColor(R.color.color_e));
                askPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
            }
        } else {
            if (isBid) {
                sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
                bidPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
                bidPriceView.setTextColor(getResources().getColor(R.color.color_e));
                buyPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                askPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
                askPriceView.setTextColor(getResources().getColor(R.color.color_b));
            } else {
                sellPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                bidPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
                bidPriceView.setTextColor(getResources().getColor(R.color.color_b));
                buyPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act_otation);
                askPriceView.setTextColor(getResources().getColor(R.color.color_e));
                askPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
            }
        }
    }

    /**
     * Returns true when the inputs hold an error.
     */
    public final boolean validateInput() {
        try {
            // Raw lot text is checked against three symbol settings; Validator returns a non-empty
            // message when the lot is out of range or off its step.
            String value = lotInput.getText();
            // Validate quantity
            String error = Validator.checkLot(symbolInfo.getString(Strings.decode("", "")),
                    symbolInfo.getString(Strings.decode("", "")),
                    symbolInfo.getString(Strings.decode("", "")),
                    value);
            if (!"".equals(error)) {
                lotRangeView.setErrorColor();
            } else {
                lotRangeView.setDefaultColor();
                // The colour is reset only on the success path, so the range title stays red
                // exactly while the lot is invalid.
                error = "";
            }

            // The panel error only fills in when the lot itself passed: with a lot error and a
            // panel error, the lot error is shown; with no lot error and a panel error, the panel
            // error is shown and the method returns true.
            String panelError = bottomView.getError();
            // Prefer showing the first validation error
            if (!"".equals(panelError) && "".equals(error)) {
                error = panelError;
            }

            // The message is pushed only while the fragment is visible, but the return value is
            // computed either way, so hidden callers still get the right answer.
            if (isVisible() && orderListener != null) {
                orderListener.showError(error);
            }
            return !"".equals(error);
        } catch (Exception e) {
            // Any failure, for example symbolInfo missing a field, counts as an error, which keeps
            // prepareOrder from building an order on incomplete data.
            return true;
        }
    }

    /**
     * Binds all views, wires listeners and creates the request objects; setOrderType runs last
     * because it needs the tabs, bottom panel, request and calculator that the earlier steps set
     * up.
     */
    @Override
    public void initViews() {
        super.initViews();
        lotRangeView = rootView.findViewById(R.id.morder_title_lot);
        lotInput = rootView.findViewById(R.id.morder_input_lot);
        marginView = rootView.findViewById(R.id.margin_view);
        assetView = rootView.findViewById(R.id.asset_view);
        priceChangeView = rootView.findViewById(R.id.price_change_view);
        offsetCheck = rootView.findViewById(R.id.offset_checkbox);
        seekBar = rootView.findViewById(R.id.seekbar_layout);
        lotListLayout = rootView.findViewById(R.id.lot_list_layout);
        winLossCheck = rootView.findViewById(R.id.ivLossWin);
        sellPriceLayout = rootView.findViewById(R.id.sell_price_layout);
        buyPriceLayout = rootView.findViewById(R.id.buy_price_layout);
        bidPriceTitle = rootView.findViewById(R.id.current_bid_price_title);
        bidPriceView = rootView.findViewById(R.id.current_bid_price);
        askPriceView = rootView.findViewById(R.id.current_ask_price);
        askPriceTitle = rootView.findViewById(R.id.current_ask_price_title);
        proPriceLayout = rootView.findViewById(R.id.pro_price);
        bottomView = rootView.findViewById(R.id.bottom_view);
        sellPriceLayout.setOnClickListener(this);
        buyPriceLayout.setOnClickListener(this);
        // The tips icon, the offset title and the text left of the lot input all route through
        // onClick in this class.
        rootView.findViewById(R.id.ivLossWin_tips).setOnClickListener(this);
        rootView.findViewById(R.id.input_offset_title).setOnClickListener(this);
        rootView.findViewById(R.id.morder_input_lot_left_text).setOnClickListener(this);
        expirePriceView = rootView.findViewById(R.id.morder_title_expire_price);
        expirePointView = rootView.findViewById(R.id.morder_title_expire_point);
        // The bottom panel gets the two expiry labels so it can switch them between price and
        // point display itself.
        bottomView.setPriceTypeView(expirePriceView, expirePointView);

        // Initialize buy/sell tab state
        if (tradeType == 1) {
            // Buy tab active
            buyPriceLayout.setSelected(true);
            sellPriceLayout.setSelected(false);
        } else {
            // Sell tab active
            buyPriceLayout.setSelected(false);
            sellPriceLayout.setSelected(true);
        }

        // Custom typefaces are applied only when the user state has loaded them; otherwise the
        // layout defaults stay.
        if (UserState.getInstance().numberTypeface != null) {
            askPriceView.setTypeface(UserState.getInstance().numberTypeface);
            bidPriceView.setTypeface(UserState.getInstance().numberTypeface);
        }
        if (UserState.getInstance().textTypeface != null) {
            marginView.setTypeface(UserState.getInstance().textTypeface);
            assetView.setTypeface(UserState.getInstance().textTypeface);
            priceChangeView.setTypeface(UserState.getInstance().textTypeface);
        }
        lotInput.setLongClickable(false);
        // Each lot edit and each focus change on the lot field flows into textWatcher and
        // onFocusChange, which revalidate and refresh titles.
        lotInput.setAfterTextChangedListener(textWatcher);
        lotInput.getNumericInput().setOnFocusChangeListener(this);
        // Shown only while the loss/win switch is checked
        bottomView.setVisibility(View.GONE);
        bottomView.setFocusChange(this);
        // The panel calls back here after checking its own inputs, so a stop-loss or take-profit
        // change also re-runs the full validation including the lot.
        bottomView.setErrorCheckLisenter(new BottomPanel.ErrorCheckListener() {
            @Override
            public void onCheck() {
                validateInput();
            }
        });
        lotRangeView.setTitleView(R.string.order_title_lot);
        lotRangeView.setTitleViewVisible(View.GONE);
        // When shown, the seek bar is first given the current seekValue so it opens at the last
        // chosen position.
        offsetCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    seekBar.setData(seekValue);
                    seekBar.setVisibility(View.VISIBLE);
                } else {
                    seekBar.setVisibility(View.GONE);
                }
            }
        });
        // The bottom panel and both expiry labels share one visibility, switched together by the
        // loss/win checkbox.
        winLossCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bottomView.setVisibility(View.VISIBLE);
                    expirePriceView.setVisibility(View.VISIBLE);
                    expirePointView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                    expirePriceView.setVisibility(View.GONE);
                    expirePointView.setVisibility(View.GONE);
                }
            }
        });

        // Request type 10 is sent with every market order and is also recorded against the
        // sequence number in prepareOrder.
        orderData = new JetSelf();
        requestType = 10;
        request = new approval.JetSelf();
        calculator = new world.Calculator(symbolId, symbolInfo);

        setOrderType(tradeType);
    }

    /**
     * Applies the trade type and then restyles the submit button; any exception, such as a missing
     * quote before setArguments ran, is swallowed and leaves the screen as it was.
     */
    public void setOrderType(int type) {
        try {
            applyTradeType(type);
            updateActionButton(tradeType);
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Type 2 means sell and styles the sell tab; any other value is treated as buy. The submit
     * label uses the real-account format when the account type is 1 and the demo format otherwise.
     */
    public final void updateActionButton(int type) {
        if (type == 2) {
            updateTabColors(true);
            updateSubmitStyle(true);
            if (UserState.getInstance().getAccountType() == 1) {
                submitButton.setText(ResUtils.format(R.string.order_btn_real, ResUtils.get(R.string.order_trade_type_sale)));
            } else {
                submitButton.setText(ResUtils.format(R.string.order_btn_demo, ResUtils.get(R.string.order_trade_type_sale)));
            }
        } else {
            updateTabColors(false);
            updateSubmitStyle(false);
            if (UserState.getInstance().getAccountType() == 1) {
                submitButton.setText(ResUtils.format(R.string.order_btn_real, ResUtils.get(R.string.order_trade_type_buy)));
            } else {
                submitButton.setText(ResUtils.format(R.string.order_btn_demo, ResUtils.get(R.string.order_trade_type_buy)));
            }
        }
    }

    /**
     * Stores the trade type both locally and in the shared session, so onHiddenChanged can restore
     * it if another screen changes the session value.
     */
    public final void applyTradeType(int type) {
        this.tradeType = type;
        if (nose.Session.current != null) {
            nose.Session.current.tradeType = type;
        }

        // Update tab highlight
        if (type == 2) {
            buyPriceLayout.setSelected(false);
            sellPriceLayout.setSelected(true);
        } else {
            buyPriceLayout.setSelected(true);
            sellPriceLayout.setSelected(false);
        }

        // Refresh bottom price info
        Validator.fillRequest(quoteData, symbolInfo, request, tradeType);
        bottomView.setProductInfo(request, lotInput.getValueString(), symbolInfo);
        refreshTitles();
        // Refresh profit/loss preview
        updatePriceChange();
    }

    /**
     * Rebuilt on each loadSymbol so the picker carries the current symbolName and priceTag; the
     * seek listener is re-set at the same time.
     */
    public final void initOptionPicker() {
        seekBar.setOnValueChangedListener(new SeekBarWithLabel.OnValueChangedListener() {
            @Override
            public void onValueChanged(String value) {
                // Keep seek value for the order request
                seekValue = value;
            }
        });
        optionPicker = new OrderDialog(context,
                ResUtils.get(R.string.order_create_lot),
                symbolName, priceTag);
    }

    /**
     * Builds quote data lazily and shows it in the option picker; nothing is shown until at least
     * one build has succeeded.
     */
    public void showQuote() {
        try {
            if (snapshot == null) {
                // Created on demand because setArguments may not have run loadOrderData yet.
                snapshot = new ProductPropertyModel(symbolId, groupId);
            }
            RecordList newData = snapshot.buildInfo();
            if (newData != null) {
                quote = newData;
            }
            if (quote != null) {
                // optionPicker comes from initOptionPicker; if loadSymbol has not run yet the call
                // throws and the catch below drops the click.
                optionPicker.populate(quote, symbolInfo);
                optionPicker.show();
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Starts a fresh calculator for the current symbol and then reloads the whole symbol view.
     */
    public void resetCalculator() {
        calculator = new world.Calculator(symbolId, symbolInfo);
        loadSymbol();
    }

    /**
     * Reads the symbol id, trade type and initial lot from the arguments; the trade type defaults
     * to 1, buy, when absent.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            symbolId = bundle.getInt(Strings.decode("", ""));
            quoteData = Market.getInstance().getQuote(symbolId);
            tradeType = bundle.getInt(Strings.decode("", ""), 1);
            initialLot = bundle.getString(Strings.decode("", ""));
            // Without a quote for the symbol the screen cannot price an order, so the hosting
            // activity is closed instead of loading.
            if (quoteData != null) {
                loadOrderData();
                registerEvents();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Takes the symbol name, price tag, ids and settings from quoteData, pushes the symbol into
     * the shared session and picks the default lot. quoteData must be non-null here; both callers
     * check it first.
     */
    public final void loadOrderData() {
        if (nose.Session.current != null) {
            nose.Session.current.symbolId = quoteData.getInt(Strings.decode("", ""));
            nose.Session.current.quote = Market.getInstance().getQuote(symbolId);
        }
        symbolName = Market.getInstance().getSymbolName(quoteData);
        priceTag = Market.getInstance().getPriceTag(quoteData);
        // symbolId is re-read from the quote itself, so the id stored in the arguments is replaced
        // by the quote's own value.
        symbolId = quoteData.getInt(Strings.decode("", ""));
        groupId = quoteData.getInt(Strings.decode("", ""));
        snapshot = new ProductPropertyModel(symbolId, groupId);
        refreshSymbolInfo();
        // Resolve default quantity
        if (TextUtils.isEmpty(initialLot)) {
            defaultLot = UserState.getInstance().getDefaultLot(symbolId,
                    symbolInfo.getString(Strings.decode("", "")));
        } else {
            defaultLot = initialLot;
        }
        lotHint = UserState.getInstance().getLotHint(symbolId,
                symbolInfo.getString(Strings.decode("", "")));
    }

    /**
     * Applies min, max and step to the lot input and the range title, positions the seek bar, and
     * rebuilds the chips. canSetText is true from loadSymbol, which writes the default lot, and
     * false from the 5002 refresh, which keeps what the user typed.
     */
    public final void updateLotRange(boolean canSetText) {
        try {
            double minLot = Numbers.toDouble(symbolInfo.getString(Strings.decode("", "")));
            double maxLot = Numbers.toDouble(symbolInfo.getString(Strings.decode("", "")));
            double lotStep = Numbers.toDouble(symbolInfo.getString(Strings.decode("", "")));
            lotInput.setMin(minLot);
            lotInput.setMax(maxLot);
            lotInput.setMinSteps(lotStep);
            lotInput.setDigits(symbolInfo.getString(Strings.decode("", "")));
            // Both bounds are formatted with the default digit count, so a minLot of 0.01 and
            // maxLot of 50 appear in the title with the same number of decimals.
            lotRangeView.setRangeViewNoBracket(ResUtils.get(R.string.order_create_pending_lot_range),
                    ResUtils.format(R.string.order_hint_lot, Numbers.format(String.valueOf(minLot), Numbers.defaultDigits)),
                    ResUtils.format(R.string.order_hint_lot, Numbers.format(String.valueOf(maxLot), Numbers.defaultDigits)));

            int pos = Numbers.toInt(symbolInfo.getString(Strings.decode("", "")));
            seekBar.setDataValue(pos, canSetText, lotHint);
            // Set default quantity
            if (canSetText) {
                // The default lot is shown with two decimals and the caret placed at the end so
                // typing continues after it.
                lotInput.setText(Numbers.format(defaultLot, 2));
                lotInput.getNumericInput().setSelection(lotInput.getText().length());
            }
            // Any exception, for example a malformed setting, stops the remaining steps, so the
            // chips may keep their previous state.
            renderLotList(canSetText);
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_create_market;
    }

    // 5006: refresh product panel and margins
    // 5002: reload lot range
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 5006:
                        // 5006 refreshes the panel from the current request and lot, then quotes,
                        // titles and validation, in that order so validation sees the new panel
                        // state.
                        bottomView.refresh(request, lotInput.getValueString(), symbolInfo);
                        refreshQuoteViews();
                        refreshTitles();
                        validateInput();
                        break;
                    case 5002:
                        // 5002 reapplies symbol limits without overwriting the typed lot, then
                        // redraws titles and the panel.
                        updateLotRange(false);
                        if (lotInput != null) {
                            refreshTitles();
                        }
                        bottomView.refresh(request, lotInput.getText(), symbolInfo);
                        break;
                }
            } catch (Exception e) {
                // Do nothing
            }
        }
    };

    /**
     * Shared by the lot input and the bottom panel inputs; every edit schedules a 5006 refresh and
     * revalidates.
     */
    public final TextWatchHelper.AfterTextChangedListener textWatcher = new TextWatchHelper.AfterTextChangedListener() {
        @Override
        public void afterTextChanged(final EditText field, Editable editable) {
            // uiHandler is null after onDestroy, so late edits skip the refresh instead of posting
            // to a released handler.
            if (uiHandler != null) {
                uiHandler.removeMessages(5006);
                uiHandler.sendEmptyMessage(5006);
            }
            // Quantity change
            if (field == lotInput.getNumericInput()) {
                refreshTitles();
                updatePriceChange();
                String currentText = field.getText().toString();
                // A chip stays highlighted only while the input still equals its text; typing
                // "0.3" after tapping "0.2" clears the highlight.
                if (selectedIndex != -1 && !selectedText.equals(currentText)) {
                    selectedIndex = -1;
                    refreshLotItems();
                }
            }
            validateInput();
        }
    };

    /**
     * Reloads symbol settings first, then schedules a 5002 refresh so the lot limits and panel use
     * the new values.
     */
    @Override
    public void onProductRefresh() {
        super.onProductRefresh();

        refreshSymbolInfo();

        if (uiHandler != null) {
            uiHandler.removeMessages(5002);
            uiHandler.sendEmptyMessage(5002);
        }
    }

    /**
     * Subscribes to three event streams and hands each subscription to addDisposable, which ties
     * it to the fragment's lifetime.
     */
    @Override
    public void registerEvents() {
        addDisposable(boom.JetSelf.ventrodorsal().imprudent(Strings.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle != null) {
                            try {
                                // The integer in the bundle is passed on to handleResult, and the
                                // chips are redrawn without resetting the lot input.
                                handleResult(bundle.getInt(Strings.decode("", "")));
                                renderLotList(false);
                            } catch (Exception e) {
                                // Do nothing
                            }
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Strings.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        try {
                            // The title refresh is skipped until initViews has created the
                            // calculator.
                            if (calculator != null) {
                                refreshTitles();
                            }
                        } catch (Exception e) {
                            // Do nothing
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Strings.decode("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<JetSelf>() {
                    @Override
                    public void ventrodorsal(JetSelf position) throws Exception {
                        try {
                            if (calculator != null) {
                                refreshTitles();
                            }
                        } catch (Exception e) {
                            // Do nothing
                        }
                    }
                }));
    }

    /**
     * For the shown symbol the quote replaces quoteData and the request is refilled before a 5006
     * refresh; for any other symbol only the profit preview is recomputed.
     */
    @Override
    public void onQuoteUpdate(JetSelf position) {
        super.onQuoteUpdate(position);
        if (position != null) {
            if (symbolId == position.getInt(Strings.decode("", ""))) {
                quoteData = position;
                // request is created in initViews, so quotes that arrive earlier only update
                // quoteData.
                if (request != null) {
                    Validator.fillRequest(quoteData, symbolInfo, request, tradeType);
                    if (uiHandler != null) {
                        uiHandler.removeMessages(5006);
                        uiHandler.sendEmptyMessage(5006);
                    }
                }
            } else {
                updatePriceChange();
            }
        }
    }

    /**
     * Highlight the selected lot chip; refresh colors.
     */
    public final void refreshLotItems() {
        if (lotListLayout != null && lotListLayout.getChildCount() > 0) {
            for (int i = 0; i < lotListLayout.getChildCount(); i++) {
                TextView textView = (TextView) lotListLayout.getChildAt(i);
                if (selectedIndex == i) {
                    textView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                    textView.setBackgroundResource(R.drawable.common_corner_color_k);
                } else {
                    textView.setTextColor(theme.ThemeManager.getInstance().themeColorB);
                    textView.setBackgroundResource(R.drawable.trade_input_bg);
                }
            }
        }
    }

    /**
     * Render quick lot chips.
     */
    public final void renderLotList(boolean reset) {
        if (UserState.getInstance().getAccountType() != 0 && symbolInfo != null) {
            try {
                String lots = symbolInfo.getString(Strings.decode("", ""));
                String[] lot_list = null;
                // A setting without the separator yields no chips at all, so a single preset value
                // is never shown as a chip.
                if (!TextUtils.isEmpty(lots) && lots.contains(Strings.decode("", ""))) {
                    lot_list = lots.split(Strings.decode("", ""));
                }
                if (lot_list == null || lot_list.length < 1) {
                    lotListLayout.setVisibility(View.GONE);
                    return;
                }
                // The first chip is pre-selected, but it is painted as active only if its text
                // equals the current lot input exactly.
                selectedIndex = 0;
                lotListLayout.removeAllViews();
                for (int i = 0; i < lot_list.length; i++) {
                    final String lot = lot_list[i];
                    TextView textView = new TextView(context);
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER);
                    if (UserState.getInstance().textTypeface != null) {
                        textView.setTypeface(UserState.getInstance().textTypeface);
                    }
                    if (selectedIndex == i && lot.equals(lotInput.getText())) {
                        textView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                        textView.setBackgroundResource(R.drawable.common_corner_color_k);
                    } else {
                        textView.setTextColor(theme.ThemeManager.getInstance().themeColorB);
                        textView.setBackgroundResource(R.drawable.trade_input_bg);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1f;
                    // Every chip except the last gets a 10 dp right margin; at density 3.0 that is
                    // 30 px.
                    if (i < lot_list.length - 1) {
                        // set margin when not last one
                        params.rightMargin = (int) (DeviceUtils.getInstance().getDensity(context) * 10f);
                    }
                    textView.setLayoutParams(params);
                    textView.setText(lot);
                    final int index = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a chip writes its lot into the input, which fires the text
                            // watcher, and then records index and text so the highlight survives
                            // that watcher call.
                            lotInput.setText(lot);
                            lotInput.getNumericInput().setSelection(lotInput.getText().length());
                            selectedIndex = index;
                            selectedText = lot;
                            refreshLotItems();
                        }
                    });
                    lotListLayout.addView(textView);
                }
                lotListLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Do nothing
            }
            // Account types other than 0 always return here, so the reset branch below applies
            // only to account type 0.
            return;
        }
        if (reset) {
            lotInput.setText(Strings.decode("", ""));
            lotInput.getNumericInput().setSelection(lotInput.getText().length());
            lotListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Update margin and asset text
     */
    public final void refreshTitles() {
        if (!isAdded()) {
            return;
        }
        String profit = calculateText();
        if (marginView != null && symbolInfo != null && calculator != null) {
            marginView.setText(profit);
            String asset = "" + buildSeekText();
            assetView.setText(asset);
        }
    }

    /**
     * Reads the lot as a float and the current price for the trade direction, one quote field for
     * buy (type 1) and another for sell, and lets the calculator build the margin text. If
     * quoteData is null the fixed fallback price is passed instead.
     */
    public final String calculateText() {
        lotInput = rootView.findViewById(R.id.morder_input_lot);
        float lot = lotInput.getFloatValue();
        String nowPrice = Strings.decode("", "");
        if (quoteData != null) {
            nowPrice = tradeType == 1 ? quoteData.getString(Strings.decode("", ""))
                    : quoteData.getString(Strings.decode("", ""));
        }
        return calculator.calculate(lot, Numbers.toDecimal(symbolInfo.getString(Strings.decode("", ""))),
                tradeType, nowPrice);
    }

    /**
     * Asset text is an account value followed by a resource label.
     */
    public final String buildSeekText() {
        return Market.getInstance().account.getString(Strings.decode("", "")) + ResUtils.get(R.string.app_tmp_title3);
    }

    /**
     * Shows the expected profit or loss for the current lot using the direction-specific quote
     * price; without symbol settings or a quote it returns without touching the view.
     */
    public final void updatePriceChange() {
        if (symbolInfo == null || quoteData == null) return;
        String nowPrice = symbolInfo.getString(Strings.decode("", ""));
        String nowPl = calculateProfit(tradeType == 1
                ? quoteData.getString(Strings.decode("", ""))
                : quoteData.getString(Strings.decode("", "")),
                lotInput.getText(), nowPrice);
        // An empty result leaves the previous preview text in place instead of clearing it.
        if (!TextUtils.isEmpty(nowPl)) {
            priceChangeView.setText(ResUtils.format(R.string.order_title_change_profit, nowPrice, nowPl));
        }
    }

    public void showMaxTips() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle(ResUtils.get(R.string.order_title_offset_max));
        builder.setMessage(ResUtils.get(R.string.order_title_offset_max_tips));
        builder.setButton(ResUtils.get(R.string.btn_know));
        tipDialog = builder.create(getActivity());
        tipDialog.show();
    }

    @Override
    public void resetOrder() {
        super.resetOrder();
        updateActionButton(tradeType);
    }

    /**
     * Returns false when validation fails or the symbol cannot be traded; otherwise fills the
     * order parameters and summary and returns true.
     */
    @Override
    public boolean prepareOrder() {
        if (validateInput()) {
            return false;
        }
        if (!Validator.checkTradable(getActivity(),
                quoteData.getInt(Strings.decode("", "")),
                quoteData.getInt(Strings.decode("", "")),
                true)) {
            return false;
        }
        try {
            orderParams.put(Strings.decode("", ""), symbolId);
            orderParams.put(Strings.decode("", ""), tradeType);
            if (tradeType == 1) {
                orderParams.put(Strings.decode("", ""), quoteData.getString(Strings.decode("", "")));
            } else {
                orderParams.put(Strings.decode("", ""), quoteData.getString(Strings.decode("", "")));
            }
            // Each order takes the next value of a shared static counter and registers it with the
            // request type, so onOrderResult can match the server reply to this order.
            requestSeq = PossibilityIdentification.curSeq++;
            PossibilityIdentification.instance().addSeqList(requestSeq + "", requestType + "");
            // The lot is sent formatted to two decimals, the same format updateLotRange uses for
            // the default.
            String lot = Numbers.format(lotInput.getText(), 2);
            String lossPrice = bottomView.getLossPrice();
            String winPrice = bottomView.getWinPrice();
            String lossPoint = bottomView.getLossPoint();
            String winPoint = bottomView.getWinPoint();
            orderParams.put(Strings.decode("", ""), lot);
            orderParams.put(Strings.decode("", ""), lossPrice);
            orderParams.put(Strings.decode("", ""), winPrice);
            orderParams.put(Strings.decode("", ""), 1);
            orderParams.put(Strings.decode("", ""), seekValue);
            orderParams.put(Strings.decode("", ""), 1);
            orderParams.put(Strings.decode("", ""), 0);
            orderParams.put(Strings.decode("", ""), requestSeq);
            orderInfo.putBoolean(Strings.decode("", ""), bottomView.getPointType());
            String lossPointText = lossPoint;
            String winPointText = winPoint;
            // Point texts that end with a given marker get an extra suffix for display only;
            // orderParams keep the price values.
            if (!TextUtils.isEmpty(lossPoint) && lossPoint.endsWith(Strings.decode("", ""))) {
                lossPointText = lossPoint + Strings.decode("", "");
            }
            if (!TextUtils.isEmpty(winPoint) && winPoint.endsWith(Strings.decode("", ""))) {
                winPointText = winPoint + Strings.decode("", "");
            }
            orderInfo.putString(Strings.decode("", ""), lossPointText);
            orderInfo.putString(Strings.decode("", ""), winPointText);
            orderInfo.putString(Strings.decode("", ""), lossPrice);
            orderInfo.putString(Strings.decode("", ""), winPrice);
            orderInfo.putString(Strings.decode("", ""), Strings.decode("", ""));
            orderInfo.putString(Strings.decode("", ""), symbolName);
            orderInfo.putInt(Strings.decode("", ""), symbolId);
            orderInfo.putInt(Strings.decode("", ""), tradeType);
            // seekValue must hold an integer string here; Integer.parseInt throws
            // NumberFormatException, which this catch does not cover.
            orderInfo.putInt(Strings.decode("", ""), Integer.parseInt(seekValue));
            orderInfo.putString(Strings.decode("", ""), orderParams.optString(Strings.decode("", "")));
            orderInfo.putString(Strings.decode("", ""), Numbers.format(orderParams.optString(Strings.decode("", "")),
                    symbolInfo.getInt(Strings.decode("", ""))));

        } catch (JSONException e) {

        }
        return true;
    }

    /**
     * Posts a direction-specific event, remembers the symbol and lot, and sends the request; a
     * nonzero state means the send failed, so the listener is told, the form resets and a
     * configured page opens.
     */
    @Override
    public void submitOrder() {
        if (tradeType == 1) {
            // Buy
            storm.JetSelf.ventrodorsal().munich(Strings.decode("", ""), false, true);
        } else {
            // Sell
            storm.JetSelf.ventrodorsal().munich(Strings.decode("", ""), false, true);
        }
        UserState.getInstance().addRecentSymbol(symbolId);
        UserState.getInstance().saveLot(symbolId, orderParams.optString(Strings.decode("", "")));
        int state = sustain.Trading.getInstance().sendRequest(requestType,
                orderParams.toString());
        if (state != 0) {
            if (orderListener != null) {
                orderListener.onFailure();
            }
            this.resetOrder();
            highly.Navigator.open(getActivity(), highly.AppConfig.getInstance().data.optString(Strings.decode("", "")));
        }
    }

    @Override
    public void onOrderResult(int seq, int code, JetSelf position) {
        // Replies for other sequence numbers or without position data are ignored, so only the
        // order sent by this fragment updates the summary.
        if (requestSeq == seq && position != null) {
            orderInfo.putInt(Strings.decode("", ""), code);
            orderInfo.putString(Strings.decode("", ""), symbolName);
            orderInfo.putString(Strings.decode("", ""), priceTag);
            orderInfo.putString(Strings.decode("", ""), position.getString(Strings.decode("", "")));
            orderInfo.putString(Strings.decode("", ""),
                    Numbers.format(position.getString(Strings.decode("", "")),
                            symbolInfo.getInt(Strings.decode("", ""))));
            orderInfo.putString(Strings.decode("", ""),
                    recording.TimeFormatter.getInstance().format(position.getInt(Strings.decode("", ""))));
            // A zero stop loss or take profit is stored as empty text, so the panel saves only the
            // stops that were actually set.
            boolean lossEmpty = Numbers.isZero(Numbers.toDecimal(position.getString(Strings.decode("", ""))));
            String winText = "";
            String lossText;
            if (!lossEmpty) {
                orderInfo.putString(Strings.decode("", ""), position.getString(Strings.decode("", "")));
                lossText = orderInfo.getString(Strings.decode("", ""));
            } else {
                orderInfo.putString(Strings.decode("", ""), "");
                lossText = "";
            }
            if (!Numbers.isZero(Numbers.toDecimal(position.getString(Strings.decode("", ""))))) {
                orderInfo.putString(Strings.decode("", ""), position.getString(Strings.decode("", "")));
                winText = orderInfo.getString(Strings.decode("", ""));
            } else {
                orderInfo.putString(Strings.decode("", ""), "");
            }
            if (bottomView != null) {
                bottomView.saveStops(symbolId, lossText, winText);
            }
            // The pending flag is cleared before onSuccess so the listener already sees no order
            // in flight.
            UserState.getInstance().orderPending = false;
            if (orderListener != null) {
                orderListener.onSuccess(orderInfo);
            }
            resetOrder();
            AppUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Updates the calculator with the current symbol settings and redraws the margin and asset
     * texts; nothing happens before initViews has created the calculator.
     */
    public void handleResult(int result) {
        if (calculator != null) {
            spiritual.Logger.d(Strings.decode("", ""), Strings.decode("", "") + symbolId);
            calculator.update(symbolId, symbolInfo);
            refreshTitles();
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; the branches below cover the views this
        // class registered in initViews.
        super.onClick(view);
        if (view.getId() == R.id.morder_input_lot_left_text) {
            showQuote();
        } else if (view.getId() == R.id.input_offset_title) {
            showMaxTips();
        } else if (view.getId() == R.id.ivLossWin_tips) {
            showExpireTips();
        } else if (view.getId() == R.id.sell_price_layout) {
            selectSell();
            // Tab clicks also post an event whose last flag is false, unlike the true used in
            // submitOrder.
            storm.JetSelf.ventrodorsal().munich(Strings.decode("", ""), false, false);
        } else if (view.getId() == R.id.buy_price_layout) {
            selectBuy();
            storm.JetSelf.ventrodorsal().munich(Strings.decode("", ""), false, false);
        }
    }

    /**
     * Switches the screen to a new symbol: subscribes to its quotes, reloads order data, updates
     * the calculator and redraws everything through loadSymbol.
     */
    public void switchSymbol(JetSelf position) {
        if (position != null) {
            quoteData = position;
            sustain.Trading.getInstance().subscribeQuote(Market.getInstance()
                    .getSubscription(quoteData.getInt(Strings.decode("", ""))));
            loadOrderData();
            if (calculator != null) {
                calculator.update(symbolId, symbolInfo);
            }
            loadSymbol();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The panel handles its own fields first, then validation runs for every focus change,
        // gained or lost.
        bottomView.handleFocus(v, hasFocus);

        // Validate inputs
        validateInput();

        if (v == bottomView.getWinInput()) {
            focusedField = 3;
        } else if (v == bottomView.getLossInput()) {
            focusedField = 4;
        } else if (v == lotInput.getNumericInput()) {
            focusedField = 2;

            // Focusing the lot field drops any chip highlight, since the user is about to type a
            // custom value.
            if (hasFocus && selectedIndex != -1) {
                selectedIndex = -1;
                refreshLotItems();
            }

        }
    }

    public void showExpireTips() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle(ResUtils.get(R.string.order_expire_tips_title));
        builder.setMessage(ResUtils.get(R.string.order_expire_tips2));
        builder.setButton(ResUtils.get(R.string.btn_know));
        tipDialog = builder.create(getActivity());
        tipDialog.show();
    }

    /**
     * Registers a listener that, when opened, shows the allowed range for the last focused input.
     * With point type on, both stop fields use the same point bounds; otherwise take profit and
     * stop loss each use their own price bounds.
     */
    public final void showValidationDialog() {
        Feed.register(getActivity(), new Feed.Listener() {
            @Override
            public void onOpen(int id) {
                switch (focusedField) {
                    case 2: // Quantity
                        Validator.showRangeTip(true,
                                symbolInfo.getString(Strings.decode("", "")),
                                symbolInfo.getString(Strings.decode("", "")),
                                lotInput);
                        break;

                    case 3: // Profit
                        Validator.showRangeTip(false,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().minPoint : bottomView.getTradeRangeModel().minWinPrice,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().maxPoint : bottomView.getTradeRangeModel().maxWinPrice,
                                bottomView.winInputView);
                        break;
                    case 4: // Loss
                        Validator.showRangeTip(false,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().minPoint : bottomView.getTradeRangeModel().minLossPrice,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().maxPoint : bottomView.getTradeRangeModel().maxLossPrice,
                                bottomView.lossInputView);
                        break;
                }
            }

            @Override
            public void onClose(int id) {
            }
        });
    }

    /**
     * Reloads everything that depends on the symbol. The request is refilled before the panel
     * reads it, and the lot range runs with canSetText true, so the default lot replaces any typed
     * value.
     */
    @Override
    public void loadSymbol() {
        refreshQuoteViews();
        Validator.fillRequest(quoteData, symbolInfo, request, tradeType);
        bottomView.setDefaultLoss(symbolId);
        // Update product info
        bottomView.setProductInfo(request, lotInput.getValueString(), symbolInfo);

        // Initialize option picker
        initOptionPicker();

        updateLotRange(true);
        showValidationDialog();

        updatePriceChange();
    }

    public void selectSell() {
        setOrderType(2);
    }

    public void selectBuy() {
        setOrderType(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending refreshes are removed before the handler is nulled; the null checks in the
        // watcher, quote and product callbacks rely on this to stop posting.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (optionPicker != null) {
            optionPicker.dismiss();
            optionPicker = null;
        }
        if (bottomView != null) {
            bottomView.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the symbol and trade type are taken from the shared session
        // if another screen changed them, then the inputs are revalidated.
        if (!hidden) {
            if (nose.Session.current != null && symbolId != nose.Session.current.symbolId) {
                symbolId = nose.Session.current.symbolId;
                quoteData = Market.getInstance().getQuote(symbolId);
                switchSymbol(Market.getInstance().getQuote(symbolId));
            }
            if (nose.Session.current != null && tradeType != nose.Session.current.tradeType) {
                setOrderType(nose.Session.current.tradeType);
            }
            // validate Input
            validateInput();
        }
    }
}
