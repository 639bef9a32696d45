/*
 * Lets the user move an amount between two wallets, NORMAL and UT, with the direction toggled on
 * screen. initData builds the helper, wires the amount field and percentage grid, and starts a
 * balance fetch. handleResponse stores the rates, balances and wallet info from that fetch and
 * redraws through updateViews. The displayed available value is the cap that the amount checks and
 * percentage shortcuts read. A transfer passes through checkAmount, an optional tip dialog and a
 * confirm dialog before submitTransfer, which refetches balances on success.
 */
package limit;

import ancient.WalletHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import department.LoadingIndicator;

import highly.RequestCallback;
import highly.TipDialog;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import monitor.BaseFragment;

import org.json.JSONObject;

import traffic.soldier.everything.psychological.AmountEditText;

import watch.delivery.service.worried.ModestCoffee;

import whether.post.unknown.proposal.EncodeTextView;

/**
 * Also acts as the click listener for the four views registered in initViews, routing them by view
 * id in onClick.
 */
public class TransferFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView amountList;
    public EncodeTextView walletFrom;
    public EncodeTextView walletTo;
    public AmountEditText amountInput;
    public TextView availableValue;
    public TextView availableUnit;
    public EncodeTextView walletAutoSet;

    /**
     * Created in initData before setupViews runs, because setupViews calls fetchBalance and that
     * call goes through this helper.
     */
    public WalletHelper helper;
    public TextView inputAll;
    public EncodeTextView goTransfer;
    public View switchView;
    /**
     * Created in setupViews, so updateViews checks it for null when it runs before the grid
     * exists.
     */
    public great.AmountAdapter amountAdapter;

    /**
     * Holds 0, 1 or another value, and each picks a different auto-set label. It comes from the
     * balance response or from the auto-set screen's result.
     */
    public int autoSetType;
    /**
     * Four entries that fill the four-column grid; a tapped position indexes this list to pick the
     * share of the available balance.
     */
    public List<Integer> percentages = new ArrayList<>(Arrays.asList(new Integer[]{25, 50, 75, 100}));
    /**
     * Stays an empty string until the response carries a non-empty rate. Until then doTransfer
     * falls back to a rate of 1.
     */
    public String normalRate = "";
    public String utRate = "";

    public father.JetSelf walletFromInfo = null;
    public father.JetSelf walletToInfo = null;
    public double price = 0;
    public int fromPrecision = 0;

    /**
     * Tested only for emptiness when choosing what to show in UT mode, while utBalance is the
     * value actually displayed.
     */
    public String utBalanceRaw = "";
    public String utBalance = "";
    public String normalBalance = "";
    /**
     * Set after any successful submit and never reset here; callers read it through isTransferred.
     */
    public boolean transferred = false;
    public ModestCoffee.WalletType walletType = ModestCoffee.WalletType.NORMAL;
    /**
     * Non-null only while the confirm dialog is up. The dismiss handler clears it, so later
     * transfer callbacks skip the dialog updates.
     */
    public diversity.ConfirmTransferDialog transferDialog = null;

    @Override
    public void initData() {
        // amountInput must already be bound by initViews when this runs.
        amountInput.setDigits(15, 12, 2);
        helper = new WalletHelper(activity);
        helper.reportEvent(21);
        setupViews();
    }

    /**
     * Puts the starting direction into the arguments; onCreate reads it back under the same key.
     */
    public static TransferFragment newInstance(ModestCoffee.WalletType initWallet) {
        TransferFragment fragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putSerializable(newly.StringCipher.decode("", ""), initWallet);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isTransferred() {
        return transferred;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, walletType keeps its NORMAL default.
        if (getArguments() != null) {
            walletType = (ModestCoffee.WalletType) getArguments().getSerializable(newly.StringCipher.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void initViews() {
        walletFrom = rootView.findViewById(R.id.tv_wallet_from);
        walletTo = rootView.findViewById(R.id.tv_wallet_to);
        amountInput = rootView.findViewById(R.id.et_amount_input);
        amountList = rootView.findViewById(R.id.rv_amount);
        inputAll = rootView.findViewById(R.id.tv_input_all);
        availableValue = rootView.findViewById(R.id.tv_available_value);
        availableUnit = rootView.findViewById(R.id.tv_available_unit);
        goTransfer = rootView.findViewById(R.id.tv_go_transfer);
        switchView = rootView.findViewById(R.id.iv_switch);
        walletAutoSet = rootView.findViewById(R.id.tv_wallet_auto_set);

        inputAll.setOnClickListener(this);
        goTransfer.setOnClickListener(this);
        switchView.setOnClickListener(this);
        walletAutoSet.setOnClickListener(this);
    }

    /**
     * Called after every fetch and every direction switch. It clears the typed amount and the grid
     * selection, so a value entered for one direction never carries over to the other.
     */
    public final void updateViews() {
        amountInput.setText("");
        if (amountAdapter != null){
            amountAdapter.setSelectedPosition(-1);
        }

        if (walletType == ModestCoffee.WalletType.NORMAL) {
            // nor -> ut
            walletFrom.setEncodeText(R.string.wallet_normal_title);
            walletTo.setEncodeText(R.string.wallet_ut_title);
            goTransfer.setEncodeText(R.string.transfer_to_ut);
            amountInput.setEncodeHint(R.string.depo_draw_hint1);
            // Shows a fallback text when no balance has been loaded yet. Since checkAmount and
            // onAmountSelected parse this text, an unparsable value makes them treat the available
            // amount as 0.
            if (TextUtils.isEmpty(normalBalance)) {
                availableValue.setText(newly.StringCipher.decode("", ""));
            } else {
                availableValue.setText(normalBalance);
            }
            availableUnit.setText(suffer.EncodedStrings.get(R.string.deposit_crypto_usd));

        } else {
            // ut -> nor
            walletFrom.setEncodeText(R.string.wallet_ut_title);
            walletTo.setEncodeText(R.string.wallet_normal_title);
            goTransfer.setEncodeText(R.string.transfer_to_normal);
            amountInput.setEncodeHint(R.string.depo_draw_hint2);
            if (TextUtils.isEmpty(utBalanceRaw)) {
                availableValue.setText(newly.StringCipher.decode("", ""));
            } else {
                availableValue.setText(utBalance);
            }
            availableUnit.setText(suffer.EncodedStrings.get(R.string.deposit_crypto_ut));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both callbacks hide the loading indicator shown in setupViews, so it is dismissed on failure
     * as well as success.
     */
    public void fetchBalance() {
        helper.fetchBalance(activity, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadingIndicator.hide();
                handleResponse(data);
            }

            @Override
            public void onError(String status, String info) {
                LoadingIndicator.hide();
                showError(info);
            }
        });
    }

    /**
     * Expects the fetchBalance payload and does nothing when it is null. Every field is read with
     * opt or isNull checks, so a missing section leaves the earlier value of its field unchanged.
     */
    public final void handleResponse(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        if (jsonObject != null) {
            // A rate is overwritten only when the nested object exists and its entry is non-empty,
            // so a partial response keeps the previous rate.
            if ((jsonObject.optJSONObject(newly.StringCipher.decode("", "")) != null) && (!TextUtils.isEmpty(jsonObject.optJSONObject(newly.StringCipher.decode("", "")).optString(suffer.EncodedStrings.get(R.string.app_tmp_title7))))) {
                normalRate = jsonObject.optJSONObject(newly.StringCipher.decode("", "")).optString(suffer.EncodedStrings.get(R.string.app_tmp_title7));
            }
            if ((jsonObject.optJSONObject(newly.StringCipher.decode("", "")) != null) && (!TextUtils.isEmpty(jsonObject.optJSONObject(newly.StringCipher.decode("", "")).optString(suffer.EncodedStrings.get(R.string.app_tmp_title8))))) {
                utRate = jsonObject.optJSONObject(newly.StringCipher.decode("", "")).optString(suffer.EncodedStrings.get(R.string.app_tmp_title8));
            }
            // org.json's optDouble yields NaN when the key is missing or not numeric.
            price = jsonObject.optDouble(newly.StringCipher.decode("", ""));
            // optInt defaults to 0, which picks the first auto-set label below.
            autoSetType = jsonObject.optInt(newly.StringCipher.decode("", ""));
            if (autoSetType == 0) {
                walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4));
            } else {
                if (autoSetType == 1) {
                    walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4_2));
                } else {
                    walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4_1));
                }
            }

            // Also reads the precision from the filled wallet info into fromPrecision.
            if (!jsonObject.isNull(newly.StringCipher.decode("", ""))) {
                walletFromInfo = new father.JetSelf();
                episode.JsonUtils.fill(walletFromInfo, jsonObject.optJSONObject(newly.StringCipher.decode("", "")));
                fromPrecision = walletFromInfo.getInt(newly.StringCipher.decode("", ""));
            }

            if (!jsonObject.isNull(newly.StringCipher.decode("", ""))) {
                walletToInfo = new father.JetSelf();
                episode.JsonUtils.fill(walletToInfo, jsonObject.optJSONObject(newly.StringCipher.decode("", "")));
            }

            // When the nested balance object is present, each missing field gets a fallback string
            // instead of an old value.
            if (!jsonObject.isNull(newly.StringCipher.decode("", ""))) {
                JSONObject tempJsonObject = jsonObject.optJSONObject(newly.StringCipher.decode("", ""));
                if (!tempJsonObject.isNull(newly.StringCipher.decode("", ""))) {
                    utBalanceRaw = String.valueOf(tempJsonObject.optDouble(newly.StringCipher.decode("", "")));
                } else {
                    utBalanceRaw = newly.StringCipher.decode("", "");
                }
                if (!tempJsonObject.isNull(newly.StringCipher.decode("", ""))) {
                    utBalance = String.valueOf(tempJsonObject.optDouble(newly.StringCipher.decode("", "")));
                } else {
                    utBalance = newly.StringCipher.decode("", "");
                }
            }
            if (!jsonObject.isNull(newly.StringCipher.decode("", ""))) {
                JSONObject tempJsonObject = jsonObject.optJSONObject(newly.StringCipher.decode("", ""));
                if (!tempJsonObject.isNull(newly.StringCipher.decode("", ""))) {
                    normalBalance = String.valueOf(tempJsonObject.optDouble(newly.StringCipher.decode("", "")));
                } else {
                    normalBalance = newly.StringCipher.decode("", "");
                }
            }
            // Redraws labels and balance for the current direction from the values just stored.
            updateViews();
        }
    }

    @Override
    public void registerEvents() {
        // The handler re-runs refreshWithWallet for each item this subscription delivers;
        // addDisposable ties the subscription to the fragment.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(data -> refreshWithWallet(data)));
    }

    private void refreshWithWallet(father.JetSelf obj) throws Exception {
        reload();
    }

    public final void reload() {

    }

    @Override
    public void onClick(final View v) {
        // Drops rapid repeat taps so one gesture cannot start two dialogs or two transfers.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.tv_input_all) {
            // Copies the displayed balance as text, so the field gets exactly the figure
            // checkAmount will compare against.
            amountInput.setText(String.valueOf(availableValue.getText()));
            String input = amountInput.getText().toString();
            if (input.length() > 0) {
                amountInput.setSelection(input.length());
            }
            amountInput.setFocusable(true);
            amountInput.requestFocus();
        } else if (id == R.id.tv_go_transfer) {
            // Only NORMAL-to-UT transfers by a user whose verify type is above 0 see the tip
            // first. Its continue button leads to the same doTransfer.
            if ((walletType == ModestCoffee.WalletType.NORMAL) && (highway.UserSession.getInstance().userInfo.getVerifyType() > 0)) {
                showTransferTip(activity);
            } else {
                doTransfer();
            }
        } else if (id == R.id.iv_switch) {
            // Toggles direction, then updateViews swaps labels and balance and clears the input.
            if (walletType == ModestCoffee.WalletType.NORMAL) {
                walletType = ModestCoffee.WalletType.UT;
            } else {
                walletType = ModestCoffee.WalletType.NORMAL;
            }
            updateViews();
        } else if (id == R.id.tv_wallet_auto_set) {
            // The result comes back through onActivityResult with code 214.
            highly.WalletNavigator.openAutoSet(activity, autoSetType);
        }
    }

    /**
     * Takes the rate that matches the direction, falling back to 1 when it can't be parsed. The
     * confirm dialog then shows the typed amount and amount times rate. Example: "10" at rate
     * "0.5" passes 5.0, with 2, to NumberFormatter.
     */
    public final void doTransfer() {
        if (checkAmount()) {
            String value = amountInput.getText().toString();
            Double rate;
            if (walletType == ModestCoffee.WalletType.UT) {
                rate = parseDouble(utRate, 1d);
            }  else {
                rate = parseDouble(normalRate, 1d);
            }
            showConfirmDialog(activity, walletType, value, quit.NumberFormatter.format(2, parseDouble(value, 1d) * rate));
        }
    }

    /**
     * The over-balance check runs first. Typing "30" against a shown "20" gives 30 > 20 and the
     * first error. An empty field parses to the default 0 and so fails the second branch, as does
     * "0".
     */
    public final boolean checkAmount() {
        if (parseDouble(String.valueOf(amountInput.getText()), 0d) > parseDouble(String.valueOf(availableValue.getText()), 0d)) {
            showError(suffer.EncodedStrings.get(R.string.transfer_value_error));
            return false;
        } else if ((String.valueOf(amountInput.getText()).isEmpty()) || (parseDouble(String.valueOf(amountInput.getText()), 0d) == 0)) {
            showError(suffer.EncodedStrings.get(R.string.transfer_value_error2));
            return false;
        }else{
            return true;
        }
    }


    @SuppressLint({"StringFormatMatches", "HandlerLeak"})
    public final void setupViews() {
        // The handler only reacts to message 100302 from the watcher. It shows the over-balance
        // warning as the user types, without blocking input.
        valley.ClearEditTextWatcher.create(amountInput, R.id.iv_clean_amount, new Handler() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // warn when the entered amount exceeds the available balance
                if (msg.what == 100302) {
                    if (parseDouble(String.valueOf(amountInput.getText()), 0d) > parseDouble(String.valueOf(availableValue.getText()), 0d)) {
                        showError(suffer.EncodedStrings.get(R.string.transfer_value_error));
                    }
                }
            }
        });
        amountAdapter = new great.AmountAdapter(getContext(), percentages);
        // Four columns on one row, matching the four percentages.
        amountList.setLayoutManager(new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        amountList.setAdapter(amountAdapter);
        amountAdapter.setOnItemClickListener((holder, view, position) -> onAmountSelected(holder, view, position));
        // The indicator shown here is hidden by either fetchBalance callback.
        LoadingIndicator.show(activity);
        fetchBalance();
    }

    /**
     * Amount is available times percentage over 100. With 80 shown and position 2, that is 80 * 75
     * / 100 = 60.0, formatted and put in the field with the cursor at the end.
     */
    private void onAmountSelected(corporation.JetSelf corporation, View v, int position) {
        double available = parseDouble(String.valueOf(availableValue.getText()), 0d);
        double amount = available * percentages.get(position) / 100;
        amountInput.setText(String.format(newly.StringCipher.decode("", ""), amount));
        String input = amountInput.getText().toString();
        if (input.length() > 0) {
            amountInput.setSelection(input.length());
        }
        amountInput.setFocusable(true);
        amountInput.requestFocus();
    }

    public final void showTransferTip(final Activity context) {
        TipDialog.Builder builder = new TipDialog.Builder();
        builder.setMessage(suffer.EncodedStrings.get(R.string.transfer_tip));
        builder.setFirstButtonText(suffer.EncodedStrings.get(R.string.transfer_continue));
        builder.setSecondButtonText(suffer.EncodedStrings.get(R.string.btn_ok));
        TipDialog dialog = builder.build(context);
        dialog.setOnButtonClickListener(which -> onTipClicked(dialog, which));
        dialog.show();
    }

    private void onTipClicked(TipDialog dialog, int id) {
        // Only the first button, labelled continue, goes on to the transfer; any other button just
        // closes the dialog.
        if (id == R.id.tv_dialog_btn1) {
            dialog.dismiss();
            doTransfer();
        } else {
            dialog.dismiss();
        }
    }

    // 转账确认弹窗
    public final void showConfirmDialog(final Activity context, ModestCoffee.WalletType walletType, String amount, String convert) {
        // Event 24 is reported as the dialog opens; onConfirm reports 25 when the user submits.
        helper.reportEvent(24);
        transferDialog = new diversity.ConfirmTransferDialog(context, walletToInfo, walletType, amount, convert, submit -> onConfirm(submit));
        transferDialog.show();
        transferDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    /**
     * Submits whatever Boolean the dialog passes back.
     */
    private void onConfirm(Boolean status) {
        helper.reportEvent(25);
        submitTransfer();
    }

    /**
     * Type 2 with the UT unit string means transferring out of UT, and type 1 with the USD unit
     * string means out of NORMAL. The amount is re-read from the field at submit time.
     */
    public void submitTransfer() {
        String from;
        int type;
        if (walletType == ModestCoffee.WalletType.UT) {
            type = 2;
            from = suffer.EncodedStrings.get(R.string.deposit_crypto_ut);
        } else {
            type = 1;
            from = suffer.EncodedStrings.get(R.string.deposit_crypto_usd);
        }
        String amount = amountInput.getText().toString();
        helper.transfer(activity, type, from, amount, new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                transferred = true;
                if (transferDialog != null) {
                    transferDialog.showResult();
                }
                // Sends true under a key through this bus-like call, next to the refetch that
                // updates this screen's own balances.
                boom.JetSelf.ventrodorsal().hula(newly.StringCipher.decode("", ""), true);
                fetchBalance();
            }

            @Override
            public void onError(String code, String message) {
                showError(message);
                // Lets the dialog leave its result state so the user can retry.
                if (transferDialog != null) {
                    transferDialog.resetResult();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same code must match as both request and result code. A result without data leaves
        // autoSetType unchanged.
        if ((requestCode == 214) && (resultCode == 214)) {
            if (data != null) {
                // A missing extra defaults to 0, which shows the first auto-set label.
                autoSetType = data.getIntExtra(newly.StringCipher.decode("", ""), 0);
                if (autoSetType == 0) {
                    walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4));
                } else {
                    if (autoSetType == 1) {
                        walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4_2));
                    } else {
                        walletAutoSet.setText(suffer.EncodedStrings.get(R.string.wallet_ut_title4_1));
                    }
                }
            }
        }
    }

    /**
     * Clearing the field after cancel keeps later transfer callbacks from touching a closed
     * dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (transferDialog != null) {
            transferDialog.cancel();
            transferDialog = null;
        }
    }

    /**
     * Parses through Float.parseFloat and widens the result. Empty or non-numeric text throws
     * NumberFormatException and returns def; callers pass 0 for comparisons and 1 for the rate and
     * amount in doTransfer.
     */
    public final double parseDouble(String str, Double def) {
        double value;
        try {
            value = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return def;
        }
        return value;
    }

}
