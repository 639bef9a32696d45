/*
 * Drives one amount-entry screen: it loads account data, lets the user pick a bank entry, asks the
 * server for a fee on the typed amount, shows the charge and converted value, and hands the
 * collected values to a callback on submit. initData runs after initView, because it uses views
 * that initView finds. loadData feeds applyAccount or showAccountState. Edits in the amount field
 * call updateButtonState, which starts a timer task; its ticks reach the handler, which runs
 * queryFee, which in turn leads to applyCharge or the fee-failure dialog. The loading flag,
 * lastQuery and recorder are shared across these steps, and releaseTimers stops the chain when the
 * fragment is destroyed.
 */
package install;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.SafetyAccompanyActivity;
import especially.barrel.knock.LoadingView;
import especially.profession.deputy.shortly.BankInfo;

import highly.AppConfig;
import highly.CommonDialog;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import monitor.BaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import traffic.soldier.everything.psychological.MoneyEditText;

import watch.delivery.service.worried.ModestCoffee;

public class DepoDrawFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message code that the refresh TimerTask posts and the handler turns into a fee query.
     */
    private static final int QUERY_FEE = 18;
    public LoadingView animView;
    public MoneyEditText inputMoney;
    public TextView totalMoney;
    public TextView chargeView;
    public TextView exchangeValue;
    public ImageView resultIcon;
    public View contentLayout;
    public View resultView;
    public TextView exchangeUnit;
    /**
     * Receives the recorder in submit; when it is null, submit still fills the recorder but
     * notifies no one.
     */
    public highly.RequestCallback regionListener;
    /**
     * Set in applyAccount by formatting the first account entry's number; shown in totalMoney and
     * used as the divisor in the 30 percent check after a fee query.
     */
    public String exchangeRate;
    public ancient.DrawRequest dataLoader;
    public NetErrorLayout netErrorLayout;
    /**
     * Parsed from the charge text of the latest successful fee query in applyCharge.
     */
    public float chargeFee;
    public BankInfo selectedCareer;
    public TextView accountName;
    public TextView accountNo;
    public TextView resultTitle;
    public TextView totalTransfer;
    public arm.BankListDialog bankPicker;
    public TextView signInButton;
    public TimerTask refreshTask;
    public View btnLayout;
    public TextView bankName;
    public View inputMoneyLayout;
    public ProgressBar progressBar;
    public String defaultValue = newly.StringCodec.decode("", "");
    /**
     * True between startLoading and finishLoading; while set, queryFee returns at once and taps on
     * the submit button are ignored.
     */
    public boolean loading = false;
    /**
     * Rate string from the account response; applyCharge multiplies by it, and it is also shown in
     * exchangeUnit.
     */
    public String rate = "";
    /**
     * Collects key/value pairs from applyAccount, updateSelectedCareer, applyCharge and submit,
     * and is passed whole to regionListener. It is null until initData, so none of those writers
     * may run before initData.
     */
    public father.JetSelf recorder = null;
    public List<BankInfo> careers = null;
    /**
     * Code of the selected bank entry, sent with every fee request; it stays empty until a bank
     * entry is chosen.
     */
    public String selectedCode = "";
    /**
     * Shared by every refresh task; once releaseTimers nulls it, startRefresh still builds a task
     * but never schedules it.
     */
    public Timer timer = new Timer();
    /**
     * Amount whose fee was last fetched successfully; queryFee skips when the input still equals
     * it, so repeated ticks do not re-request an unchanged amount.
     */
    public String lastQuery = "";
    public String mode = "";
    /**
     * Bound to the looper of the thread that builds the fragment, so Timer-thread ticks are moved
     * onto that thread before they touch views.
     */
    public Handler handler = new Handler((Handler.Callback) new WeakReference(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case QUERY_FEE:
                    if (!DepoDrawFragment.this.loading) { // while a fee loads the refresh stays, to ask again for a changed amount
                        DepoDrawFragment.this.cancelRefresh();
                    }
                    // Runs on every tick, but queryFee returns early while a request is in flight
                    // or the amount is unchanged, so extra ticks cost only that check.
                    DepoDrawFragment.this.queryFee();
                    break;
            }
            return true;
        }
    }).get());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_draw;
    }

    @Override
    public void initData() {
        this.inputMoney.setDigits(15, 12, 2);
        this.dataLoader = new ancient.DrawRequest(getActivity());
        this.recorder = new father.JetSelf();
        // With an empty field this only disables the button; otherwise it also schedules the first
        // fee query.
        updateButtonState();
        loadData();
        // A granted permission triggers one fee query at once, without waiting for the timer.
        checkPermission();
    }

    public void setRegionListener(highly.RequestCallback bListener) {
        this.regionListener = bListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that isFastClick reports as too quick are dropped for all three buttons.
        if (!recognize.ClickHelper.isFastClick()) {
            if (id == R.id.sign_in_button) {
                // Blocks submit during a fee request so that the recorder is not sent with charge
                // values from an older amount.
                if (!this.loading) {
                    submit();
                }
            } else if (id == R.id.account_bank) {
                showBankPicker();
            } else if (id == R.id.total_transfer) {
                highly.WalletNavigator.open(this.activity, ModestCoffee.WalletType.UT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread and removes queued QUERY_FEE messages, so no fee query starts
        // after the fragment is gone.
        releaseTimers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, any pending refresh is dropped; a new one starts only when
        // updateButtonState runs again.
        if (!hidden) {
            cancelRefresh();
        }
    }

    @Override
    public void initView() {
        // Read with an empty default and used later only by adjustContentHeight; getArguments must
        // not be null here.
        this.mode = getArguments().getString(newly.StringCodec.decode("", ""), "");
        this.animView = (LoadingView) this.rootView.findViewById(R.id.anim_view);
        this.contentLayout = this.rootView.findViewById(R.id.layout_content);
        this.accountNo = (TextView) this.rootView.findViewById(R.id.account_no);
        this.bankName = (TextView) this.rootView.findViewById(R.id.account_bank);
        this.accountName = (TextView) this.rootView.findViewById(R.id.account_name);
        this.totalMoney = (TextView) this.rootView.findViewById(R.id.total_moeny);
        this.exchangeUnit = (TextView) this.rootView.findViewById(R.id.exchange_unit);
        this.chargeView = (TextView) this.rootView.findViewById(R.id.charge_view);
        this.exchangeValue = (TextView) this.rootView.findViewById(R.id.exchange_value);
        this.inputMoney = (MoneyEditText) this.rootView.findViewById(R.id.input_money);
        this.inputMoneyLayout = this.rootView.findViewById(R.id.input_money_layout);
        this.btnLayout = this.rootView.findViewById(R.id.btn_layout);
        this.totalTransfer = (TextView) this.rootView.findViewById(R.id.total_transfer);
        this.signInButton = (TextView) this.rootView.findViewById(R.id.sign_in_button);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.sign_in_progress);
        // Content and button area stay GONE (8) until applyAccount succeeds; 0 is VISIBLE and 4 is
        // INVISIBLE in the calls below.
        this.contentLayout.setVisibility(8);
        this.btnLayout.setVisibility(8);
        this.signInButton.setOnClickListener(this);
        this.bankName.setOnClickListener(this);
        this.totalTransfer.setOnClickListener(this);
        this.netErrorLayout = (NetErrorLayout) this.rootView.findViewById(R.id.net_error_layout);
        this.rootView.findViewById(R.id.net_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button repeats the whole account load, which shows the loading
                // animation again.
                DepoDrawFragment.this.loadData();
            }
        });
        // The watcher reports through message codes: 100302 re-checks the button, which also
        // restarts the refresh, while 100303 and 100304 set and clear the selected state of the
        // input container.
        valley.ClearEditTextWatcher.create(this.inputMoney, R.id.input_money_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        DepoDrawFragment.callUpdateButtonState(DepoDrawFragment.this);
                        break;
                    case 100303:
                        DepoDrawFragment.this.inputMoneyLayout.setSelected(true);
                        break;
                    case 100304:
                        DepoDrawFragment.this.inputMoneyLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the loading animation and hides the error layout before the request; the callbacks
     * then pass the result to applyAccount on success or to showAccountState on error.
     */
    public void loadData() {
        if (this.animView != null) {
            this.animView.setVisibility(0);
        }
        if (this.netErrorLayout != null) {
            this.netErrorLayout.setVisibility(8);
        }
        this.dataLoader.loadAccountInfo(this.activity, new highly.RequestCallback() {
            @Override
            public void onError(String netErr, String errmsg) {
                DepoDrawFragment.callShowAccountState(DepoDrawFragment.this, errmsg);
            }

            @Override
            public void onSuccess(Object obj) {
                DepoDrawFragment.callApplyAccount(DepoDrawFragment.this, obj);
            }
        });
    }

    /**
     * Each non-empty edit restarts the refresh, so the first query comes 3 seconds after the last
     * change: typing "1", "10" and "100" quickly gives a single query for "100". Clearing the
     * field disables the button but leaves any scheduled task running.
     */
    public final void updateButtonState() {
        if (TextUtils.isEmpty(this.inputMoney.getText().toString())) {
            this.signInButton.setClickable(false);
            this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            return;
        }
        this.signInButton.setClickable(true);
        this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        startRefresh();
    }

    /**
     * Reads the displayed texts rather than fields, so the recorder gets exactly what the user
     * sees; the entered amount is stored formatted to 2 decimals.
     */
    public final void submit() {
        String chargeFee = this.chargeView.getText().toString();
        String number = this.inputMoney.getText().toString();
        String amount = this.exchangeValue.getText().toString();
        String bankAddress = this.bankName.getText().toString();
        String person = this.accountName.getText().toString();
        this.recorder.put(newly.StringCodec.decode("", ""), bankAddress);
        this.recorder.put(newly.StringCodec.decode("", ""), person);
        this.recorder.put(newly.StringCodec.decode("", ""), chargeFee);
        this.recorder.put(newly.StringCodec.decode("", ""), quit.NumberUtil.formatDecimal(number, 2));
        this.recorder.put(newly.StringCodec.decode("", ""), amount);
        // The recorder is updated even when the amount is empty or no listener is set; only the
        // callback is skipped.
        if (!TextUtils.isEmpty(number) && this.regionListener != null) {
            this.regionListener.onResult(this.recorder);
        }
    }

    /**
     * Returns at once while loading or when the amount matches lastQuery. An empty amount resets
     * lastQuery and clears the charge and converted-value views, so entering the same amount again
     * later queries it afresh.
     */
    public final void queryFee() {
        final String money = this.inputMoney.getText().toString();
        if (!this.loading && !this.lastQuery.equals(money)) {
            if (TextUtils.isEmpty(money)) {
                this.lastQuery = "";
                clearAmounts();
                return;
            }
            // Set before the request so that ticks arriving meanwhile skip, and so the handler
            // keeps the refresh task alive until the reply.
            startLoading();
            this.dataLoader.requestFee(this.activity, money, this.selectedCode, new highly.RequestCallback() {
                @Override
                public void onError(String netErr, String errmsg) {
                    // The toast appears only when the fragment is resumed, visible, attached and
                    // the message is non-empty; the replace removes a piece built around netErr
                    // from the message text.
                    if (DepoDrawFragment.this.isResumed() && DepoDrawFragment.this.isVisible() && DepoDrawFragment.this.getActivity() != null && !"".equals(errmsg)) {
                        DepoDrawFragment.this.showToast(errmsg.replace(newly.StringCodec.decode("", "") + netErr + newly.StringCodec.decode("", ""), ""));
                        // lastQuery is left unchanged on error, so the same amount can be
                        // requested again, while the button stays disabled until a later success
                        // or edit.
                        DepoDrawFragment.this.signInButton.setClickable(false);
                        DepoDrawFragment.this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                    }
                    // Runs on both outcomes so the loading flag never stays set after a reply.
                    DepoDrawFragment.this.finishLoading();
                }

                @Override
                public void onSuccess(Object obj) {
                    if (obj != null) {
                        JSONObject jsonObject = (JSONObject) obj;
                        // The charge is applied before lastQuery is set, so applyCharge still
                        // reads the current input.
                        DepoDrawFragment.callApplyCharge(DepoDrawFragment.this, jsonObject.optString(newly.StringCodec.decode("", "")));
                        DepoDrawFragment.this.lastQuery = money;
                        DepoDrawFragment.this.signInButton.setClickable(true);
                        DepoDrawFragment.this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                        JSONArray jsonArray = jsonObject.optJSONArray(newly.StringCodec.decode("", ""));
                        // Starts empty; a missing or empty array leaves it empty, and the
                        // fixed-value checks below then match nothing from the array.
                        String str = "";
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String s = jsonArray.optJSONObject(i).optString(newly.StringCodec.decode("", ""));
                                // The choice depends on both the new entry and the value kept so
                                // far, so str ends as a priority pick among the entries, not just
                                // the last one.
                                if (s.equals(newly.StringCodec.decode("", ""))
                                        || (!s.equals(newly.StringCodec.decode("", ""))
                                        && !s.equals(newly.StringCodec.decode("", ""))
                                        && !s.equals(newly.StringCodec.decode("", ""))
                                        ? !str.equals(newly.StringCodec.decode("", ""))
                                        && !str.equals(newly.StringCodec.decode("", ""))
                                        && !str.equals(newly.StringCodec.decode("", ""))
                                        && !str.equals(newly.StringCodec.decode("", ""))
                                        : !str.equals(newly.StringCodec.decode("", "")))) {
                                    str = s;
                                }
                            }
                        }
                        // A kept value matching one of these four codes opens the failure dialog
                        // with that code; only when none matches is the amount checked against
                        // exchangeRate.
                        if (str.equals(newly.StringCodec.decode("", "")) || str.equals(newly.StringCodec.decode("", "")) || str.equals(newly.StringCodec.decode("", "")) || str.equals(newly.StringCodec.decode("", ""))) {
                            DepoDrawFragment.callShowError(DepoDrawFragment.this, str);
                        } else {
                            // Entered amount as a percentage of exchangeRate, checked against 30
                            double percent = quit.NumberUtil.parseFloat(DepoDrawFragment.this.inputMoney.getText().toString()) * 100.0F
                                    / quit.NumberUtils.parseDoubleSafe(DepoDrawFragment.this.exchangeRate);
                            // Both checks compare at 2 decimals. With exchangeRate "200.00", an
                            // input of 60 gives 60*100/200 = 30, which is equal, so the dialog
                            // opens; an input of 59 gives 29.5 and nothing happens.
                            if (quit.NumberUtil.greaterThan(percent, 30.0d, 2) || quit.NumberUtil.equalTo(percent, 30.0d, 2)) {
                                DepoDrawFragment.callShowError(DepoDrawFragment.this, newly.StringCodec.decode("", ""));
                            }
                        }
                    }
                    // Clears the loading flag even when obj is null and nothing was applied.
                    DepoDrawFragment.this.finishLoading();
                }
            });
        }
    }

    /**
     * Called by the bank picker when the user chooses an entry; it refreshes the label,
     * selectedCode and the recorder.
     */
    private void selectCareer(BankInfo bBean) {
        this.selectedCareer = bBean;
        updateSelectedCareer();
    }

    /**
     * Hides the button text behind the spinner while a fee request runs.
     */
    public void startLoading() {
        this.progressBar.setVisibility(0);
        this.signInButton.setText("");
        this.loading = true;
    }

    public void finishLoading() {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the button does
        // not shift.
        this.progressBar.setVisibility(4);
        this.signInButton.setText(suffer.ResUtils.getString(R.string.btn_next));
        this.loading = false;
    }

    /**
     * This static forwarder, like the other call* methods below, routes callbacks into the
     * instance method with the same role.
     */
    public static void callUpdateButtonState(DepoDrawFragment fragment) {
        fragment.updateButtonState();
    }

    public static void callQueryFee(DepoDrawFragment fragment) {
        fragment.queryFee();
    }

    public static void callApplyAccount(DepoDrawFragment fragment, Object obj) {
        fragment.applyAccount(obj);
    }

    /**
     * A null result changes nothing, and the loading animation stays visible. Each section below
     * is optional: rate, account entry and bank list are each applied only when present in the
     * response.
     */
    public final void applyAccount(Object obj) {
        if (obj != null) {
            JSONObject resObj = (JSONObject) obj;
            if (this.netErrorLayout != null) {
                this.netErrorLayout.setVisibility(8);
            }
            if (this.animView != null) {
                this.animView.setVisibility(8);
            }
            if (resObj.optJSONObject(newly.StringCodec.decode("", "")) != null) {
                JSONObject rateObj = resObj.optJSONObject(newly.StringCodec.decode("", ""));
                int rateKey = R.string.app_tmp_title6;
                // The same string resource serves as the JSON key and the recorder key; parseRate
                // turns a malformed rate into 0.0 for display only, while this.rate keeps the raw
                // text.
                if (!TextUtils.isEmpty(rateObj.optString(suffer.ResUtils.getString(rateKey)))) {
                    this.rate = resObj.optJSONObject(newly.StringCodec.decode("", "")).optString(suffer.ResUtils.getString(rateKey));
                    this.exchangeUnit.setText(String.format(newly.StringCodec.decode("", ""), new Object[]{Double.valueOf(parseRate(this.rate, Double.valueOf(0.0d)))}));
                    this.recorder.put(suffer.ResUtils.getString(rateKey), this.rate);
                }
            }
            if (resObj.optJSONArray(newly.StringCodec.decode("", "")) != null) {
                JSONArray accounts = resObj.optJSONArray(newly.StringCodec.decode("", ""));
                if (accounts.length() > 0) {
                    // Only the first account entry is read; the number shown comes from
                    // UserSession, masked by maskMiddle, not from the entry.
                    JSONObject accountState = accounts.optJSONObject(0);
                    String accountNumber = leave.StringUtils.maskMiddle(highly.UserSession.getInstance().account);
                    this.accountNo.setText(accountNumber);
                    // optDouble yields NaN when the key is missing, and that NaN then flows into
                    // the formatted text.
                    this.exchangeRate = String.format(newly.StringCodec.decode("", ""), new Object[]{Double.valueOf(accountState.optDouble(newly.StringCodec.decode("", "")))});
                    this.totalMoney.setText(suffer.ResUtils.formatString(R.string.depo_draw_title9, this.exchangeRate));
                    this.recorder.put(newly.StringCodec.decode("", ""), accountNumber);
                }
            }
            if (resObj.optJSONArray(newly.StringCodec.decode("", "")) != null) {
                JSONArray banks = resObj.optJSONArray(newly.StringCodec.decode("", ""));
                if (banks.length() > 0) {
                    // Rebuilt on each load. The loop runs from the last JSON entry to the first,
                    // so the list order is reversed; if several entries are flagged, the flagged
                    // entry with the lowest JSON index is processed last and wins.
                    this.careers = new ArrayList<>();
                    for (int i = banks.length() - 1; i >= 0; i--) {
                        JSONObject bankObj = banks.optJSONObject(i);
                        BankInfo bBean = new BankInfo(bankObj.optString(newly.StringCodec.decode("", "")), bankObj.optString(newly.StringCodec.decode("", "")));
                        bBean.setType(bankObj.optString(newly.StringCodec.decode("", "")));
                        bBean.setIcon(bankObj.optString(newly.StringCodec.decode("", "")));
                        this.careers.add(bBean);
                        if (bankObj.optBoolean(newly.StringCodec.decode("", ""))) {
                            this.selectedCareer = bBean;
                            updateSelectedCareer();
                        }
                    }
                    // If nothing is flagged, the first list item, which is the last JSON entry, is
                    // chosen. A selection left over from an earlier load skips this fallback.
                    if (this.selectedCareer == null) {
                        this.selectedCareer = this.careers.get(0);
                        updateSelectedCareer();
                    }
                }
            }
            if (this.contentLayout != null) {
                this.contentLayout.setVisibility(0);
            }
            if (this.btnLayout != null) {
                this.btnLayout.setVisibility(0);
            }
            // Runs after the content is made visible, and it requires the content's layout params
            // to be LinearLayout.LayoutParams.
            adjustContentHeight();
        }
    }

    /**
     * The assignment inside the call also updates selectedCode, which later fee requests send; the
     * bank label is the bank name followed by the cleaned code.
     */
    public final void updateSelectedCareer() {
        if (this.selectedCareer != null) {
            this.accountName.setText(this.selectedCareer.getAccountName());
            String codeText = leave.StringUtils.cleanNumber(this.selectedCode = this.selectedCareer.getCode());
            this.bankName.setText(this.selectedCareer.getBankName() + codeText);
            this.recorder.put(newly.StringCodec.decode("", ""), this.selectedCode);
        }
    }

    /**
     * Parses as float and widens to double, so float precision applies: "12.5" gives 12.5, while
     * "abc" gives the fallback value.
     */
    public final double parseRate(String rate, Double number) {
        try {
            return (double) Float.parseFloat(rate);
        } catch (NumberFormatException e) {
            return number.doubleValue();
        }
    }

    /**
     * Width becomes MATCH_PARENT (-1); height is the screen height minus 176 dp or 132 dp by mode.
     * At density 3.0 and a 2400-pixel screen, that is 2400-528 = 1872 or 2400-396 = 2004.
     */
    public final void adjustContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
        params.width = -1;
        if (this.mode.equals(newly.StringCodec.decode("", ""))) {
            params.height = cultural.ScreenUtil.getInstance().getScreenHeight(this.activity) - ((int) (cultural.ScreenUtil.getInstance().getDensity(this.activity) * 176.0f));
        } else {
            params.height = cultural.ScreenUtil.getInstance().getScreenHeight(this.activity) - ((int) (cultural.ScreenUtil.getInstance().getDensity(this.activity) * 132.0f));
        }
        this.contentLayout.setLayoutParams(params);
    }

    public final void clearAmounts() {
        this.chargeView.setText("");
        this.exchangeValue.setText("");
    }

    /**
     * The dialog is built once, with the list and selection at first open; later loads reuse that
     * same dialog instance.
     */
    public final void showBankPicker() {
        if (this.bankPicker == null) {
            this.bankPicker = new arm.BankListDialog(this.activity, suffer.ResUtils.getString(R.string.deposit_bank), this.careers, this.selectedCareer,
                    career -> selectCareer(career));
        }
        this.bankPicker.show();
    }

    public static void callApplyCharge(DepoDrawFragment fragment, String chargeMsg) {
        fragment.applyCharge(chargeMsg);
    }

    /**
     * Converted value = floor((amount - charge) * rate) to 2 places: amount 100, charge 2.5 and
     * rate 2 give floor(97.5*2) = 195.
     */
    public final void applyCharge(String chargeMsg) {
        this.chargeView.setText(chargeMsg);
        this.chargeFee = quit.NumberUtil.parseFloat(chargeMsg);
        String inputAmount = this.inputMoney.getText().toString();
        float amount = quit.NumberUtil.parseFloat(inputAmount);
        float exchangeAmount = quit.NumberUtil.parseFloat(this.rate);
        String valueStr = quit.NumberUtil.format(Math.floor((amount - this.chargeFee) * exchangeAmount), 2);
        this.exchangeValue.setText(valueStr);
        this.recorder.put(newly.StringCodec.decode("", ""), chargeMsg);
        this.recorder.put(newly.StringCodec.decode("", ""), inputAmount);
        this.recorder.put(newly.StringCodec.decode("", ""), valueStr);
    }

    /**
     * Replaces any earlier task, so only one refresh runs at a time; it first fires after 3000 ms,
     * then every 1000 ms on the Timer thread, until cancelled.
     */
    public final void startRefresh() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }
        this.refreshTask = new TimerTask() {
            @Override
            public void run() {
                DepoDrawFragment.this.handler.sendEmptyMessage(QUERY_FEE);
            }
        };
        if (this.timer != null) {
            this.timer.schedule(this.refreshTask, 3000L, 1000L);
        }
    }

    /**
     * Leaves the timer itself usable, so startRefresh can schedule again later.
     */
    public void cancelRefresh() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }
    }

    /**
     * Cancels the timer before the task and clears the handler queue last, so no tick or queued
     * message outlives the fragment.
     */
    public void releaseTimers() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public static void callShowAccountState(DepoDrawFragment fragment, String errMsg) {
        fragment.showAccountState(errMsg);
    }

    /**
     * Hides the loading, content and button areas on any error. A message containing the fixed
     * marker opens the result view; any other message shows the error layout with AppConfig's tip,
     * plus a toast when the fragment is showing.
     */
    public final void showAccountState(String errMsg) {
        if (this.animView != null) {
            this.animView.setVisibility(8);
        }
        this.contentLayout.setVisibility(8);
        this.btnLayout.setVisibility(8);
        if (errMsg.contains(newly.StringCodec.decode("", ""))) {
            showResultView();
        } else {
            if (this.netErrorLayout != null) {
                this.netErrorLayout.setTextValue2(AppConfig.getInstance().errorTip);
                this.netErrorLayout.setVisibility(0);
            }
            if (isResumed() && isVisible() && getActivity() != null && !"".equals(errMsg)) {
                showToast(errMsg);
            }
        }
    }

    public static void callShowError(DepoDrawFragment fragment, String errMsg) {
        fragment.showFeeFailDialog(errMsg);
    }

    /**
     * Picks one of three messages by code, defaulting to the first resource. The dialog cannot be
     * cancelled, so one button must be pressed: the second only dismisses, while the first also
     * informs the host activity, sets result 213 and finishes the activity.
     */
    public final void showFeeFailDialog(final String errMsg) {
        String msg = suffer.ResUtils.getString(R.string.depo_draw_fee_fail1);
        if (errMsg.equals(newly.StringCodec.decode("", ""))) {
            msg = suffer.ResUtils.getString(R.string.depo_draw_fee_fail2);
        } else if (errMsg.equals(newly.StringCodec.decode("", "")) || errMsg.equals(newly.StringCodec.decode("", "")) || errMsg.equals(newly.StringCodec.decode("", ""))) {
            msg = suffer.ResUtils.getString(R.string.depo_draw_fee_fail3);
        }
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setMessage(msg);
        builder.setSecondButtonText(suffer.ResUtils.getString(R.string.depo_draw_fee_btn2));
        builder.setFirstButtonText(suffer.ResUtils.getString(R.string.depo_draw_fee_btn1));
        final CommonDialog dialog = builder.build(this.activity);
        dialog.setOnButtonClickListener(new department.ButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // The host activity comes from ObjectCache under its class name plus mainNum;
                    // when absent, the notify step is skipped but the activity still finishes.
                    SafetyAccompanyActivity hostActivity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (!errMsg.equals(newly.StringCodec.decode("", "")) && !errMsg.equals(newly.StringCodec.decode("", ""))) {
                        if (hostActivity != null) {
                            hostActivity.mink(newly.StringCodec.decode("", ""), "");
                        }
                    } else if (hostActivity != null) {
                        hostActivity.mink(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
                    }
                    DepoDrawFragment.this.activity.setResult(213);
                    DepoDrawFragment.this.activity.finish();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Inflates the ViewStub on the first call and sets up its fixed parts; later calls only make
     * it visible again, then reset the title and icon either way.
     */
    public final void showResultView() {
        try {
            if (this.resultView == null) {
                this.resultView = ((ViewStub) this.rootView.findViewById(R.id.user_info_result_layout)).inflate();
                this.resultView.findViewById(R.id.back_button).setVisibility(8);
                this.resultView.findViewById(R.id.result_content).setVisibility(8);
                this.resultTitle = (TextView) this.resultView.findViewById(R.id.result_title);
                this.resultTitle.setTextSize(15.0f);
                this.resultIcon = (ImageView) this.resultView.findViewById(R.id.result_icon);
                ((TextView) this.resultView.findViewById(R.id.custom_click)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result view's action button goes through SettingsActionHandler to
                        // request permissions and open settings.
                        new money.SettingsActionHandler().requestPermissionsAndOpen(DepoDrawFragment.this.activity);
                    }
                });
            } else {
                this.resultView.setVisibility(0);
            }
            this.resultTitle.setText(suffer.ResUtils.getString(R.string.depo_draw_result2));
            this.resultIcon.setImageResource(R.mipmap.depo_shenhe_nocall);
        } catch (Exception e) {
        }
    }

    /**
     * A grant triggers an immediate fee query; a denial does nothing.
     */
    public final void checkPermission() {
        game.PermissionChecker.check(this.activity, new game.PermissionChecker.Callback() {
            @Override
            public void onDenied(int index) {
            }

            @Override
            public void onGranted(int position) {
                DepoDrawFragment.callQueryFee(DepoDrawFragment.this);
            }
        });
    }
}
