/*
 * Lets the user view and edit three numeric transfer settings and a two-state mode, switching
 * between a read-only summary panel and an edit panel. initData creates the model and calls
 * loadData, whose result applyServerData writes into the inputs, summaries and both checkboxes.
 * submitForm checks the inputs and saves them through the model, while a tap on checkFirst commits
 * a mode change by itself. The saved* strings and currentMode hold the last loaded or saved state,
 * which updateSubmitButton compares against, and initialMode is handed back to the caller when the
 * screen closes.
 */
package especially.legal.president;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import dramatically.adjustment.depending.NetErrorLayout;

import highly.RequestCallback;
import highly.PreferenceStore;

import hyh.ph.bn.R;

import org.json.JSONObject;

import recommendation.ms.SettingCheckBox;

import suffer.ResUtils;

import traffic.soldier.everything.psychological.ValueEditText;

import whether.post.unknown.proposal.StyledTextView;

public class TransferSettingActivity extends point.BaseActivity {

    public ValueEditText valueOne;
    /**
     * The saved* strings are snapshots of the inputs, taken after a load or a successful save.
     * updateSubmitButton compares the current text with them to tell whether anything was edited.
     */
    public String savedValueOne;
    public ValueEditText valueTwo;
    public String savedValueTwo;
    public ValueEditText valueThree;
    public String savedValueThree;
    
    public late.TipDialog dialog;
    
    public ancient.TransferSettingModel model;
    
    /**
     * Stays 0 when the intent carries no value, which applyServerData treats as nothing set yet,
     * so it opens the editor directly.
     */
    public int initialMode; // mode passed in and returned as result (1/2)
    public int currentMode; // mode last loaded or saved (1/2)

    /**
     * True from showLoading until hideLoading. submitForm ignores clicks while it is set, so a
     * second save cannot start during the first.
     */
    public boolean loading = false;
    /**
     * Tracks which panel setEditMode made visible; submitForm and updateSubmitButton both branch
     * on it.
     */
    public boolean editMode = false;

    /**
     * checkFirst commits a mode change at once through confirmCheckChange. checkSecond is sent
     * with the form, and it also holds the last confirmed state that confirmCheckChange rolls back
     * to on failure.
     */
    public SettingCheckBox checkFirst;
    public SettingCheckBox checkSecond;

    public StyledTextView titleOne, titleTwo, titleThree;
    public StyledTextView summaryOne, summaryTwo, summaryThree;
    
    public StyledTextView submitButton;
    
    public View contentLayout1;
    public View contentLayout2;
    
    public ProgressBar progressBar;
    public View animLayout;
    public NetErrorLayout errorLayout;

    /**
     * The left title button closes with the mode result, the same as the back key; the right one
     * opens the detail screen.
     */
    private void onTitleClick(int id) {
         
        if (id == R.id.title_left_btn) {
            finishWithResult();

        } else if (id == R.id.title_right_btn) {
            highly.Navigator.openTransferDetail(this);

        }

    }
    /**
     * Sends checkFirst's new state to the server right away, with a loading dialog shown. On
     * success both mode fields become 2 if the box is checked and 1 if not. On failure the box is
     * reset from checkSecond and the modes are worked out again from the restored value.
     */
    public final void confirmCheckChange() {
        
        department.LoadingDialogHelper.show(context);

        model.updateMode(this, checkFirst.isChecked(), new RequestCallback() {

            @Override
            public void onSuccess(Object r) {
                
                department.LoadingDialogHelper.dismiss();

                if (checkFirst.isChecked()) {
                    currentMode = 2;
                    initialMode = 2;

                } else {
                    currentMode = 1;
                    initialMode = 1;

                }

                // checkSecond has to follow here, because onFailure restores from it and
                // updateSubmitButton compares it with currentMode.
                checkSecond.setChecked(checkFirst.isChecked());

                showTip(ResUtils.getString(R.string.transfer_setting_tip3));

            }

            @Override
            public void onFailure(String errorCode, String msg) {
                
                dramaticallyDismiss();

                // restore the previous state
                checkFirst.setChecked(checkSecond.isChecked());

                if (checkFirst.isChecked()) {
                    currentMode = 2;
                    initialMode = 2;

                } else {
                    currentMode = 1;
                    initialMode = 1;

                }

                showTip(msg);

            }

            private void dramaticallyDismiss() {
                department.LoadingDialogHelper.dismiss();
            }
        });

    }

    /**
     * Runs after a successful form save. It re-takes the baseline snapshots, derives currentMode
     * from checkSecond (2 if checked, 1 if not) and rewrites the summary lines from formatted
     * string resources, so the read-only panel shows what was saved.
     */
    public final void refreshSummaryTexts() {

        savedValueOne = valueOne.getStrValue();
        savedValueTwo = valueTwo.getStrValue();
        savedValueThree = valueThree.getStrValue();

        currentMode = checkSecond.isChecked() ? 2 : 1;

        summaryOne.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_1, savedValueOne));
        summaryTwo.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_2, savedValueTwo));
        summaryThree.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_3, savedValueThree));

        // checkFirst copies checkSecond so the two boxes agree after a form save.
        checkFirst.setChecked(checkSecond.isChecked());

    }

    /**
     * Retries loading after a network error.
     *
     * @param v the clicked view
     */
    public void errorClick(View v) {
        // Does nothing while offline, so the error layout stays visible. Otherwise it hides that
        // layout, shows the loading animation and runs loadData again.
        if (!composition.NetworkUtils.isConnected()) {
            return;
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }

        if (animLayout != null) {

            animLayout.setVisibility(View.VISIBLE);

        }

        loadData();

    }

    /**
     * Undoes showLoading: it restores the button label that was blanked and clears loading, so
     * submitForm accepts clicks again.
     */
    @Override
    public void hideLoading() {

        progressBar.setVisibility(View.INVISIBLE);

        submitButton.setText(ResUtils.getString(R.string.transfer_setting_btn));

        loading = false;
    }

    /**
     * Hands initialMode back with result code 214 before closing. The back key and the left title
     * button both come here, so the caller gets the mode from the intent or from the last
     * successful save or toggle; a load alone does not change initialMode.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(newly.StringCipher.decode("", ""), initialMode);

        setResult(214, intent);
        finish();

    }

    /**
     * Fills an input and its summary only for keys that are present and non-null, so missing keys
     * leave those fields unchanged. A mode value of 2 checks both boxes and any other value
     * unchecks them. A null response skips the filling but still takes snapshots and leaves
     * currentMode as it was.
     */
    public final void applyServerData(JSONObject data) {
        
        if (data != null) {

            if (!data.isNull(newly.StringCipher.decode("", ""))) {

                valueOne.setText(data.optString(newly.StringCipher.decode("", "")));

                summaryOne.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_1,
                        data.optString(newly.StringCipher.decode("", ""))));

            }

            if (!data.isNull(newly.StringCipher.decode("", ""))) {
                valueTwo.setText(data.optString(newly.StringCipher.decode("", "")));

                summaryTwo.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_2,
                        data.optString(newly.StringCipher.decode("", ""))));


            }

            if (!data.isNull(newly.StringCipher.decode("", ""))) {

                valueThree.setText(data.optString(newly.StringCipher.decode("", "")));

                summaryThree.setText(ResUtils.formatString(R.string.transfer_setting_item_title1_3,
                        data.optString(newly.StringCipher.decode("", ""))));

            }

            if (!data.isNull(newly.StringCipher.decode("", ""))) {

                checkFirst.setChecked(data.optInt(newly.StringCipher.decode("", "")) == 2);
                checkSecond.setChecked(data.optInt(newly.StringCipher.decode("", "")) == 2);

            }

        }

        // The baseline is read from the fields after they are filled, so a freshly loaded screen
        // counts as unchanged and the submit button stays disabled.
        savedValueOne = valueOne.getStrValue();
        savedValueTwo = valueTwo.getStrValue();
        savedValueThree = valueThree.getStrValue();

        // With a non-null response that lacks the key, optInt returns its default of 0, so
        // currentMode becomes 0.
        currentMode = data != null ? data.optInt(newly.StringCipher.decode("", "")) : currentMode;


        if (initialMode == 0) { // nothing set yet: open the editor directly
            setEditMode(true);

            // This runs after setEditMode so that it sees editMode as true. The button then stays
            // grey until all three fields are filled and differ from the baseline.
            updateSubmitButton();

        } else {

            setEditMode(false);

        }

        // Hides the loading animation that was shown at start or by errorClick.
        if (animLayout != null) {
            animLayout.setVisibility(View.GONE);
        }

    }

    /**
     * When not in edit mode, a click only opens the editor; a later click checks the inputs and
     * saves them. Fast repeats and clicks made during a save are dropped.
     */
    public final void submitForm() {
         
        if (recognize.ClickHelper.isFastClick() || loading) {
            return;
        }

        if (!editMode) {
            setEditMode(true);

            updateSubmitButton();

            return;

        }
         
        String valueOneStr = valueOne.getStrValue();

        // The first value is optional: empty text skips the range check and is sent as it is. For
        // example, 100 fails with tip 1, while 110 and 550 both pass.
        if (!TextUtils.isEmpty(valueOneStr)) {
            
            int valueOneInt = quit.NumberParser.toInt(valueOneStr);

            // first value must lie within 110..550
            if (valueOneInt < 110 || valueOneInt > 550) {

                showTip(ResUtils.getString(R.string.transfer_setting_item_tips_1));

                return;

            }

        }

        
        String valueTwoStr = valueTwo.getStrValue();

        // The second value is required; empty text and out-of-range numbers such as 0 or 101 both
        // show tip 2.
        if (TextUtils.isEmpty(valueTwoStr)) {

            showTip(ResUtils.getString(R.string.transfer_setting_item_tips_2));
            return;

        }

        int valueTwoInt = quit.NumberParser.toInt(valueTwoStr);

        // second value must lie within 1..100
        if (valueTwoInt < 1 || valueTwoInt > 100) {

            showTip(ResUtils.getString(R.string.transfer_setting_item_tips_2));
            return;

        }

        
        String valueThreeStr = valueThree.getStrValue();

        // The third value only has to be non-empty; no range check is applied to it.
        if (TextUtils.isEmpty(valueThreeStr)) {

            showTip(ResUtils.getString(R.string.transfer_setting_item_tips_3));
            return;

        }

        if (titleBar != null) {
            hideKeyboard(titleBar.getWindowToken());

        }

        showLoading();

        // The mode flag sent with the form comes from checkSecond, not checkFirst.
        model.saveSetting(context, valueOneStr, valueTwoStr, valueThreeStr, checkSecond.isChecked(), new RequestCallback() {

            @Override
            public void onSuccess(Object result) {

                // On success a boolean preference is set to false, the summaries and baseline are
                // refreshed, and the screen goes back to read-only. Both modes then follow
                // checkSecond: 2 if checked, 1 if not.
                PreferenceStore.getInstance().putBoolean(newly.StringCipher.decode("", ""), false);

                hideLoading();

                refreshSummary(TransferSettingActivity.this);

                setEditMode(false);

                if (checkSecond.isChecked()) {
                    currentMode = 2;
                    initialMode = 2;

                } else {
                    currentMode = 1;
                    initialMode = 1;

                }
                showTip(ResUtils.getString(R.string.transfer_setting_tip2));

            }

            @Override
            public void onFailure(String errorCode, String msg) {

                // On failure edit mode stays on with the typed values kept, so the user can
                // correct them and submit again.
                hideLoading();

                showTip(msg);

            }

        });
    }

    /**
     * Auto-loading is switched off and loadData is called here instead. That call must come after
     * the model is created, since loadData uses it.
     */
    @Override
    public void initData() {
        setAutoLoad(false);
        model = new ancient.TransferSettingModel(context);

        valueThree.setDigits(15, 12, 0);

        valueOne.setDigits(3, 3, 0);
        valueTwo.setDigits(3, 3, 0);
        
        loadData();

    }

    /**
     * Looks up every view and attaches the listeners. Most other methods use these fields
     * directly, so they must not run before this.
     */
    @Override
    public void initView() {

        titleBar.setAppTitle(R.string.system_transfer_setting_title);

        titleBar.setRightResource(0, R.string.transfer_detail);
        titleBar.rightButton.setColorValue(theme.ThemeManager.getInstance().themeColorA, theme.ThemeManager.getInstance().themeColorA);

        titleBar.setBtnClickListener((id) -> {

            onTitleClick(id);

        });
        // input fields
        valueOne = findViewById(R.id.tv_item_value_1);
        valueTwo = findViewById(R.id.tv_item_value_2);
        valueThree = findViewById(R.id.tv_item_value_3);
        
        // item titles that open an explanation dialog
        titleOne = findViewById(R.id.tv_item_title_1);
        titleTwo = findViewById(R.id.tv_item_title_2);
        titleThree = findViewById(R.id.tv_item_title_3);
        
        // summary texts shown outside edit mode
        summaryOne = findViewById(R.id.tv_item_title1_1);
        summaryTwo = findViewById(R.id.tv_item_title1_2);
        summaryThree = findViewById(R.id.tv_item_title1_3);
        
        checkFirst = findViewById(R.id.tv_item_check1);
        checkSecond = findViewById(R.id.tv_item_check2);
        
        contentLayout1 = findViewById(R.id.content_layout1);
        contentLayout2 = findViewById(R.id.content_layout2);
        
        progressBar = findViewById(R.id.sign_in_progress);
        submitButton = findViewById(R.id.tv_submit);
        
        animLayout = findViewById(R.id.animLayout);
        errorLayout = findViewById(R.id.net_error_layout);
        
        submitButton.setOnClickListener((v) -> {

            onSubmitClick(v);

        });
        
        titleOne.setOnClickListener((v) -> {

            onTitleOneClick(v);

        });

        titleTwo.setOnClickListener((v) -> {

            onTitleTwoClick(v);

        });

        titleThree.setOnClickListener((v) -> {

            onTitleThreeClick(v);

        });

        errorLayout.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                errorClick(v);

            }
        });
        
        // Each watcher's handler re-checks the submit button when it receives message 100302, so
        // typing enables or disables the button as the user goes.
        valley.InputWatcher.watch(valueOne, 0, new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                if (msg.what == 100302) {
                    refreshSubmitState(TransferSettingActivity.this);

                }

            }
        });

        valley.InputWatcher.watch(valueOne, 0, new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                if (msg.what == 100302) {
                    refreshSubmitState(TransferSettingActivity.this);

                }

            }
        });

        valley.InputWatcher.watch(valueTwo, 0, new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                if (msg.what == 100302) {
                    refreshSubmitState(TransferSettingActivity.this);

                }

            }
        });
        valley.InputWatcher.watch(valueThree, 0, new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                if (msg.what == 100302) {
                    refreshSubmitState(TransferSettingActivity.this);

                }

            }
        });

        // A click listener fires only on user taps, so calling setChecked from a load, save or
        // rollback never triggers confirmCheckChange.
        checkFirst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onCheckClick(TransferSettingActivity.this);

            }

        });

        // A change listener fires on any change, including setChecked from code, so every sync of
        // checkSecond also refreshes the submit button.
        checkSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                refreshSubmitState(TransferSettingActivity.this);

            }

        });
        setSwipeBackEnabled(false);

    }

    /**
     * Blanks the button label so the progress bar shows in its place, and sets loading to block
     * further submits.
     */
    @Override
    public void showLoading() {
        
        progressBar.setVisibility(View.VISIBLE);

        submitButton.setText("");

        loading = true;

    }

    /**
     * The static forwarders let the anonymous callbacks and listeners reach instance methods.
     */
    public static void refreshSubmitState(TransferSettingActivity transferSettingActivity) {
        transferSettingActivity.updateSubmitButton();
    }

    public static void loadServerData(TransferSettingActivity transferSettingActivity, JSONObject data) {
        transferSettingActivity.applyServerData(data);
    }

    public static void onCheckClick(TransferSettingActivity transferSettingActivity) {
        transferSettingActivity.confirmCheckChange();
    }

    public static void applyEditMode(TransferSettingActivity transferSettingActivity, boolean edit) {
        transferSettingActivity.setEditMode(edit);
    }

    private void onSubmitClick(View v) {
        submitForm();
    }

    private void onTitleOneClick(View v) {
        
        showInfoDialog(ResUtils.getString(R.string.transfer_setting_item_title_1),
                ResUtils.getString(R.string.transfer_setting_item_desc_1));

    }

    private void onTitleTwoClick(View v) {

        showInfoDialog(ResUtils.getString(R.string.transfer_setting_item_title_2),
                ResUtils.getString(R.string.transfer_setting_item_desc_2));

    }

    public static void refreshSummary(TransferSettingActivity transferSettingActivity) {
        transferSettingActivity.refreshSummaryTexts();
    }

    private void onTitleThreeClick(View v) {

        showInfoDialog(ResUtils.getString(R.string.transfer_setting_item_title_3),
                ResUtils.getString(R.string.transfer_setting_item_desc_3));

    }

    /**
     * Builds a one-button tip dialog on whichever activity ActivityStack reports as topmost, not
     * necessarily this one. If none is reported nothing is shown, and the last dialog built is
     * kept in dialog.
     */
    public final void showInfoDialog(String title, String content) {

        late.TipDialog.Builder builder =
                new late.TipDialog.Builder();

        builder.setTitle(title);

        builder.setMessage(content);

        builder.setButtonText(ResUtils.getString(R.string.btn_know));

        point.BaseActivity targetActivity =
                (point.BaseActivity) util.ActivityStack.getInstance().getTopActivity();

        if (targetActivity != null) {

            dialog = builder.create(targetActivity);

            dialog.show();

        }
    }

    /**
     * Both modes start from the same intent extra, which defaults to 0 when it is absent; a null
     * intent leaves them at their field default of 0.
     */
    @Override
    public void parseIntent() {

        if (getIntent() != null) {

            currentMode = initialMode = getIntent().getIntExtra(newly.StringCipher.decode("", ""), 0);

        }

    }

    /**
     * True shows contentLayout2, uses the transfer_setting_btn label and hides the detail button.
     * False shows contentLayout1, uses transfer_setting_btn2 and shows the detail button. Whether
     * the button is enabled is left to updateSubmitButton.
     */
    public final void setEditMode(boolean b) {
        
        if (b) {
            editMode = true;
            contentLayout1.setVisibility(View.GONE);
            contentLayout2.setVisibility(View.VISIBLE);
            
            submitButton.setText(ResUtils.getString(R.string.transfer_setting_btn));
            titleBar.rightButton.setVisibility(View.GONE);

        } else {
            
            editMode = false;
            contentLayout1.setVisibility(View.VISIBLE);
            contentLayout2.setVisibility(View.GONE);
            
            submitButton.setText(ResUtils.getString(R.string.transfer_setting_btn2));
            titleBar.rightButton.setVisibility(View.VISIBLE);

        }

    }

    /**
     * When not in edit mode the button stays active, since a click there only opens the editor. In
     * edit mode it is disabled while any field is empty or nothing differs from the baseline. For
     * example, with currentMode 2 and unchanged text, unchecking checkSecond makes (currentMode ==
     * 2) differ from its state, so the button is enabled.
     */
    public final void updateSubmitButton() {

        if (!editMode) {

            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);

            return;

        }

        String valueOneText = valueOne.getText().toString();
        String valueTwoText = valueTwo.getText().toString();
        String valueThreeText = valueThree.getText().toString();

        if (TextUtils.isEmpty(valueOneText)
                || TextUtils.isEmpty(valueTwoText) || TextUtils.isEmpty(valueThreeText)) {

            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);

            return;

        }

        
        if (savedValueOne.equals(valueOneText)
                && savedValueTwo.equals(valueTwoText)
                && savedValueThree.equals(valueThreeText)
                && ((currentMode == 2) == checkSecond.isChecked())) { // nothing changed

        
            submitButton.setClickable(false);

            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);

            return;
        }

        submitButton.setClickable(true);
        submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);

    }

    /**
     * On success the result is cast to JSONObject and passed to applyServerData through
     * loadServerData. On failure the error layout is shown and the animation hidden, and
     * errorClick can then retry.
     */
    public final void loadData() {

        model.loadSetting(context, new RequestCallback() {

            @Override
            public void onSuccess(Object result) {
                loadServerData(TransferSettingActivity.this, (JSONObject) result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                
                if (errorLayout != null) {

                    errorLayout.setVisibility(View.VISIBLE);

                }

                if (animLayout != null) {

                    animLayout.setVisibility(View.GONE);

                }

            }
        });

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_transfer_setting;

    }

    /**
     * The back key is consumed so the screen closes through finishWithResult and the caller gets
     * the mode result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finishWithResult();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
