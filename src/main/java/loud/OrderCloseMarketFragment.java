/*
 * Shows one open position and builds a market order that closes it. setArguments loads the
 * position, quote and symbol data by id and picks a close side opposite to the position's
 * direction; if the position, symbol id or symbol info is missing, it closes the host activity
 * instead. initViews wires the lot input, offset checkbox and seek bar, and initData fills the
 * labels, lot limits and offset. Position events and quote refreshes are routed through the
 * handler, which redraws prices or lot limits. prepareOrder validates the lot and fills
 * requestJson and reportData, submitOrder sends the JSON, and onOrderResult accepts only the reply
 * whose sequence number matches before passing the report to the listener.
 */
package loud;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import dramatically.cake.library.anniversary.NumericInputView;

import encourage.narrow.ideal.overcome.MountainEase;

import especially.barrel.knock.SafetyAccompanyActivity;

import fund.EventCallback;

import hyh.ph.bn.R;

import java.util.HashMap;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

import traffic.soldier.everything.psychological.TextWatchHelper;

import watch.again.totally.health.SeekBarWithLabel;

/**
 * position, quote, symbolInfo, requestJson, reportData, closeSide, serviceId and requestSeq are
 * not declared here, so they come from the base order fragment; setArguments fills most of them
 * and the refresh and order methods read them.
 */
public class OrderCloseMarketFragment extends article.BaseOrderFragment {

    public TextView productNameView;
    public TextView directionText;
    public TextView openIdView;
    public TextView openPriceView;
    public TextView profitLossView;
    public TextView closePriceView;
    public NumericInputView lotInput;
    public MountainEase rangeView;
    public String pricePrefix=newly.StringCodec.decode("", "");

    public demonstration.RecordList pendingDialog;
    /**
     * Static, so one map is shared by every instance and outlives each fragment; setArguments
     * clears it and submitOrder adds the current position under positionId just before sending.
     */
    public static HashMap<Integer, father.JetSelf> positionCache= new HashMap<>();

    public CheckBox offsetCheckBox;
    public marketing.OrderDialog orderDialog;
    public patient.ProductPropertyModel sessionHelper;
    /**
     * Offset value sent with the order; lastPrice() and the seek bar listener write it, and
     * prepareOrder passes it through Integer.parseInt, so it must hold an integer string by then.
     */
    public String priceText;

    public highly.CommonDialog offsetTipsDialog;
    /**
     * Key for TradeDataManager lookups and positionCache; stays 0 until setArguments receives a
     * bundle.
     */
    public int positionId=0;
    /**
     * Holds the stored offset for this symbol from AccountSettings.getOffset, set in setArguments
     * and again in onHiddenChanged; lastPrice() copies it into priceText and the seek bar.
     */
    public String lastErrorText=newly.StringCodec.decode("", "");
    public SeekBarWithLabel seekBarLayout;
    /**
     * Starts at 0 and becomes 2 once the lot input sees a focus change; the keyboard listener from
     * notifyTrade acts only in state 2.
     */
    public int inputFocusState=0;
    /**
     * Label of the position from TradeDataManager, or the quote's label when that is empty; it is
     * passed to the order dialog and into reportData.
     */
    public String lastPrice;
    // 2005: refresh the prices, 5002: refresh the lot limits and validate the input
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the creating thread, so these calls
            // run there and not on the thread that posted the message.
            switch (msg.what) {
                case 2005: {
                    refreshPrices();
                    break;
                }
                case 5002: {
                    updateSeekBar(false);
                    validate();
                    break;
                }
            }
        }
    };

    /**
     * After each edit, lotValue is refreshed only when the edited field is the lot input's inner
     * EditText, but validation runs for every edit so the range colour and tip follow each
     * keystroke.
     */
    public final TextWatchHelper.AfterTextChangedListener lotTextWatcher = new TextWatchHelper.AfterTextChangedListener() {
        @Override
        public void afterTextChanged(EditText editText, Editable editable) {
            if (editText == lotInput.getNumericInput()) {
                lotValue = lotInput.getValueString();
            }
            validate();
        }
    };
    /**
     * Written by updateSeekBar and read by the keyboard callback in notifyTrade; initData runs
     * updateSeekBar before notifyTrade, so they are filled before that callback can fire.
     */
    public String minLimit="";
    public String maxLimit="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_close_market;
    }
    @Override
    public void registerEvents() {
        // The callback drops null bundles and events for other symbols, reloads the position by
        // positionId and posts 2005 so refreshPrices runs on the handler's thread.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        int index = bundle.getInt(newly.StringCodec.decode("", ""));
                        // Only events whose integer matches symbolId count: with symbolId 5, an
                        // event carrying 7 is ignored.
                        if (symbolId == index) {
                            father.JetSelf position = highway.TradeDataManager.getInstance().getPosition(positionId);
                            // A null lookup keeps the previous position object and skips the
                            // redraw.
                            if (position != null) {
                                OrderCloseMarketFragment.this.position = position;
                                handler.sendEmptyMessage(2005);
                            }
                        }
                    }
                }));
    }
    @Override
    public void initViews(){
        super.initViews();
        productNameView =  rootView.findViewById(R.id.proNameView);
        lotInput = rootView.findViewById(R.id.morder_input_lot);
        rangeView = rootView.findViewById(R.id.morder_title_lot);
        openPriceView = rootView.findViewById(R.id.open_price);
        profitLossView = rootView.findViewById(R.id.profit_loss);
        openIdView = rootView.findViewById(R.id.open_id);
        offsetCheckBox = rootView.findViewById(R.id.offset_checkbox);
        closePriceView = rootView.findViewById(R.id.order_close_price);
        directionText = rootView.findViewById(R.id.open_direction);
        seekBarLayout = rootView.findViewById(R.id.seekbar_layout);
        // Both labels route clicks to onClick, which opens the lot dialog or the offset tips
        // dialog.
        rootView.findViewById(R.id.morder_input_lot_left_text).setOnClickListener(this);
        rootView.findViewById(R.id.input_offset_title).setOnClickListener(this);
        loadingDialog = new util.LoadingDialog(getActivity());
        // Shows the prefix followed by positionId as set by setArguments, or 0 if no arguments
        // were given.
        openIdView.setText(newly.StringCodec.decode("", "")+positionId);
        rangeView.setTitleView(R.string.order_title_lot);
        rangeView.setTitleViewVisible(View.GONE);
        lotInput.setLongClickable(false);
        lotInput.setAfterTextChangedListener(lotTextWatcher);
        // Focus changes go to onFocusChange, which revalidates and sets inputFocusState to 2.
        lotInput.getNumericInput().setOnFocusChangeListener(this);
        orderHelper = new approval.JetSelf();
        // The same id is registered with the request sequence in prepareOrder and passed to
        // TradeClient.send in submitOrder.
        serviceId = 12;
        // Checking shows the seek bar primed with the current priceText; unchecking only hides it,
        // so priceText keeps its last value and is still sent in prepareOrder.
        offsetCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    seekBarLayout.setData(priceText);
                    seekBarLayout.setVisibility(View.VISIBLE);
                } else {
                    seekBarLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onQuoteRefresh() {
        super.onQuoteRefresh();
        // The offset is refreshed before message 5002 recomputes the lot limits.
        refreshOffset();
        if (handler != null) {
            // Removing before sending collapses a burst of refreshes into one pending 5002, so
            // updateSeekBar and validate run once per handler turn; the null check drops refreshes
            // arriving after onDestroy has cleared the handler.
            handler.removeMessages(5002);
            handler.sendEmptyMessage(5002);
        }
    }
    @Override
    public void onQuoteChanged(father.JetSelf quotation) {
        super.onQuoteChanged(quotation);
        // Quotes for other symbols, or a null quote, leave quote unchanged.
        if (null == quotation ||
                symbolId != quotation.getInt(newly.StringCodec.decode("", ""))) {
            return;
        }
        quote = quotation;
        if (handler != null) {
            // Same collapsing as in onQuoteRefresh: at most one 5006 is pending at a time.
            handler.removeMessages(5006);
            handler.sendEmptyMessage(5006);
        }
    }

    @Override
    public boolean prepareOrder() {
        storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("", ""), false, true);
        //strip the input
        if (!"".equals(lotInput.getText())) {
            // Rewrites the lot text to two decimal places before validation, so validate and the
            // request see the same scaled value.
            lotInput.setText(quit.NumberUtils.scale(
                    lotInput.getText(), 2));
        }
        // validate returns true when it produced an error message, so true here aborts the order.
        if (validate()) {
            return false;
        }
        // A second check on two integer fields of the position must pass; false stops the order
        // before anything is written to requestJson.
        if (!ally.JetSelf.ventrodorsal(getActivity(),
                position.getInt(newly.StringCodec.decode("", "")),
                position.getInt(newly.StringCodec.decode("", "")),
                false)) {
            return false;
        }
        try {
            requestJson.put(newly.StringCodec.decode("", ""), position.getInt(newly.StringCodec.decode("", "")));
            requestJson.put(newly.StringCodec.decode("", ""), position.getInt(newly.StringCodec.decode("", "")));
            requestJson.put(newly.StringCodec.decode("", ""), closeSide);
            requestJson.put(newly.StringCodec.decode("", ""), 1);
            // closeSide comes from setArguments: a position direction of 1 gives closeSide 2, and
            // any other direction gives 1; each side sends a different price field of the
            // position.
            if (closeSide == 1) {
                requestJson.put(newly.StringCodec.decode("", ""), position.getString(newly.StringCodec.decode("", "")));
            } else {
                requestJson.put(newly.StringCodec.decode("", ""), position.getString(newly.StringCodec.decode("", "")));
            }
            // Takes the shared counter and then increments it, so each prepared order gets a new
            // number; registering it with serviceId lets the reply be matched in onOrderResult.
            requestSeq = PossibilityIdentification.curSeq++;
            PossibilityIdentification.instance().addSeqList(requestSeq + "", serviceId + "");
            requestJson.put(newly.StringCodec.decode("", ""), quit.NumberUtils.scale(lotInput.getText(), 2));
            requestJson.put(newly.StringCodec.decode("", ""), priceText);
            requestJson.put(newly.StringCodec.decode("", ""), 8);
            requestJson.put(newly.StringCodec.decode("", ""), requestSeq);
            reportData.putString(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
            reportData.putInt(newly.StringCodec.decode("", ""), symbolId);
            // A null or non-integer priceText throws here; the catch below swallows it, and the
            // report entries after this one are not written.
            reportData.putInt(newly.StringCodec.decode("", ""), Integer.parseInt(priceText));
            reportData.putString(newly.StringCodec.decode("", ""), productName);
            reportData.putInt(newly.StringCodec.decode("", ""), closeSide);
            reportData.putInt(newly.StringCodec.decode("", ""), position.getInt(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), position.getString(newly.StringCodec.decode("", "")));
            // Read back from requestJson so the report carries the same values that were sent.
            reportData.putString(newly.StringCodec.decode("", ""), requestJson.optString(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), requestJson.optString(newly.StringCodec.decode("", "")));
        } catch (Exception e) {
        }
        // True once validation and the position check passed, even when building the JSON threw.
        return true;
    }

    @Override
    public void onOrderResult(int seq, int code, father.JetSelf result) {
        // Replies to other requests are ignored: after prepareOrder used sequences 10 and then 11,
        // a reply for 10 is dropped.
        if (this.requestSeq != seq) {
            return;
        }
        // With a null result the listener still receives the report, holding only the values
        // filled in prepareOrder.
        if (result != null) {
            reportData.putInt(newly.StringCodec.decode("", ""), positionId);
            reportData.putString(newly.StringCodec.decode("", ""), productName);
            reportData.putString(newly.StringCodec.decode("", ""), lastPrice);
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
            // The reply's integer time field is formatted to text before it is stored.
            reportData.putString(newly.StringCodec.decode("", ""), recording.TimeFormatter.getInstance().format(result.getInt(newly.StringCodec.decode("", ""))));
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
            reportData.putInt(newly.StringCodec.decode("", ""), result.getInt(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
            reportData.putString(newly.StringCodec.decode("", ""), result.getString(newly.StringCodec.decode("", "")));
        }
        // show the result
        if (orderListener != null) {
            orderListener.onSuccess(reportData);
        }
        // Restores the submit button's text after the result is handed over.
        refreshSubmitButton();
    }

    /**
     * Passes two symbol strings, one position string and the raw lot text to a checker whose empty
     * result means valid. Returns true when the input is invalid, and callers treat it that way.
     */
    public final boolean validate() {
        String lotText = lotInput.getText();
        String validRet = ally.JetSelf.nous(symbolInfo.getString(newly.StringCodec.decode("", "")),
                position.getString(newly.StringCodec.decode("", "")),
                symbolInfo.getString(newly.StringCodec.decode("", "")),
                lotText);
        if (!"".equals(validRet)) {
            rangeView.setErrorColor();
        } else {
            rangeView.setDefaultColor();
            validRet = "";
        }
        // Tips go to the listener only while the fragment is visible; a hidden fragment still
        // updates the range colour. An empty validRet clears the tip.
        if (isVisible()) {
            if(orderListener!=null)
                orderListener.showTip(validRet);
        }
        return !"".equals(validRet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.morder_input_lot_left_text) {
            openOrderDialog();
        } else if (v.getId() == R.id.input_offset_title) {
            showOffsetDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending 2005, 5002 and 5006 messages; onQuoteRefresh and onQuoteChanged check
        // handler for null, so quote callbacks after this point post nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Dismissing here keeps dialogs from outliving the fragment's window; nulling them lets
        // showOffsetDialog and initDialogs build new ones if needed.
        if (offsetTipsDialog != null) {
            offsetTipsDialog.dismiss();
            offsetTipsDialog = null;
        }
        if (orderDialog != null) {
            orderDialog.dismiss();
            orderDialog = null;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on gaining and on losing focus alike.
        validate();
        if (v == lotInput.getNumericInput()) {
            inputFocusState = 2;
        }
    }

    @Override
    public void onScroll(int diffx, int diffy) {
        super.onScroll(diffx, diffy);
    }

    /**
     * Requires a non-null position; it is called from initData and from message 2005 after
     * registerEvents reloads the position.
     */
    public final void refreshPrices() {
        openPriceView.setText(position.getString(newly.StringCodec.decode("", "")));
        // The profit/loss string gets a prefix chosen by an integer flag of the position, and
        // another integer sets its trend colour.
        profitLossView.setText(leave.StringUtils.prefixIfFlagged(
                position.getString(newly.StringCodec.decode("", "")),
                position.getInt(newly.StringCodec.decode("", ""))));
        theme.ThemeManager.getInstance().setTrendColor(
                profitLossView,
                position.getInt(newly.StringCodec.decode("", "")));

        // The close price field follows the same closeSide choice as in prepareOrder.
        if (closeSide == 1) {
            closePriceView.setText(position.getString(newly.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(closePriceView,
                    position.getInt(newly.StringCodec.decode("", "")), 1, true);
        } else {
            closePriceView.setText(position.getString(newly.StringCodec.decode("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(
                    closePriceView,
                    position.getInt(newly.StringCodec.decode("", "")), 1, true);
        }
    }
    /**
     * Builds the tips dialog once and reuses it on later taps; onDestroy dismisses it and clears
     * the reference.
     */
    public void showOffsetDialog() {
        if (offsetTipsDialog == null) {
            highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
            builder.setTitle(ResUtils.getString(R.string.order_title_offset_max));
            builder.setMessage(ResUtils.getString(R.string.order_title_offset_max_tips));
            builder.setButtonText(ResUtils.getString(R.string.btn_know));
            offsetTipsDialog = builder.create(getActivity());
        }
        offsetTipsDialog.show();
    }

    /**
     * Must run after setArguments, since it reads symbolId, tradeMode, productName and lastPrice;
     * seek bar moves write straight into priceText.
     */
    public final void initDialogs() {
        seekBarLayout.setOnValueChangedListener(new SeekBarWithLabel.OnValueChangedListener() {
            @Override
            public void onValueChanged(String stopLossValue) {
                priceText = stopLossValue;
            }
        });
        sessionHelper=new patient.ProductPropertyModel(symbolId,tradeMode);
        orderDialog=new marketing.OrderDialog(dialogContext,ResUtils.getString(R.string.order_close_lot),productName,lastPrice);
    }

    @Override
    public void refreshSubmitButton() {
        super.refreshSubmitButton();
        // Same label rule as at the end of initData: account type 1 uses the real-account text,
        // and any other type uses the demo text.
        if (highly.AccountSettings.getInstance().getAccountType() == 1) {
            submitButton.setText(ResUtils.format(R.string.order_btn_real,
                    ResUtils.getString(R.string.order_close)));
        } else {
            submitButton.setText(ResUtils.format(R.string.order_btn_demo,
                    ResUtils.getString(R.string.order_close)));
        }
    }

    /**
     * Copies the stored offset into priceText and the seek bar; any exception is ignored, leaving
     * priceText as it was.
     */
    public final void lastPrice() {
        try {
            priceText=lastErrorText;
            seekBarLayout.setData(lastErrorText);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void initData() {
        productNameView.setText(productName);
        openPriceView.setText(position.getString(newly.StringCodec.decode("", "")));
        initDialogs();
        refreshPrices();
        lastPrice();
        lotInput.setText(position.getString(newly.StringCodec.decode("", "")));
        updateSeekBar(true);
        // The colour mode only swaps drawables: for direction 1, a matching mode gives red and any
        // other mode green; the other direction gets the reverse.
        if (position.getInt(newly.StringCodec.decode("", "")) == 1) {
            directionText.setText(ResUtils.getString(R.string.order_trade_type_buy));
            directionText.setTextColor(theme.ThemeManager.getInstance().riseColor);
            if (highly.AccountSettings.getInstance().getColorMode().equals(newly.StringCodec.decode("", ""))) {
                submitButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                submitButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        } else {
            directionText.setText(ResUtils.getString(R.string.order_trade_type_sale));
            directionText.setTextColor(theme.ThemeManager.getInstance().fallColor);
            if (highly.AccountSettings.getInstance().getColorMode().equals(newly.StringCodec.decode("", ""))) {
                submitButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                submitButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        }
        if (highly.AccountSettings.getInstance().getAccountType() == 1) {
            submitButton.setText(ResUtils.format(R.string.order_btn_real, ResUtils.getString(R.string.order_close)));
        } else {
            submitButton.setText(ResUtils.format(R.string.order_btn_demo, ResUtils.getString(R.string.order_close)));
        }
        notifyTrade();
    }

    @Override
    public void submitOrder() {
        // cache the position by its id
        positionCache.put(positionId, position);
        // A return of 0 means the send was accepted, and the reply then arrives through
        // onOrderResult; the cache entry above is written even when the send fails.
        int result = sustain.TradeClient.getInstance().send(serviceId, requestJson.toString());
        if (result != 0) {
            if (orderListener != null) {
                orderListener.onFailure();
            }
            refreshSubmitButton();
            // Code 97 shows its own server text, and every other non-zero code shows a common one.
            if (result == 97) {
                showToast(
                        highly.ServerTexts.getInstance().texts.optString(
                                newly.StringCodec.decode("", "")));
            } else {
                showToast(
                        highly.ServerTexts.getInstance().texts.optString(
                                newly.StringCodec.decode("", "")));
            }
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves every field untouched.
        if (null != args) {
            positionId = args.getInt(newly.StringCodec.decode("", ""));
            symbolId = args.getInt(newly.StringCodec.decode("", ""));
            position = highway.TradeDataManager.getInstance().getPosition(positionId);
            // Clearing the static cache here affects every instance, not just this one.
            positionCache.clear();
            quote = highway.TradeDataManager.getInstance().getQuote(symbolId);
            refreshOffset();
            // symbolInfo is checked only after refreshOffset has run.
            if (position == null || symbolId == 0 || symbolInfo == null) {
                // When detached, the cached activity found by its class name plus mainNum is sent
                // an event, and the ActivityStack finishes it by name.
                if (getActivity() != null) {
                    getActivity().finish();
                } else {
                    SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(
                            SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (activity != null) {
                        activity.onEvent(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
                    }
                    util.ActivityStack.getInstance().finish(SafetyAccompanyActivity.class.getSimpleName());
                }
            } else {
                productName = highway.TradeDataManager.getInstance().getProductName(position);
                lastPrice = highway.TradeDataManager.getInstance().getLabel(position);
                // The quote's label is the fallback when the position has none.
                if(TextUtils.isEmpty(lastPrice)){
                    lastPrice = highway.TradeDataManager.getInstance().getLabel(quote);
                }
                // Closing takes the opposite side: direction 1 gives closeSide 2, and any other
                // value gives 1.
                if (position.getInt(newly.StringCodec.decode("", "")) == 1) {
                    closeSide = 2;
                } else {
                    closeSide = 1;
                }
                // The offset is looked up by symbolId plus an integer field of the symbol turned
                // into a string.
                lastErrorText = highly.AccountSettings.getInstance().getOffset(symbolId,
                        "" + symbolInfo.getInt(newly.StringCodec.decode("", "")));
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the offset is reloaded and reapplied only if a current session is
        // active; validation runs every time the fragment is shown.
        if (!hidden) {
            nose.Session session = nose.Session.current;
            if (session != null && session.active) {
                lastErrorText = highly.AccountSettings.getInstance().getOffset(symbolId, "" + symbolInfo
                        .getString(newly.StringCodec.decode("", "")));
                lastPrice();
            }
            validate();
        }
    }
    /**
     * Updates the lot limits of the input and the seek bar.
     *
     * @param isDefault passed on to the seek bar
     */
    public final void updateSeekBar(boolean isDefault) {
        // Compares two parsed values: when the position's value is at or below the symbol's, for
        // example 0.5 against 1.0, both bounds come from position strings and the step is 0.0;
        // otherwise the branch below applies.
        if (quit.NumberUtils.parse(
                position.getString(newly.StringCodec.decode("", "")))
                <= quit.NumberUtils.parse(symbolInfo.getString(newly.StringCodec.decode("", "")))) {
            minLimit = position.getString(newly.StringCodec.decode("", ""));
            maxLimit = position.getString(newly.StringCodec.decode("", ""));
            lotInput.setMax(quit.NumberUtils.toDouble(minLimit));
            lotInput.setMin(quit.NumberUtils.toDouble(maxLimit));
            lotInput.setMinSteps(0.0);
            lotInput.setDigits(position.getString(newly.StringCodec.decode("", "")));
            rangeView.setRangeViewNoBracket(ResUtils.getString(R.string.order_create_pending_lot_range),
                    ResUtils.format(R.string.order_hint_lot,
                            position.getString(newly.StringCodec.decode("", ""))),
                    ResUtils.format(R.string.order_hint_lot,
                            position.getString(newly.StringCodec.decode("", ""))));
        } else {
            // Here the lower bound and the step come from the symbol, the upper bound from the
            // position, and the digit limits from the length of a position string: a length of 4
            // gives 7, 4 and 2.
            minLimit = symbolInfo.getString(newly.StringCodec.decode("", ""));
            maxLimit = position.getString(newly.StringCodec.decode("", ""));
            lotInput.setMax(quit.NumberUtils.toDouble(maxLimit));
            lotInput.setMin(quit.NumberUtils.toDouble(minLimit));
            lotInput.setMinSteps(quit.NumberUtils.toDouble(
                    symbolInfo.getString(newly.StringCodec.decode("", ""))));
            lotInput.setDigits(position.getString(newly.StringCodec.decode("", "")).length() + 3,
                    position.getString(newly.StringCodec.decode("", "")).length(), 2);
            rangeView.setRangeViewNoBracket(ResUtils.getString(R.string.order_create_pending_lot_range),
                    ResUtils.format(R.string.order_hint_lot,
                            quit.NumberUtils.scale(symbolInfo.getString(newly.StringCodec.decode("", "")),
                                    quit.NumberUtils.defaultScale)),
                    ResUtils.format(R.string.order_hint_lot,
                            quit.NumberUtils.scale(position.getString(newly.StringCodec.decode("", "")),
                                    quit.NumberUtils.defaultScale)));
        }
        // The seek bar gets an integer parsed from a symbol string, the isDefault flag and the
        // stored offset.
        int maxLotIndex = quit.NumberUtils.toInt(symbolInfo.getString(newly.StringCodec.decode("", "")));
        seekBarLayout.setDataValue(maxLotIndex, isDefault, lastErrorText);
    }

    public void openOrderDialog() {
        try {
            // Created lazily in case initDialogs has not run.
            if (sessionHelper == null) {
                sessionHelper = new patient.ProductPropertyModel(symbolId, tradeMode);
            }
            demonstration.RecordList currentSessionData = sessionHelper.buildInfo();
            // A null build keeps the previous data, so the dialog shows the last data that was
            // built; if none was ever built, nothing opens.
            if (currentSessionData != null) {
                pendingDialog = currentSessionData;
            }
            if (pendingDialog != null) {
                orderDialog.populate(pendingDialog, symbolInfo);
                orderDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * On each keyboard show, the lot helper receives the current limits and input, but only after
     * the lot input has had a focus change; hiding the keyboard does nothing.
     */
    public final void notifyTrade() {
        game.KeyboardWatcher.observe(getActivity(), new game.KeyboardWatcher.Listener() {
            @Override
            public void onShown(int keyboardHeight) {
                if (inputFocusState == 2) {
                    ally.JetSelf.shammy(true, minLimit, maxLimit, lotInput);
                }
            }
            @Override
            public void onHidden(int keyboardHeight) {
            }
        });
    }
}
