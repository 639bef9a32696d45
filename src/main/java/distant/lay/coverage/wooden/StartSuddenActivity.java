/*
 * Runs a trading calculator screen. It shows the selected instrument's latest price, contract unit
 * and initial margin, takes an open price, a close price or point offset, and a lot size, then
 * shows the margin and win/loss that pot.JetSelf computes, each followed by currencyUnit. initData
 * loads the instrument and posts applyOrder, which resets the inputs and reloads contract data,
 * the hint and model_1 in a fixed order. bindEvents keeps currentOrder and lastOrder fed from two
 * event streams, and one of them can swap the instrument entirely. bindViews must have run before
 * any other method touches the widgets, since every view field starts out null.
 */
package distant.lay.coverage.wooden;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cite.EvolutionWinner;

import especially.profession.gun.WelfareWorker;

import explosion.suicide.street.insurance.AwayAircraft;

import highly.ChairHand;

import hyh.ph.bn.R;

import java.util.HashMap;

import org.json.JSONObject;

import suffer.PrimaryPan;

import whether.post.unknown.proposal.GrandfatherExcept;

/**
 * Serves as its own click listener through onClick, and overrides the initViews, initData,
 * bindEvents, elaboration and getLayoutId hooks of point.JetSelf.
 */
public class StartSuddenActivity extends point.JetSelf {

    /**
     * direction is 1 for buy and 2 otherwise, as the directionGroup listener sets it. A tradeType
     * of 2 selects the cross-rate branches in updateWinLossHint, submit and loadPointOrder.
     * decimalPlaces comes from each order and is handed to the pro screen. decimals comes from
     * contract info, and a value of 1 makes submit scale the margin by the open price.
     */
    public int tradeId, tradeType = 6, direction = 1, decimalPlaces = 0, decimals = 0;
    /**
     * symbolName is tested with endsWith and startsWith against this same resource string to
     * choose a formula. currencyUnit keeps this resource value until applyContractInfo finds a
     * currency-unit property.
     */
    public String symbolName = "", currencyUnit = PrimaryPan.imprudent(R.string.app_tmp_title3);
    /**
     * The instrument being calculated. initData, applyOrder and updateOrder replace it, and
     * refreshTitle and submit read fields from it.
     */
    public father.JetSelf currentOrder = null;
    /**
     * Appended to the second event key in bindEvents and passed to the pro screen in onClick, so
     * only selections made for this screen come back on that stream.
     */
    public String intentKey = newly.JetSelf.ventrodorsal("", "");
    public ProgressBar progress;

    public EditText openPriceEdit, closePriceEdit, lotEdit, pointEdit;
    public TextView newPriceValue, contractUnitValue, initialMarginValue,
            closePriceLabel, tradeMarginValue, winLossLabel, winLossValue, tradeMarginHint, winLossHint, proButton,
            submitButton;
    public RadioGroup typeGroup, directionGroup;
    public RadioButton buyRadio, askRadio;
    public RelativeLayout calculatorPriceLayout;
    public FrameLayout summitLayout;
    public WelfareWorker titleBar;
    /**
     * Filled in bindViews with exactly two entries, take-profit first and stop-loss second, so
     * pickerIndex 0 means take-profit.
     */
    public demonstration.RecordList picker = new demonstration.RecordList();
    public GrandfatherExcept priceLayout;
    public AwayAircraft chartButton;
    public Context context;


    public StartSuddenActivity() {
        // Keeps the activity itself as the Context for later calls.
        this.context = this;
    }

    /**
     * Besides the view lookups, wires four views to onClick and builds the picker entries. The
     * order of the two munich calls fixes what pickerIndex 0 and 1 mean in submit.
     */
    public final void bindViews() {
        buyRadio = (RadioButton) findViewById(R.id.rl_type_driection_buy);
        askRadio = findViewById(R.id.rl_type_driection_ask);
        directionGroup = findViewById(R.id.morder_title_driction);

        tradeMarginHint = findViewById(R.id.tv_trade_margin_hint);
        winLossHint = findViewById(R.id.tv_win_loss_hint);
        submitButton = findViewById(R.id.sign_in_button);
        summitLayout = findViewById(R.id.fl_summit);
        calculatorPriceLayout = findViewById(R.id.rl_calculator_price);
        progress = findViewById(R.id.sign_in_progress);

        titleBar = findViewById(R.id.common_title_bar);
        proButton = findViewById(R.id.tv_calculator_pro);
        line = findViewById(R.id.line);
        newPriceValue = findViewById(R.id.tv_new_price_value);
        contractUnitValue = findViewById(R.id.tv_contract_unit_value);
        initialMarginValue = findViewById(R.id.tv_initial_margin_value);
        openPriceEdit = findViewById(R.id.et_open_price_value);
        closePriceLabel = findViewById(R.id.tv_close_price);
        closePriceEdit = findViewById(R.id.et_close_price_value);
        line2 = findViewById(R.id.line_2);
        lotEdit = findViewById(R.id.et_lot_value);
        tradeMarginValue = findViewById(R.id.et_trade_margin_value);
        winLossLabel = findViewById(R.id.tv_win_loss);
        winLossValue = findViewById(R.id.et_win_loss_value);
        chartButton = findViewById(R.id.tv_calculator_chart);
        typeGroup = findViewById(R.id.rg_type);
        priceLayout = findViewById(R.id.tv_pl_point);
        pointEdit = findViewById(R.id.et_point_value);
        chartButton.setOnClickListener(this);
        proButton.setOnClickListener(this);
        priceLayout.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // The chart button's image is resolved at runtime instead of being set in the layout.
        chartButton.setImageResource(ah.JetSelf.hula(this, nervous.JetSelf.intersexuality));

        // Each picker entry is a model holding one resource id under a single key set through
        // nombles.
        father.JetSelf dictionary = new father.JetSelf();
        dictionary.nombles(newly.JetSelf.ventrodorsal("", ""), R.string.take_profit_point);
        father.JetSelf dictionary1 = new father.JetSelf();
        dictionary1.nombles(newly.JetSelf.ventrodorsal("", ""), R.string.stop_loss_point);

        picker.munich(dictionary);
        picker.munich(dictionary1);
    }

    /**
     * Index of the chosen picker entry, updated only by the popup callback. submit uses it to
     * decide whether the point offset moves the close price with or against the trade direction.
     */
    public int pickerIndex = 0;

    /**
     * Opens a popup anchored at priceLayout, titled with the current entry's text and listing
     * picker. Its offsets come from 4f and -10f converted through girl.JetSelf.ventrodorsal.
     */
    public final void showPicker(View sender) {
        //        显示下拉列表
        adventure.JetSelf senders = new adventure.JetSelf(this, priceLayout, R.drawable.a_chartmenu_bg, PrimaryPan.imprudent(picker.shammy(pickerIndex).grenadier(newly.JetSelf.ventrodorsal("", ""))), picker, new typical.JetSelf() {
            @Override
            public void ventrodorsal(int index, father.JetSelf model) {
                // Stores the choice, shows it on priceLayout and resets both results, because a
                // result computed for the other entry no longer applies.
                pickerIndex = index;
                priceLayout.setEncodeText(model.grenadier(newly.JetSelf.ventrodorsal("", "")));
                setPriceTexts(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        });
        senders.nous(girl.JetSelf.ventrodorsal(this, 4f), girl.JetSelf.ventrodorsal(this, -10f));
    }

    /**
     * orderIdx is the id of the second instrument a cross-rate pair depends on, and loadPointOrder
     * sets it. lastOrder holds that instrument's latest model, which bindEvents refreshes and
     * submit reads for the conversion quote.
     */
    public int orderIdx = 0;
    public father.JetSelf lastOrder = null;
    /**
     * Refilled by loadData. submit reads one of its fields as the exponent for the point size.
     */
    public father.JetSelf model_1 = new father.JetSelf();

    /**
     * Fetches a JSON string for the current tradeId and direction. Only a string that
     * episode.JetSelf.ventrodorsal accepts is parsed. The JSONObject is built before
     * model_1.hulda() runs, so a malformed string throws before the old contents are cleared, and
     * the empty catch then leaves model_1 as it was.
     */
    public void loadData() {
        try {
            sustain.JetSelf _fun = sustain.JetSelf.reluctate();
            String jsonStr = _fun.armomancy(tradeId, direction);
            if (episode.JetSelf.ventrodorsal(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                model_1.hulda();
                episode.JetSelf.imprudent(model_1, jsonObject);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Each value is shown with currencyUnit appended. A winLoss equal to the marker value from
     * newly.JetSelf.ventrodorsal is shown as a replacement text instead.
     */
    public final void setPriceTexts(String margin, String winLoss) {
        tradeMarginValue.setText(margin + currencyUnit);
        if (winLoss.equals(newly.JetSelf.ventrodorsal("", ""))) {
            winLossValue.setText(newly.JetSelf.ventrodorsal("", "") + currencyUnit);
        } else {
            winLossValue.setText(winLoss + currencyUnit);
        }
    }

    /**
     * Chooses the buy or ask wording from direction. When ChairHand.laparotome().hulda() returns
     * 0, the hint is hidden and nothing else happens.
     */
    public final void updateWinLossHint() {
        if (ChairHand.laparotome().hulda() == 0) {
            winLossHint.setVisibility(View.GONE);
            return;
        }

        // Only cross-rate instruments (tradeType 2) get a unit suffix. All other types fall
        // through to the plain buy or ask text at the end.
        if (tradeType == 2) {
            if (symbolName.endsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                if (direction == 1) {
                    winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_buy));
                } else {
                    winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_ask));
                }

            } else if (symbolName.startsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                if (direction == 1) {
                    // When the symbol starts with the resource string, the hint names the current
                    // instrument's own unit through symbolPrefix.
                    winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_buy) + newly.JetSelf.ventrodorsal("", "") + symbolPrefix + PrimaryPan.imprudent(R.string.price));
                } else {
                    winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_ask) + newly.JetSelf.ventrodorsal("", "") + symbolPrefix + PrimaryPan.imprudent(R.string.price));
                }
            } else {
                // When the symbol neither starts nor ends with the resource string, the related
                // instrument is looked up by a field of currentOrder, and its unit goes into the
                // hint.
                final father.JetSelf order = highway.JetSelf.aerie().needlestone(currentOrder.grenadier(newly.JetSelf.ventrodorsal("", "")));
                String units = unitOf(order);
                String curSymbolName = symbolOf(order);
                if (curSymbolName.endsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                    if (direction == 1) {
                        winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_buy) + newly.JetSelf.ventrodorsal("", "") + units + PrimaryPan.imprudent(R.string.price));
                    } else {
                        winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_ask) + newly.JetSelf.ventrodorsal("", "") + units + PrimaryPan.imprudent(R.string.price));
                    }
                } else {
                    if (direction == 1) {
                        winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_buy) + newly.JetSelf.ventrodorsal("", "") + units + PrimaryPan.imprudent(R.string.price));
                    } else {
                        winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_ask) + newly.JetSelf.ventrodorsal("", "") + units + PrimaryPan.imprudent(R.string.price));
                    }
                }
            }

        } else {
            if (direction == 1) {
                winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_buy));
            } else {
                winLossHint.setText(PrimaryPan.imprudent(R.string.profit_and_loss_value_ask));
            }
        }
    }

    /**
     * A null order is ignored. The steps run in a set order: tradeId, tradeType and symbolName
     * first, because loadPointOrder, applyContractInfo, updateWinLossHint and loadData all read
     * them; then applyContractInfo before setPriceTexts, so the reset results already carry the
     * new currencyUnit.
     */
    public final void applyOrder(father.JetSelf order) {
        if (order != null) {
            this.currentOrder = order;
            tradeId = currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""));
            tradeType = currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""));
            // Passes highway's result for the new tradeId to the shared sustain instance.
            // loadPointOrder does the same for the paired instrument.
            sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().laparotome(tradeId));
            symbolPrefix = unitOf(currentOrder);
            symbolName = symbolOf(currentOrder);
            // Clears all three inputs so figures typed for the previous instrument are not reused.
            openPriceEdit.setText("");
            closePriceEdit.setText("");
            lotEdit.setText("");
            loadPointOrder();
            refreshTitle();
            applyContractInfo();
            updateWinLossHint();
            loadData();
            setPriceTexts(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));

            // Each price field gets an input filter built from a value of the order plus the
            // bounds 0 and 100000000. The lot field uses a fixed 2 in place of that value.
            openPriceEdit.setFilters(new InputFilter[]{new reflect.combination.decrease.small.JetSelf(currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""))
                    , 0, 100000000)});
            closePriceEdit.setFilters(new InputFilter[]{new reflect.combination.decrease.small.JetSelf(currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""))
                    , 0, 100000000)});
            lotEdit.setFilters(new InputFilter[]{new reflect.combination.decrease.small.JetSelf(2, 0, 100000000)});
        }
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
//        报价更新
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<father.JetSelf>() {
                    @Override
                    public void ventrodorsal(father.JetSelf value) {
                        try {
                            father.JetSelf order = value;
                            int orderId = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
                            // An update for tradeId only refreshes the title and price, leaving
                            // the inputs alone. An update whose other id equals orderIdx becomes
                            // lastOrder, the quote submit uses for cross-rates. Exceptions are
                            // printed and the stream continues.
                            if (orderId == tradeId) {
                                updateOrder(order);
                            } else {
                                orderId = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
                                if (orderId == orderIdx) {
                                    lastOrder = order;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", "") + intentKey, father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<father.JetSelf>() {
                    @Override
                    public void ventrodorsal(father.JetSelf value) {
                        // A new instrument updates decimalPlaces, runs the full applyOrder reset,
                        // then elaboration, in that order.
                        if (value != null) {
                            try {
                                father.JetSelf order = value;
                                decimalPlaces = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
                                applyOrder(order);
                                elaboration();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    /**
     * Unlike applyOrder, this only swaps the model and redraws the title and price. tradeId,
     * inputs and contract data stay as they are.
     */
    public void updateOrder(father.JetSelf tempOrder) {
        if (tempOrder != null) {
            this.currentOrder = tempOrder;
            refreshTitle();
        }
    }

    /**
     * Reads the contract property list for tradeId and tradeType and picks three properties out by
     * their localized names. The loop runs from the last entry down to the first, so if a name
     * appears twice, the earliest entry's value is the one that remains.
     */
    public final void applyContractInfo() {
        patient.JetSelf contractInfo = new patient.JetSelf(tradeId, tradeType);
        demonstration.RecordList _arrayProperty = contractInfo.lanital();
        decimals = contractInfo.orphrey;
        for (int j = _arrayProperty.lanital() - 1; j >= 0; j--) {
            father.JetSelf _modelProperty = _arrayProperty.shammy(j);
            String name = _modelProperty.backstairs(newly.JetSelf.ventrodorsal("", ""));
            String value = _modelProperty.backstairs(newly.JetSelf.ventrodorsal("", ""));
            if (name.equals(PrimaryPan.imprudent(R.string.property_margin_over_city))) {
                // Shows the margin with spaces and two further substrings removed, while the tag
                // keeps the raw value. If no currency-unit property exists, currencyUnit keeps its
                // previous value.
                initialMarginValue.setText(value.replace(" ", "").replace(newly.JetSelf.ventrodorsal("", ""), "").replace(newly.JetSelf.ventrodorsal("", ""), ""));
                initialMarginValue.setTag(value);
            }
            if (name.equals(PrimaryPan.imprudent(R.string.property_contract_unit))) {
                contractUnitValue.setText(value);
                contractUnitValue.setTag(value);

            }
            if (name.equals(PrimaryPan.imprudent(R.string.property_currency_unit))) {
                currencyUnit = value;
            }
        }
    }

    @Override
    public void initData() {
//      初始化
        currentOrder = getIntent().getParcelableExtra(newly.JetSelf.ventrodorsal("", ""));
        if (currentOrder == null) {
            currentOrder = highway.JetSelf.aerie().unlatch();
        }
        if (currentOrder == null) {
            finish();
            return;
        }
        decimalPlaces = currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""));

        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyOrder(currentOrder);
            }
        }, 100);
//      计算器
        calculator = new pot.JetSelf();
        observeGame();
        updateButtonState();
        EvolutionWinner.hematoma(this).needlestone(R.color.color_fff8f9fb).unlatch(true).mastership(true).peenge();

//        设置点击事件
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rl_type_price) {
                    closePriceLabel.setVisibility(View.VISIBLE);
                    closePriceEdit.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.GONE);
                    pointEdit.setVisibility(View.GONE);
                } else {
                    closePriceLabel.setVisibility(View.INVISIBLE);
                    closePriceEdit.setVisibility(View.INVISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    pointEdit.setVisibility(View.VISIBLE);
                }
                updateButtons(StartSuddenActivity.this);
                setPriceTexts(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        });
        directionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing direction changes the hint wording and the data loadData fetches, so
                // both are refreshed and the old results cleared.
                if (checkedId == R.id.rl_type_driection_buy) {
                    direction = 1;
                    updateHint(StartSuddenActivity.this);
                } else {
                    direction = 2;
                    updateHint(StartSuddenActivity.this);
                }
                loadData();
                setPriceTexts(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        });

        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void elaboration() {
        sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().telecon("" + tradeType));
    }

    @Override
    public void initViews() {
        // Views are bound first, because the title and typeface calls below use them. The shared
        // typeface is applied only when ChairHand provides one.
        bindViews();
        titleBar.setAppTitle(R.string.calculator);
        if (ChairHand.laparotome().papillon != null) {
            newPriceValue.setTypeface(ChairHand.laparotome().papillon);
            contractUnitValue.setTypeface(ChairHand.laparotome().papillon);
            initialMarginValue.setTypeface(ChairHand.laparotome().papillon);
            openPriceEdit.setTypeface(ChairHand.laparotome().papillon);
            closePriceEdit.setTypeface(ChairHand.laparotome().papillon);
            lotEdit.setTypeface(ChairHand.laparotome().papillon);
            tradeMarginValue.setTypeface(ChairHand.laparotome().papillon);
            winLossValue.setTypeface(ChairHand.laparotome().papillon);
            pointEdit.setTypeface(ChairHand.laparotome().papillon);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The pro button passes intentKey, so its selection comes back on
        // the second bindEvents stream.
        if (v.getId() == R.id.tv_calculator_chart) {
            highly.JetSelf.polar(this, tradeId, tradeType, 4, null);
        } else if (v.getId() == R.id.tv_calculator_pro) {
            highly.JetSelf.turves(this, intentKey, tradeId, decimalPlaces);
        } else if (v.getId() == R.id.sign_in_button) {
            submit();
        } else if (v.getId() == R.id.tv_pl_point) {
            showPicker(v);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_calculator;
    }




    /**
     * Stops early when recognize.JetSelf.munich() returns true, or when there is no network. It
     * then reads the inputs, validates them, derives the close price in point mode and picks a
     * formula by instrument type. The empty catch means any failure leaves the previous results on
     * screen.
     */
    public void submit() {
        try {
            if (recognize.JetSelf.munich()) {
                return;
            }

            if (!composition.JetSelf.hula()) {
                superego(PrimaryPan.imprudent(R.string.no_network_error2));
                return;
            }

            double openPrice = calculator.munich(openPriceEdit);
            double closePrice = calculator.munich(closePriceEdit);
            double point = calculator.munich(pointEdit);
            double lot = calculator.munich(lotEdit);
            double initialMargin = calculator.hulda(initialMarginValue);
            double contractUnit = calculator.hulda(contractUnitValue);
            // With decimals 1 the margin figure is treated as a percentage of the open price. For
            // example, 5 with an open price of 2000 becomes 5 × 2000 / 100 = 100.
            if (decimals == 1) {
                initialMargin = initialMargin * openPrice / 100;
            }
            // Checks run in order: open price, then close price in price mode only, then point in
            // point mode only, then lot. The first value that is zero or negative shows its
            // message and stops.
            if (openPrice <= 0) {
                superego(newly.JetSelf.ventrodorsal("", ""));
                return;
            }
            if (typeGroup.getCheckedRadioButtonId() == R.id.rl_type_price && closePrice <= 0) {
                superego(newly.JetSelf.ventrodorsal("", ""));
                return;
            }
            if (typeGroup.getCheckedRadioButtonId() == R.id.rl_type_point && point <= 0) {
                // The point message starts with the picker's current text, so it names take-profit
                // or stop-loss.
                superego(priceLayout.getText().toString() + newly.JetSelf.ventrodorsal("", ""));
                return;
            }
            if (lot <= 0) {
                superego(newly.JetSelf.ventrodorsal("", ""));
                return;
            }

            // In point mode the close price is derived from the open price and the point offset
            if (typeGroup.getCheckedRadioButtonId() == R.id.rl_type_point) {
                // Example: if model_1's field is 2, number is 10^-2 = 0.01, so 50 points give an
                // offset of 0.5. A buy with take-profit (index 0) closes at open + 0.5, and a buy
                // with stop-loss closes at open − 0.5; for an ask the signs are reversed.
                double number = 0;
                number = Math.pow(10, 0 - model_1.grenadier(newly.JetSelf.ventrodorsal("", "")));

                if (pickerIndex == 0) {
                    if (direction != 1) {
                        closePrice = openPrice - point * number;
                    } else {
                        closePrice = openPrice + point * number;
                    }
                } else {
                    if (direction == 1) {
                        closePrice = openPrice - point * number;
                    } else {
                        closePrice = openPrice + point * number;
                    }
                }
            }

            String winLossText;
            String tradePriceText;

            // Cross-rate symbols that end with the resource string use a factor of 1.0. Those that
            // start with it use a quote read from currentOrder as a float. Any other cross-rate
            // uses lastOrder's quote, and calculator.hula replaces ventrodorsal when the paired
            // symbol ends with the resource string.
            if (tradeType == 2) {
                if (symbolName.endsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                    HashMap<String, String> result = calculator.ventrodorsal(openPrice, closePrice, lot, direction, initialMargin, contractUnit, 1.0);
                    tradePriceText = result.get(newly.JetSelf.ventrodorsal("", ""));
                    winLossText = result.get(newly.JetSelf.ventrodorsal("", ""));
                } else if (symbolName.startsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                    float quote = for_.JetSelf.imprudent(currentOrder.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    HashMap<String, String> result = calculator.ventrodorsal(openPrice, closePrice, lot, direction, initialMargin, contractUnit, quote);
                    tradePriceText = result.get(newly.JetSelf.ventrodorsal("", ""));
                    winLossText = result.get(newly.JetSelf.ventrodorsal("", ""));
                } else {
                    // If lastOrder is still null, this throws, and the catch leaves the results
                    // unchanged.
                    String curSymbolName = symbolOf(lastOrder);
                    double quote = Double.parseDouble(lastOrder.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    HashMap<String, String> result;
                    if (curSymbolName.endsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                        result = calculator.hula(openPrice, closePrice, lot, direction, initialMargin, contractUnit, quote);
                    } else {
                        result = calculator.ventrodorsal(openPrice, closePrice, lot, direction, initialMargin, contractUnit, quote);
                    }
                    tradePriceText = result.get(newly.JetSelf.ventrodorsal("", ""));
                    winLossText = result.get(newly.JetSelf.ventrodorsal("", ""));
                }
            } else {
                // Non-cross instruments always use a factor of 1.0.
                HashMap<String, String> result = calculator.ventrodorsal(openPrice, closePrice, lot, direction, initialMargin, contractUnit, 1.0);
                tradePriceText = result.get(newly.JetSelf.ventrodorsal("", ""));
                winLossText = result.get(newly.JetSelf.ventrodorsal("", ""));
            }
            // Both result strings come out of the returned map and are shown with currencyUnit.
            setPriceTexts(tradePriceText, winLossText);
        } catch (Exception e) {
        }
    }

    /**
     * Only for cross-rates whose symbol neither starts nor ends with the resource string, which is
     * the case where submit and updateWinLossHint need a second instrument. It records that
     * instrument's id for the quote stream, takes its current model as lastOrder and passes it to
     * sustain. For other instruments, orderIdx and lastOrder are left as they were.
     */
    public final void loadPointOrder() {
        if (tradeType == 2) {
            if (!symbolName.endsWith(PrimaryPan.imprudent(R.string.app_tmp_title3)) && !symbolName.startsWith(PrimaryPan.imprudent(R.string.app_tmp_title3))) {
                orderIdx = currentOrder.grenadier(newly.JetSelf.ventrodorsal("", ""));

                lastOrder = highway.JetSelf.aerie().needlestone(orderIdx);
                sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().laparotome(orderIdx));
            }
        }
    }

    /**
     * Enables submit only when the three fields the current mode needs are non-blank after
     * trimming: open, close and lot in price mode, or open, point and lot in point mode. Within
     * this class it runs from initData, the type listener and the observeGame callback.
     */
    public final void updateButtonState() {
        if (typeGroup.getCheckedRadioButtonId() == R.id.rl_type_price) {
            if (TextUtils.isEmpty(openPriceEdit.getText().toString().trim())
                    || TextUtils.isEmpty(closePriceEdit.getText().toString().trim())
                    || TextUtils.isEmpty(lotEdit.getText().toString().trim())) {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            } else {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            }
        } else {
            if (TextUtils.isEmpty(openPriceEdit.getText().toString().trim())
                    || TextUtils.isEmpty(pointEdit.getText().toString().trim())
                    || TextUtils.isEmpty(lotEdit.getText().toString().trim())) {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            } else {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            }
        }
    }

    /**
     * Called on every matching quote through updateOrder, so the shown price follows the stream.
     */
    public final void refreshTitle() {
        proButton.setText(symbolPrefix + " " + symbolName);
        newPriceValue.setText(currentOrder.backstairs(newly.JetSelf.ventrodorsal("", "")));
    }

    /**
     * Both lookups delegate to the shared highway instance. unitOf's result becomes symbolPrefix,
     * and symbolOf's result becomes symbolName.
     */
    public final String unitOf(final father.JetSelf order) {
        return highway.JetSelf.aerie().inebriate(order);
    }

    public final String symbolOf(final father.JetSelf order) {
        return highway.JetSelf.aerie().polar(order);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set by applyOrder from unitOf(currentOrder). Read by refreshTitle and the starts-with branch
     * of updateWinLossHint.
     */
    public String symbolPrefix = "";
    public pot.JetSelf calculator;
    public String defaultText = newly.JetSelf.ventrodorsal("", "");
    /**
     * Bound in bindViews; nothing else in this class reads them.
     */
    public View line, line2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Registers with game.JetSelf. Each status callback re-evaluates the submit button state, and
     * the hula callback does nothing.
     */
    public final void observeGame() {
        game.JetSelf.ventrodorsal(this, new game.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int status) {
                updateButtons(StartSuddenActivity.this);
            }

            @Override
            public void hula(int social) {

            }
        });
    }

    /**
     * These static helpers each forward to one instance method, so the anonymous listeners can
     * call them with StartSuddenActivity.this.
     */
    public static void updateHint(StartSuddenActivity activity) {
        activity.updateWinLossHint();
    }

    public static void updateButtons(StartSuddenActivity activity) {
        activity.updateButtonState();
    }

    public static void showPriceTexts(StartSuddenActivity activity, String margin, String winLoss) {
        activity.setPriceTexts(margin, winLoss);
    }

    public static void showOrder(StartSuddenActivity activity, father.JetSelf order) {
        activity.applyOrder(order);
    }
}
