/*
 * Drives a withdrawal form. It loads limits, payway types and saved accounts through
 * DrawPresenter, lets the user pick a payway and an account, and checks the fee for the typed
 * amount before a verify dialog submits the draw. Text changes restart a Timer whose task posts
 * message 18 to the handler, which then calls checkMoney; hiding the keyboard and the all-amount
 * button call checkMoney directly. Those paths share the loading flag and lastCheckedAmount, so
 * only one fee request runs at a time and an amount already checked is not sent again. Fee, amount
 * and account values gather in recorder, which the verify dialog receives.
 */
package treat;

import android.content.Intent;
import android.os.Bundle;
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

import especially.barrel.knock.LoadingView;
import especially.barrel.knock.SafetyAccompanyActivity;

import fund.SpinWell;

import highly.CommonDialog;
import highly.TextConfig;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import monitor.BaseFragment;

import newly.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import traffic.soldier.everything.psychological.MoneyEditText;

import veteran.journalist.sign.politics.AddressEditText;

import watch.delivery.service.worried.ModestCoffee;

/**
 * Implements OnClickListener itself, so every clickable view bound in initView reaches onClick,
 * which branches on the view id.
 */
public class UtDrawFragment extends BaseFragment implements View.OnClickListener {
    public TextView totalMoney;
    public AddressEditText accountAddress;
    public father.JetSelf currentAccount;
    public TextView moneyAllButton;
    public TextView totalTransfer;
    public TextView chargeView;
    /**
     * Fee from the last successful check, parsed to a float; setFee subtracts it from the amount
     * to get the total.
     */
    public float chargeRate;
    public TextView exchangeValue;
    /**
     * Created in initData; loadInfo, checkMoney, the sign-in tap and showVerifyDialog all call it,
     * so none of them may run before initData.
     */
    public ancient.DrawPresenter presenter;
    public String defaultText = StringDecoder.decode("", "");
    /**
     * True from showLoading until resetLoading. While it is set, checkMoney sends nothing, a
     * sign-in tap is ignored and the handler keeps the refresh task alive.
     */
    public boolean loading = false;
    public LoadingView animView;
    public View contentLayout;
    public View buttonLayout;
    public NetErrorLayout netErrorLayout;
    public palm.SignInDialog transferDialog;
    public TextView signInButton;
    public ProgressBar progressBar;
    public String currency = StringDecoder.decode("", "");
    public TextView exchangeUnit;
    /**
     * Created in initData. setFee, handleInfo and confirmDraw write into it and showVerifyDialog
     * hands it over, so it carries the latest fee, amount, total and account at submit.
     */
    public father.JetSelf recorder = null;
    public TextView accountType;
    public TextView accountAdd;
    /**
     * Payway entries from the last info response. It is replaced only when the response has a
     * non-empty array, so an empty array keeps the previous list.
     */
    public demonstration.RecordList accountList = null;
    /**
     * Saved accounts, replaced under the same rule as accountList. selectAccount, showAccounts and
     * handleInfo search it by payway name.
     */
    public demonstration.RecordList accountChoices = null;
    /**
     * Rebuilt by each showAccounts call with the saved accounts of one payway.
     */
    public demonstration.RecordList selectedAccounts = null;
    public MoneyEditText moneyInput;
    public View inputMoneyLayout;
    public String minAmount = "";
    /**
     * Upper limit as text from String.valueOf(double), so 500 becomes "500.0". It is shown in
     * totalMoney, filled in by the all-amount button and used as the divisor in the fee share
     * check.
     */
    public String maxAmount = "";
    /**
     * One Timer for the fragment's life. releaseResources cancels and nulls it, after which
     * startRefreshTimer schedules nothing.
     */
    public Timer timer = new Timer();
    /**
     * At most one task is pending: startRefreshTimer and cancelRefreshTask cancel the old task
     * before dropping it.
     */
    public TimerTask refreshTask;
    /**
     * Input text of the last successful fee check. checkMoney skips while the input still equals
     * it.
     */
    public String lastCheckedAmount = "";
    /**
     * Read from the arguments in initView; adjustContentHeight compares it with one decoded value
     * to choose the content height.
     */
    public String type = "";
    /**
     * Created during field initialisation with no Looper given, so it is bound to the Looper of
     * the thread that constructs the fragment. Messages posted from the Timer thread run there.
     * Only message 18 is acted on, and every message is reported handled.
     */
    public Handler handler = new Handler((Handler.Callback) new WeakReference(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // the refresh task fires once the input has been idle, then the amount is checked
            if (message.what == 18) {
                if (!UtDrawFragment.this.loading) { // while a fee loads the refresh stays, to check a changed amount
                    UtDrawFragment.this.cancelRefreshTask();
                }
                UtDrawFragment.delegateCheck(UtDrawFragment.this);
            }
            return true;
        }
    }).get());
    public TextView resultTitle;
    public ImageView resultIcon;
    public suffer.JetSelf selectAccountDialog;
    public suffer.JetSelf drawDialog;
    /**
     * Null until showResult inflates the ViewStub; it is reused afterwards, because a ViewStub can
     * be inflated only once.
     */
    public View userInfoResultLayout;

    /**
     * Receives the account picked in the showAccounts dialog. When the flag read here is false it
     * only shows a toast and leaves type and address as they were.
     */
    private void fillAccount(final father.JetSelf record) {
        if (record != null) {
            if (!record.getBoolean(StringDecoder.decode("", ""))) {
                showToast(suffer.ResUtils.getString(R.string.depo_ut_draw_tips8));
            } else {
                this.accountType.setText(record.getString(StringDecoder.decode("", "")));
                this.accountAddress.setText(record.getString(StringDecoder.decode("", "")));
            }
        }
    }

    /**
     * Called from the payway dialog. It shows the chosen payway name and clears the address, then
     * copies the address of the first saved account with that name whose two flags are both true.
     * With no match the address stays empty until the user picks one.
     */
    private void selectAccount(final father.JetSelf record) {
        this.currentAccount = record;
        if (record != null) {
            String accountTypeName = record.getString(StringDecoder.decode("", ""));
            this.accountType.setText(accountTypeName);
            this.accountAddress.setText("");
            if (this.accountChoices != null) {
                for (int i = 0; i < this.accountChoices.size(); i++) {
                    father.JetSelf accountInfo = this.accountChoices.get(i);
                    if (accountInfo.getString(StringDecoder.decode("", "")).equals(accountTypeName)) {
                        boolean frozen;
                        frozen = accountInfo.getBoolean(StringDecoder.decode("", ""));
                        if (frozen) {
                            boolean isAddress = accountInfo.getBoolean(StringDecoder.decode("", ""));
                            if (isAddress) {
                                String address = accountInfo.getString(StringDecoder.decode("", ""));
                                this.accountAddress.setText(address);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once from initData and on each text-change message from the clear watcher. Non-empty
     * input enables the button and restarts the 3 s idle timer, so typing "1", "12", "120" in
     * quick succession leads to one check of "120".
     */
    public final void updateSignInButton() {
        if (!TextUtils.isEmpty(this.moneyInput.getText().toString())) {
            this.signInButton.setClickable(true);
            this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            startRefreshTimer();
        } else {
            this.signInButton.setClickable(false);
            this.signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            // Forgetting the last checked amount means the same value, typed again after clearing,
            // is checked anew.
            this.lastCheckedAmount = "";
            clearFee();
        }
    }

    /**
     * Picks one of three messages by error code, the first being the default. The dialog is not
     * cancelable, so the user must press one of its buttons.
     */
    public final void showDrawFeeDialog(final String errorCode) {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        String message = suffer.ResUtils.getString(R.string.depo_draw_fee_fail1);
        if (errorCode.equals(StringDecoder.decode("", ""))) {
            message = suffer.ResUtils.getString(R.string.depo_draw_fee_fail2);
        } else if (errorCode.equals(StringDecoder.decode("", "")) || errorCode.equals(StringDecoder.decode("", "")) || errorCode.equals(StringDecoder.decode("", ""))) {
            message = suffer.ResUtils.getString(R.string.depo_draw_fee_fail3);
        }
        builder.setMessage(message);
        builder.setCancelText(suffer.ResUtils.getString(R.string.depo_draw_fee_btn2));
        builder.setConfirmText(suffer.ResUtils.getString(R.string.depo_draw_fee_btn1));
        final CommonDialog dialog = builder.create(hostActivity);
        dialog.setOnDialogClickListener(new department.OnDialogClickListener() {
            @Override
            public void onDialogClick(int viewId) {
                // The second button only closes the dialog and leaves the form as it is.
                if (viewId == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                    return;
                } else {
                    dialog.dismiss();
                    // The main activity is looked up in ObjectCache by its simple class name plus
                    // mainNum. If nothing is cached the mink call is skipped, but the host
                    // activity still finishes.
                    SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    // Two codes pass a second decoded argument to mink; every other code passes an
                    // empty one.
                    if (!errorCode.equals(StringDecoder.decode("", "")) && !errorCode.equals(StringDecoder.decode("", ""))) {
                        if (mainActivity != null) {
                            mainActivity.mink(StringDecoder.decode("", ""), "");
                        }
                    } else if (mainActivity != null) {
                        mainActivity.mink(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    // Result code 213 is set before finish, so the activity that started the host
                    // receives it.
                    hostActivity.setResult(213);
                    hostActivity.finish();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void registerEvents() {
        // Each Bundle delivered on this subscription reloads the draw info; the Bundle itself is
        // not read.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                loadInfo();
            }
        }));
    }

    /**
     * Reached from the handler, the keyboard watcher and the all-amount button. A request goes out
     * only when none is loading and the input differs from lastCheckedAmount; empty input clears
     * the fee display instead.
     */
    public final void checkMoney() {
        final String inputMoney = this.moneyInput.getText().toString();
        if (!this.loading && !this.lastCheckedAmount.equals(inputMoney)) {
            if (!hasMoney()) {
                this.lastCheckedAmount = "";
                clearFee();
                return;
            }
            // loading is set before the request, so timer ticks and taps during the call cannot
            // start a second one.
            showLoading();
            presenter.checkFee(hostActivity, inputMoney, new highly.RequestCallback() {
                @Override
                public void onFailure(String code, String message) {
                    // The toast and the disabled button happen only while the fragment is shown;
                    // otherwise the failure is only absorbed.
                    if ((isResumed()) && (isVisible()) && (getActivity() != null) && (!"".equals(message))) {
                        // Removes the code, wrapped in fixed text on both sides, from the server
                        // message before showing it.
                        String text = message.replace(StringDecoder.decode("", "") + code + StringDecoder.decode("", ""), "");
                        showToast(text);
                        signInButton.setClickable(false);
                        signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                    }
                    // resetLoading runs on every failure, visible or not, so the loading flag
                    // cannot stay set.
                    resetLoading();
                }

                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        JSONObject json = (JSONObject) result;
                        // The fee string updates charge and total. lastCheckedAmount then takes
                        // the amount captured when the request was sent, which may differ from the
                        // current text, so a later tick still checks any edit.
                        delegateFee(UtDrawFragment.this, json.optString(StringDecoder.decode("", "")));
                        lastCheckedAmount = inputMoney;
                        signInButton.setClickable(true);
                        signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                        JSONArray items = json.optJSONArray(StringDecoder.decode("", ""));
                        int i = 0;
                        String feeCode = "";
                        if ((items != null) && (items.length() > 0)) {
                            // pick the code that decides how the fee is reported
                            while (i < items.length()) {
                                // Each item's code replaces feeCode by a fixed precedence. One
                                // code always takes over. A code outside a group of three takes
                                // over unless feeCode already holds one of four codes. A code
                                // inside that group takes over unless feeCode holds one particular
                                // code. The last item that passes decides.
                                String itemCode = items.optJSONObject(i).optString(StringDecoder.decode("", ""));
                                if (itemCode.equals(StringDecoder.decode("", ""))
                                        || (!itemCode.equals(StringDecoder.decode("", ""))
                                        && !itemCode.equals(StringDecoder.decode("", ""))
                                        && !itemCode.equals(StringDecoder.decode("", ""))
                                        ? !feeCode.equals(StringDecoder.decode("", ""))
                                        && !feeCode.equals(StringDecoder.decode("", ""))
                                        && !feeCode.equals(StringDecoder.decode("", ""))
                                        && !feeCode.equals(StringDecoder.decode("", ""))
                                        : !feeCode.equals(StringDecoder.decode("", "")))) {
                                    feeCode = itemCode;
                                }
                                i += 1;
                            }
                        }
                        // When feeCode is none of four codes, the amount's share of maxAmount
                        // decides instead; otherwise the dialog opens with feeCode itself.
                        if ((!feeCode.equals(StringDecoder.decode("", ""))) && (!feeCode.equals(StringDecoder.decode("", ""))) && (!feeCode.equals(StringDecoder.decode("", ""))) && (!feeCode.equals(StringDecoder.decode("", "")))) {
                            // d is the amount as a percentage of maxAmount. 300 against "1000.0"
                            // gives 300 * 100 / 1000 = 30.0, which reaches the threshold below and
                            // opens the dialog with a fixed code; 299 gives 29.9 and nothing
                            // opens.
                            double d = quit.NumberUtil.toFloat(moneyInput.getText().toString()) * 100.0F / quit.NumberUtils.parseDoubleSafe(maxAmount);
                            // Greater than or equal to 30, each compared through NumberUtil with 2
                            // as the scale argument.
                            if ((quit.NumberUtil.isGreater(d, 30.0D, 2)) || (quit.NumberUtil.isEqual(d, 30.0D, 2))) {
                                delegateFeeError(UtDrawFragment.this, StringDecoder.decode("", ""));
                            }
                        } else {
                            delegateFeeError(UtDrawFragment.this, feeCode);
                        }
                    }
                    // This also runs for a null result, which leaves the fee and lastCheckedAmount
                    // unchanged.
                    resetLoading();
                }
            });
        }
    }

    @Override
    public void initView() {
        // Falls back to an empty type when the key is absent; getArguments must not be null here.
        type = getArguments().getString(StringDecoder.decode("", ""), "");
        animView = rootView.findViewById(R.id.anim_view);
        contentLayout = rootView.findViewById(R.id.layout_content);
        accountType = rootView.findViewById(R.id.account_type);
        accountAdd = rootView.findViewById(R.id.account_add);
        accountAddress = rootView.findViewById(R.id.input_address);
        totalMoney = rootView.findViewById(R.id.total_moeny);
        exchangeUnit = rootView.findViewById(R.id.exchange_unit);
        chargeView = rootView.findViewById(R.id.charge_view);
        exchangeValue = rootView.findViewById(R.id.exchange_value);
        moneyInput = rootView.findViewById(R.id.input_money);
        inputMoneyLayout = rootView.findViewById(R.id.input_money_layout);
        buttonLayout = rootView.findViewById(R.id.btn_layout);
        moneyAllButton = rootView.findViewById(R.id.money_all_btn);
        totalTransfer = rootView.findViewById(R.id.total_transfer);
        signInButton = rootView.findViewById(R.id.sign_in_button);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        // Content and buttons stay hidden until handleInfo shows them after a successful load.
        contentLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        signInButton.setOnClickListener(this);
        accountType.setOnClickListener(this);
        accountAdd.setOnClickListener(this);
        moneyAllButton.setOnClickListener(this);
        accountAddress.setOnClickListener(this);
        totalTransfer.setOnClickListener(this);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        // Retrying from the network error layout repeats the whole info load.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInfo();
            }
        });
        // The watcher reports through this Handler. 100302 refreshes the sign-in button; 100303
        // and 100304 set and clear the input layout's selected state.
        valley.ClearEditTextWatcher.create(moneyInput, R.id.input_money_clean, new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 100302:
                        delegateUpdateSignIn(UtDrawFragment.this);
                        break;
                    case 100303:
                        inputMoneyLayout.setSelected(true);
                        break;
                    case 100304:
                        inputMoneyLayout.setSelected(false);
                }
            }
        });
    }

    /**
     * Checks the payway name and then the address, each with its own toast, and only then writes
     * account, fee, amount and total into recorder. The amount goes through formatNumber with 2;
     * fee and total are the displayed texts.
     */
    public void confirmDraw() {
        final String fee = this.chargeView.getText().toString();
        final String money = this.moneyInput.getText().toString();
        final String total = this.exchangeValue.getText().toString();
        final String paywayName = this.accountType.getText().toString();
        final String address = this.accountAddress.getText().toString();
        if (TextUtils.isEmpty(paywayName)) {
            showToast(suffer.ResUtils.getString(R.string.depo_ut_draw_tips1));
        } else if (TextUtils.isEmpty(address)) {
            showToast(suffer.ResUtils.getString(R.string.depo_ut_draw_tips7));
        } else {
            this.recorder.put(StringDecoder.decode("", ""), paywayName);
            this.recorder.put(StringDecoder.decode("", ""), address);
            this.recorder.put(StringDecoder.decode("", ""), fee);
            this.recorder.put(StringDecoder.decode("", ""), quit.NumberUtil.formatNumber(money, 2));
            this.recorder.put(StringDecoder.decode("", ""), total);
            // The verify dialog opens only with an amount entered, but recorder has been updated
            // either way.
            if (!hasMoney()) {
                return;
            }
            showVerifyDialog();
        }
    }

    /**
     * Timer.cancel drops every scheduled task. Removing callbacks and messages with a null token
     * clears any pending message 18, so no check runs after destruction.
     */
    public void releaseResources() {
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


    /**
     * Scene type 19 is set on the presenter before the dialog is built. The recorder handed over
     * carries the values from setFee and confirmDraw.
     */
    public final void showVerifyDialog() {
        if (presenter != null) presenter.setSceneType(19);
        transferDialog = new palm.SignInDialog(hostActivity, suffer.ResUtils.getString(R.string.depo_ut_draw_btn3), this.recorder, StringDecoder.decode("", ""), new palm.SignInDialog.ResultListener() {
            @Override
            public void onFail(String message) {
                // Failure messages show only while the fragment is visible; success messages show
                // whenever non-empty.
                if ((isResumed()) && (isVisible()) && (getActivity() != null) && (!"".equals(message))) {
                    showToast(message);
                }
            }

            @Override
            public void onSuccess(String message) {
                if (!"".equals(message)) {
                    showToast(message);
                }
            }
        });
        transferDialog.show();
    }

    /**
     * Success path of loadInfo. It swaps the loading animation for the form, updates the limits
     * and lists, clears type and address, then preselects the first saved account with both flags
     * set. A null result leaves the loading animation showing.
     */
    public final void handleInfo(Object result) {
        if (result != null) {
            JSONObject info = (JSONObject) result;
            if (netErrorLayout != null) netErrorLayout.setVisibility(View.GONE);
            if (animView != null) animView.setVisibility(View.GONE);
            if (buttonLayout != null) buttonLayout.setVisibility(View.VISIBLE);
            // The unit label is formatted from a decoded pattern with the current currency. The
            // currency is also stored in recorder under a string resource key.
            exchangeUnit.setText(String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.currency));
            recorder.put(suffer.ResUtils.getString(R.string.app_tmp_title7), this.currency);
            // Limits change only when the response carries the limits object; otherwise min and
            // max keep their previous values.
            if (!info.isNull(StringDecoder.decode("", ""))) {
                JSONObject limits = info.optJSONObject(StringDecoder.decode("", ""));
                // Each limit falls back to a fixed decoded value when its field is null.
                if (!limits.isNull(StringDecoder.decode("", ""))) {
                    this.minAmount = String.valueOf(limits.optDouble(StringDecoder.decode("", "")));
                } else {
                    this.minAmount = StringDecoder.decode("", "");
                }
                if (!limits.isNull(StringDecoder.decode("", ""))) {
                    this.maxAmount = String.valueOf(limits.optDouble(StringDecoder.decode("", "")));
                } else {
                    this.maxAmount = StringDecoder.decode("", "");
                }
            }
            this.totalMoney.setText(suffer.ResUtils.format(R.string.depo_ut_draw_title9_1, this.maxAmount));
            if (info.optJSONArray(StringDecoder.decode("", "")) != null) {
                JSONArray paywayArray = info.optJSONArray(StringDecoder.decode("", ""));
                if (paywayArray.length() > 0) {
                    this.accountList = new demonstration.RecordList();
                    episode.JsonUtil.parseList(this.accountList, paywayArray);
                }
            }
            // Type and address are cleared before the preselect, so a reload never keeps an
            // account from the previous data.
            this.accountType.setText("");
            this.accountAddress.setText("");
            if (info.optJSONArray(StringDecoder.decode("", "")) != null) {
                JSONArray accountArray = info.optJSONArray(StringDecoder.decode("", ""));
                if (accountArray.length() > 0) {
                    this.accountChoices = new demonstration.RecordList();
                    episode.JsonUtil.parseList(this.accountChoices, accountArray);
                    if (this.accountChoices != null) {
                        for (int i = 0; i < this.accountChoices.size(); i += 1) {
                            father.JetSelf account = this.accountChoices.get(i);
                            if ((account != null) && (account.getBoolean(StringDecoder.decode("", ""))) && (account.getBoolean(StringDecoder.decode("", "")))) {
                                this.accountType.setText(account.getString(StringDecoder.decode("", "")));
                                this.accountAddress.setText(account.getString(StringDecoder.decode("", "")));
                                break;
                            }
                        }
                    }
                }
            }
            if (contentLayout != null) contentLayout.setVisibility(View.VISIBLE);
            if (buttonLayout != null) buttonLayout.setVisibility(View.VISIBLE);
            // Runs after the content is made visible, so the height applies to the shown layout.
            adjustContentHeight();
        }
    }

    /**
     * total = (amount - fee) * currency, formatted with 2 as the digits argument. Amount "100",
     * fee "2" and currency "7" give (100 - 2) * 7 = 686.
     */
    public final void setFee(String fee) {
        this.chargeView.setText(fee);
        this.chargeRate = quit.NumberUtil.toFloat(fee);
        String str = this.moneyInput.getText().toString();
        float toM = quit.NumberUtil.toFloat(str);
        float toU = quit.NumberUtil.toFloat(this.currency);
        String total = quit.NumberUtil.formatFloat((toM - this.chargeRate) * toU, 2);
        this.exchangeValue.setText(total);
        // The same three values go into recorder, so the verify dialog submits what is displayed.
        this.recorder.put(StringDecoder.decode("", ""), fee);
        this.recorder.put(StringDecoder.decode("", ""), str);
        this.recorder.put(StringDecoder.decode("", ""), total);
    }

    /**
     * Collects the saved accounts whose payway name equals bankName. A new dialog is built on each
     * call, so it reflects the current accountChoices.
     */
    public final void showAccounts(final String bankName) {
        this.selectedAccounts = new demonstration.RecordList();
        if (this.accountChoices != null) {
            for (int i = 0; i < this.accountChoices.size(); i++) {
                father.JetSelf accountInfo = this.accountChoices.get(i);
                if (accountInfo.getString(StringDecoder.decode("", "")).equals(bankName)) {
                    this.selectedAccounts.add(accountInfo);
                }
            }
        }
        // no saved account for this payway yet: open the page to add one
        if (this.selectedAccounts.size() < 1) {
            highly.PageRouter.openAddAccount(hostActivity, bankName, null, StringDecoder.decode("", ""));
        } else {
            drawDialog = new suffer.JetSelf(hostActivity, suffer.ResUtils.getString(R.string.depo_ut_draw_title17), selectedAccounts, 2, account -> fillAccount(account));
            drawDialog.show();
        }
    }


    /**
     * The first call inflates the result ViewStub and hides its back button and content; later
     * calls only make it visible again. Title and icon are set on every call.
     */
    public final void showResult() {
        try {
            if (this.userInfoResultLayout == null) {
                ViewStub vstubResultInfo = (ViewStub) rootView.findViewById(R.id.user_info_result_layout);
                this.userInfoResultLayout = vstubResultInfo.inflate();
                this.userInfoResultLayout.findViewById(R.id.back_button).setVisibility(View.GONE);
                this.userInfoResultLayout.findViewById(R.id.result_content).setVisibility(View.GONE);
                this.resultTitle = this.userInfoResultLayout.findViewById(R.id.result_title);
                this.resultTitle.setTextSize(15.0F);
                this.resultIcon = this.userInfoResultLayout.findViewById(R.id.result_icon);
                this.userInfoResultLayout.findViewById(R.id.custom_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new money.SettingsActionHandler().requestPermissionsAndOpen(hostActivity);
                    }
                });
            } else {
                this.userInfoResultLayout.setVisibility(View.VISIBLE);
            }
            this.resultTitle.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_result2));
            this.resultIcon.setImageResource(R.mipmap.depo_shenhe_nocall);
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        // With the key listener removed and long press off, the address cannot be typed or pasted.
        // It changes only through account picks and activity results.
        this.accountAddress.setLongClickable(false);
        this.accountAddress.setKeyListener(null);
        moneyInput.setDigits(15, 12, 2);
        // Presenter and recorder are created before loadInfo, which needs the presenter, and
        // before any response reaches handleInfo or setFee, which write to recorder.
        this.presenter = new ancient.DrawPresenter(getActivity());
        this.recorder = new father.JetSelf();
        // With the input still empty, this disables the sign-in button and clears the fee.
        updateSignInButton();
        loadInfo();
        watchKeyboard();
    }

    /**
     * Undoes showLoading: hides the progress bar, restores the button label and clears the loading
     * flag.
     */
    public void resetLoading() {
        this.progressBar.setVisibility(View.INVISIBLE);
        this.signInButton.setText(suffer.ResUtils.getString(R.string.depo_ut_draw_btn3));
        this.loading = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 213 carries the chosen account as a parcelable extra, and type and address are
        // filled from it. This branch ignores requestCode.
        if (resultCode == 213) {
            if (data != null) {
                father.JetSelf account = (father.JetSelf) data.getParcelableExtra(StringDecoder.decode("", ""));
                this.accountType.setText(account.getString(StringDecoder.decode("", "")));
                this.accountAddress.setText(account.getString(StringDecoder.decode("", "")));
            }
        } else if ((requestCode == 214) && (resultCode == 401)) {
            loadInfo();
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Quick repeat taps are dropped before any branch.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        if (id == R.id.sign_in_button) {
            if (!this.loading) {
                // Draw status is asked from the server on each tap; a blocked status shows a
                // notice instead of going on to confirmDraw.
                this.presenter.checkDrawStatus(getActivity(), new highly.RequestCallback<Boolean>() {
                    @Override
                    public void onFailure(String code, String message) {
                        resetLoading();
                        if ((isResumed()) && (isVisible()) && (getActivity() != null) && (!"".equals(message))) {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean blocked) {
                        if (blocked) {
                            highly.PageRouter.showDrawNotice(getActivity(), suffer.ResUtils.getString(R.string.depo_draw_index_title4));
                        } else {
                            confirmDraw();
                        }
                    }
                });
            }
        } else if (id == R.id.account_type) {
            showBankDialog();
        } else if (id == R.id.account_add) {
            final String paywayName = this.accountType.getText().toString();
            if (TextUtils.isEmpty(paywayName)) {
                showToast(suffer.ResUtils.getString(R.string.depo_ut_draw_tips1));
                return;
            }
            highly.PageRouter.openAccountManage(hostActivity, paywayName, "");
        } else if (id == R.id.input_address) {
            final String paywayName = this.accountType.getText().toString();
            final String inputAddress = this.accountAddress.getText().toString();
            if (TextUtils.isEmpty(paywayName)) {
                showToast(suffer.ResUtils.getString(R.string.depo_ut_draw_tips1));
                return;
            }
            this.showAccounts(paywayName);
        } else if (id == R.id.money_all_btn) {
            // Fills in the maximum and checks the fee at once instead of waiting for the timer. A
            // following timer tick sends nothing while that check loads or after it succeeds.
            this.moneyInput.setText(this.maxAmount);
            checkMoney();
        } else if (id == R.id.total_transfer) {
            highly.PageRouter.openTransfer(hostActivity, ModestCoffee.WalletType.NORMAL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, a pending refresh task is cancelled so no stale check fires;
        // the next text change starts a new one.
        if (!hidden) {
            cancelRefreshTask();
        }
    }

    /**
     * Width is MATCH_PARENT (-1). For one type value the height is screen height minus 176 dp in
     * pixels: density 3.0 and a 2400 px screen give 2400 - 528 = 1872 px. Other types use
     * WRAP_CONTENT (-2). The cast needs the parent to be a LinearLayout.
     */
    public final void adjustContentHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
        layoutParams.width = -1;
        if (this.type.equals(StringDecoder.decode("", ""))) {
            layoutParams.height = cultural.ScreenUtil.getInstance().getScreenHeight(this.hostActivity) - (int) (cultural.ScreenUtil.getInstance().getDensity(this.hostActivity) * 176.0F);
        } else {
            layoutParams.height = -2;
        }
        this.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a new task is built each time. The first
     * tick comes after 3000 ms, then one every 1000 ms. The handler cancels the task on the first
     * tick that finds nothing loading, so it repeats only while a fee request is still running.
     */
    public final void startRefreshTimer() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }
        this.refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; the message moves the check to the handler's thread,
                // where the views are touched.
                handler.sendEmptyMessage(18);
            }
        };
        if (this.timer != null) {
            this.timer.schedule(this.refreshTask, 3000L, 1000L);
        }
    }

    /**
     * Tests only that the text is non-empty, not that it is numeric or within the limits.
     */
    public final boolean hasMoney() {
        return !TextUtils.isEmpty(this.moneyInput.getText().toString());
    }

    public void cancelRefreshTask() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }
    }

    /**
     * Clears the displayed fee and total; recorder keeps the values from the last setFee.
     */
    public final void clearFee() {
        this.chargeView.setText("");
        this.exchangeValue.setText("");
    }

    public void showLoading() {

        this.progressBar.setVisibility(View.VISIBLE);
        this.signInButton.setText("");
        this.loading = true;
    }

    /**
     * Shows the animation and hides the error and buttons before the request. Success goes to
     * handleInfo and the failure message to showError.
     */
    public void loadInfo() {
        if (this.animView != null) this.animView.setVisibility(View.VISIBLE);

        if (this.netErrorLayout != null) this.netErrorLayout.setVisibility(View.GONE);

        if (this.buttonLayout != null) this.buttonLayout.setVisibility(View.GONE);

        this.presenter.loadDrawInfo(hostActivity, new highly.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                delegateError(UtDrawFragment.this, msg);
            }

            @Override
            public void onSuccess(Object result) {
                delegateInfo(UtDrawFragment.this, result);
            }
        });
    }

    /**
     * The dialog is built once, with accountList as it was then, and every later call reuses it.
     */
    public final void showBankDialog() {
        if (this.selectAccountDialog == null) {
            this.selectAccountDialog = new suffer.JetSelf(hostActivity, suffer.ResUtils.getString(R.string.depo_ut_draw_title13), this.accountList, 1, account -> selectAccount(account));
        }
        this.selectAccountDialog.show();
    }


    public final void showError(String message) {
        if (this.animView != null) this.animView.setVisibility(View.GONE);

        this.contentLayout.setVisibility(View.GONE);
        this.buttonLayout.setVisibility(View.GONE);
        // one error kind shows the result page, all others the network error layout
        if (message.contains(StringDecoder.decode("", ""))) {
            this.showResult();
        } else {
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(TextConfig.getInstance().netErrorTip);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            // The toast shows only while the fragment is resumed and visible and the message is
            // non-empty.
            if ((this.isResumed()) && (this.isVisible()) && (this.getActivity() != null) && (!"".equals(message))) {
                showToast(message);
            }
        }
    }

    /**
     * Callbacks and the handler reach instance methods through these static forwarders.
     */
    public static void delegateCheck(UtDrawFragment fragment) {
        fragment.checkMoney();
    }

    public static void delegateFeeError(UtDrawFragment fragment, String str) {
        fragment.showDrawFeeDialog(str);
    }

    public static void delegateError(UtDrawFragment fragment, String str) {
        fragment.showError(str);
    }

    public static void delegateUpdateSignIn(UtDrawFragment fragment) {
        fragment.updateSignInButton();
    }

    public static void delegateInfo(UtDrawFragment fragment, Object obj) {
        fragment.handleInfo(obj);
    }

    public static void delegateFee(UtDrawFragment fragment, String str) {
        fragment.setFee(str);
    }

    /**
     * Hiding the keyboard checks the amount right away rather than waiting for a timer tick;
     * showing it does nothing.
     */
    public final void watchKeyboard() {
        game.KeyboardWatcher.attach(hostActivity, new game.KeyboardWatcher.KeyboardListener() {
            @Override
            public void onShown(int i) {
            }

            @Override
            public void onHidden(int i) {
                delegateCheck(UtDrawFragment.this);
            }
        });
    }


    /**
     * Layout whose views initView looks up by id in rootView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_ut_draw;
    }
}
