/*
 * Screen that sends a code to an email address and then submits the address with that code through
 * userApi.bindEmail. As the user types, the address is split at a decoded separator and
 * SuggestAdapter filters completions into a list under the field. A valid address enables the
 * get-code button. Tapping it may first show a confirmation dialog for unlisted domains, then a
 * captcha, and on success starts a 60-second countdown on the button. Submitting sets the email
 * state to 2 in UserSession and AppConfig, returns result 10 and finishes; button states are
 * recomputed by the watcher handlers set up in initListener.
 */
package app.main.ui.kyc;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.SuggestAdapter;

import point.BaseActivity;

import village.CaptchaDialog;

import recognize.ClickHelper;

import highly.RequestCallback;
import common.TipsDialog;

import veteran.journalist.sign.politics.BoldEditText;
import dramatically.publication.ability.carbon.FullHeightListView;

import valley.ClearEditTextWatcher;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import score.DeviceIdHelper;

import listener.OnViewClickListener;

import composition.NetworkUtils;

import highly.AppConfig;

import highly.UserSession;

import strings.StringDecoder;

import toast.ToastUtils;

import suffer.ResUtils;

import validate.ValidateUtils;

public class KycEmailActivity extends BaseActivity {

    public TextView signInButton;
    public ProgressBar signInProgress;
    public BoldEditText emailInput;
    public BoldEditText codeInput;
    public TextView emailHint;
    public SuggestAdapter<String> emailAdapter;
    public TipsDialog dialog;

    public View emailLayout;
    public View codeLayout;
    public FullHeightListView suggestionList;
    public TextView getCodeButton;
    /**
     * Stays null until the first code is sent successfully; it is then reused for later sends and
     * cancelled in onDestroy.
     */
    public GetCodeTimer countDownTimer = null;
    public View animLayout;
    public View emailEditLayout;
    /**
     * Address passed in through the intent; updateSuggestions clears it the first time it runs
     * with it set.
     */
    public String presetEmail = "";

    /**
     * Undoes showSigningIn after a failed submit. Only signInButton is null-checked, so
     * signInProgress must have been bound by initView as well.
     */
    public void resetSignInButton() {
        if (null != signInButton) {
            signInButton.setClickable(true);
            signInProgress.setVisibility(View.INVISIBLE);
            signInButton.setText(ResUtils.getString(R.string.btn_submit));
        }
    }

    /**
     * Returns true only for a valid address whose part after the separator is contained in some
     * entry of email_sub_list2. For example, the suffix "abc" matches an entry "abc.xyz", so a
     * partial suffix also counts. onClick uses a false result to ask for confirmation before
     * sending a code.
     */
    public final boolean hasKnownEmailDomain() {
        String mail = emailInput.getText().toString().trim();
        if (mail.length() > 0 && ValidateUtils.isEmail(mail)) {
            String[] stringArray = getResources().getStringArray(R.array.email_sub_list2);
            String emailSub = "";
            if (mail.contains(StringDecoder.decode("", ""))) {
                emailSub = mail.substring(mail.indexOf(StringDecoder.decode("", "")) + 1);
            }
            for (int i = 0; i < stringArray.length; i++) {
                if (stringArray[i].contains(emailSub)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Submit is enabled only when both fields are non-empty; the code's format is not checked
     * here. Untrimmed text is used, so spaces alone count as input.
     */
    public final void updateSignInButton() {
        String mail = emailInput.getText().toString();
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(mail) || TextUtils.isEmpty(code)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    /**
     * The get-code button follows the trimmed address: clickable with color_k when it is a valid
     * email, otherwise greyed with color_h. While a countdown runs, GetCodeTimer.onTick sets it
     * unclickable again on every tick.
     */
    public final void updateGetCodeButton() {
        String mail = emailInput.getText().toString().trim();
        if (mail.length() > 0 && ValidateUtils.isEmail(mail)) {
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(getResources().getColor(R.color.color_k));
        } else {
            getCodeButton.setTextColor(getResources().getColor(R.color.color_h));
            getCodeButton.setClickable(false);
        }
    }

    @Override
    public void initData() {
        // Setting the text may fire the email watcher's text-changed message, which is why
        // updateSuggestions skips the list once while presetEmail is set.
        if (!TextUtils.isEmpty(presetEmail)) {
            emailInput.setText(presetEmail);
        }
    }

    /**
     * Shown when the domain is not in the known list. The first button dismisses and goes on to
     * request a code anyway; the second only dismisses.
     */
    public final void showEmailTipsDialog() {
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_comfirm);
        builder.setTitle(ResUtils.getString(R.string.dialog_title_tips1));
        builder.setMessage(ResUtils.getString(R.string.kyc_userinfo_email_tips));
        builder.setFirstButtonText(ResUtils.getString(R.string.kyc_userinfo_btn1));
        builder.setSecondButtonText(ResUtils.getString(R.string.kyc_userinfo_btn2));
        dialog = builder.create(this);
        dialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(int id) {
                if (id == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    requestVerificationCode();
                } else if (id == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Blocks repeat submits and swaps the label for the progress bar until resetSignInButton or
     * finish.
     */
    public void showSigningIn() {
        this.signInButton.setClickable(false);
        this.signInProgress.setVisibility(View.VISIBLE);
        this.signInButton.setText("");
    }

    @Override
    public void initListener() {

        // The back button hides the keyboard after calling finish, since the activity is still
        // alive until the framework destroys it.
        titleBar.setDividerView(false);
        titleBar.setAppTitle(R.string.kyc_userinfo_title_email);
        titleBar.setBtnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                    DeviceIdHelper.hideKeyboard(KycEmailActivity.this, emailInput);
                }
            }
        });
        ClearEditTextWatcher.create(emailInput, R.id.login_email_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // text changed
                    case 100302:
                        // Any edit to the address recomputes both buttons and the suggestion list.
                        updateSignInButton();
                        updateGetCodeButton();//根据EmailText修改GetButton
                        updateSuggestions();
                        break;
                    // focus gained
                    case 100303:
                        emailLayout.setSelected(true);
                        updateSuggestions();
                        break;
                    // focus lost
                    case 100304:
                        emailLayout.setSelected(false);
                        hideSuggestions();
                        break;
                }
            }

        });
        ClearEditTextWatcher.create(codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // text changed
                    case 100302:
                        updateSignInButton();
                        break;
                    // focus gained
                    case 100303:
                        codeLayout.setSelected(true);
                        // Moving into the code field warns at once if the typed address is
                        // malformed.
                        checkEmailFormat();
                        break;
                    // focus lost
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }

        });

        // Sets the initial disabled state before any text event arrives.
        updateSignInButton();
        // Must run before the first email text or focus event, because updateSuggestions reads
        // emailAdapter.selected without a null check.
        showListView();

    }

    /**
     * Also clears the adapter's selected flag, so the next edit after a pick, tap or focus loss
     * can show suggestions again.
     */
    public final void hideSuggestions() {
        if (this.suggestionList != null && this.emailAdapter != null) {
            this.suggestionList.setVisibility(View.GONE);
            this.emailAdapter.selected = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within ClickHelper's window are dropped, so one tap cannot send two codes
        // or two submits.
        if (ClickHelper.isFastClick())
            return;
        int id = view.getId();
        if (id == R.id.email_edit_layout) {
            hideSuggestions();
        } else if (id == R.id.tv_code_text) {
            // An empty address passes checkEmailFormat, but the button is then unclickable through
            // updateGetCodeButton.
            if (!checkEmailFormat()) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                showToast(ResUtils.getString(R.string.no_network_error2));
                return;
            }
            if (!hasKnownEmailDomain()) {
                showEmailTipsDialog();
            } else {
                requestVerificationCode();
            }
        } else if (id == R.id.sign_in_button) {
            if (!NetworkUtils.isConnected()) {
                showToast(ResUtils.getString(R.string.no_network_error2));
                return;
            }
            // Clears any earlier hint before the new submit.
            emailHint.setText("");
            submitEmail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks and finish from touching the button after the screen is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancelTimer();
            this.countDownTimer = null;
        }
    }

    public final void requestVerificationCode() {
        // The address is read before the captcha opens, so edits made while it is shown do not
        // change the address that is sent.
        final String emailText = emailInput.getText().toString();
        if (!NetworkUtils.isConnected()) {
            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }

        // The network is checked again because the tips-dialog path reaches here later than
        // onClick's check. The token from a passed captcha is sent with the address to
        // sendEmailCode.
        new CaptchaDialog(this, ResUtils.getString(R.string.captcha_key), new CaptchaDialog.OnVerifyListener() {
            @Override
            public void onVerified(final String code) {

                userApi.sendEmailCode(emailText, code, new RequestCallback() {

                    @Override
                    public void onSuccess(Object resultData) {
                        showToast(StringDecoder.decode("", ""));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // One timer is created per activity; calling start() on it again
                                // restarts the full 60000 ms countdown with 1000 ms ticks.
                                if (countDownTimer == null) {
                                    countDownTimer = new GetCodeTimer(getCodeButton, 60 * 1000, 1000);
                                }
                                countDownTimer.start();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        showToast(message);
                    }
                });


            }
        });

    }

    /**
     * Both values are trimmed before sending, unlike the checks in updateSignInButton. On failure
     * the button is restored and the server message is shown.
     */
    public final void submitEmail() {
        showSigningIn();
        String email = emailInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        userApi.bindEmail(email, code, new RequestCallback() {
            @Override
            public void onSuccess(Object resultData) {
                ToastUtils.show(context, StringDecoder.decode("", ""));
                DeviceIdHelper.hideKeyboard(KycEmailActivity.this, emailInput);
                // The state is kept both in memory and in AppConfig under a decoded key, so it
                // outlasts this process.
                UserSession.emailState = 2;
                AppConfig.getInstance().putInt(StringDecoder.decode("", ""), 2);
                // The caller gets result code 10 to tell a successful submit from a plain back
                // press.
                setResult(10);
                finish();

            }

            @Override
            public void onFailure(String code, String msg) {
                resetSignInButton();
                ToastUtils.show(context, msg);
            }
        });
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        // Presets the address from an intent extra; a missing extra gives null, which
        // TextUtils.isEmpty treats as empty.
        presetEmail = getIntent().getStringExtra(StringDecoder.decode("", ""));
        emailInput = (BoldEditText) findViewById(R.id.login_email);
        emailLayout = findViewById(R.id.login_email_layout);
        signInButton = (TextView) findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) findViewById(R.id.sign_in_progress);
        emailEditLayout = findViewById(R.id.email_edit_layout);
        codeLayout = findViewById(R.id.login_code_layout);
        emailHint = (TextView) findViewById(R.id.login_email_hint);
        suggestionList = (FullHeightListView) findViewById(R.id.list_view);
        codeInput = (BoldEditText) findViewById(R.id.login_code);
        getCodeButton = (TextView) findViewById(R.id.tv_code_text);
        animLayout = findViewById(R.id.animLayout);
        // The suggestion list starts hidden and is shown only when filter finds matches.
        suggestionList.setVisibility(View.GONE);

        signInButton.setOnClickListener(this);
        emailEditLayout.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

        emailInput.setTextFilter();
        codeInput.setTextFilter();
    }

    /**
     * Creates the adapter that updateSuggestions and hideSuggestions depend on. Picking an item
     * sets selected first, so the text change that follows does not reopen the list.
     */
    public final void showListView() {
        setLoadingState(false);
        this.emailAdapter = new SuggestAdapter<>(KycEmailActivity.this, R.layout.list_item_email_item);
        suggestionList.setAdapter(emailAdapter);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != emailAdapter) {
                    emailAdapter.selected = true;
                    // The field becomes the adapter's stored prefix plus the chosen item, and the
                    // cursor moves to the end of the trimmed text.
                    emailInput.setText(emailAdapter.prefix + emailAdapter.getItem(position));
                    emailInput.setSelection(emailInput.getText().toString().trim().length());
                }
            }

        });
        suggestionList.setListViewHeightBasedOnChildren();
    }

    /**
     * Shows a toast and returns false only for non-empty text that is not an email; empty text
     * returns true.
     */
    public final boolean checkEmailFormat() {
        String mail = emailInput.getText().toString().trim();
        if (mail.length() > 0 && !ValidateUtils.isEmail(mail)) {
            showToast(ResUtils.getString(R.string.email_veri));
            return false;
        }
        return true;
    }

    /**
     * Hides the list when the field is empty, right after a pick, or on the one call where
     * presetEmail is still set; that call also clears presetEmail. Otherwise the text is split at
     * the first separator: with it, prefix is the text before it and suffix the text after;
     * without it, prefix is the whole text and suffix is empty. The list shows only if filter
     * reports at least one match.
     */
    public final void updateSuggestions() {
        String suffix = "";
        String mail = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(mail) || emailAdapter.selected || !TextUtils.isEmpty(presetEmail)) {
            presetEmail = "";
            hideSuggestions();
            return;
        }

        String preFix = mail;
        if (mail.contains(StringDecoder.decode("", ""))) {
            suffix = mail.substring(mail.indexOf(StringDecoder.decode("", "")) + 1);
            preFix = mail.substring(0, mail.indexOf(StringDecoder.decode("", "")));
        }
        if (suggestionList != null && emailAdapter != null) {
            if (emailAdapter.filter(preFix, suffix) > 0) {
                suggestionList.setVisibility(View.VISIBLE);
            } else {
                suggestionList.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo_email;
    }

    public class GetCodeTimer extends CountDownTimer {
        /**
         * A weak reference, so a running timer does not keep the button alive; ticks cancel the
         * timer once it is cleared.
         */
        public WeakReference<TextView> textViewRef;


        public GetCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textViewRef = new WeakReference<>(view);
        }

        @Override
        public void onFinish() {
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }
            // At the end the button is made clickable again with a restart label and color_k.
            textViewRef.get().setText(ResUtils.getString(R.string.restart_get_code));
            textViewRef.get().setClickable(true);
            textViewRef.get().setTextColor(getResources().getColor(R.color.color_k));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }
            textViewRef.get().setClickable(false);
            // Whole seconds left are shown by integer division, so 59500 ms shows 59.
            textViewRef.get().setText(millisUntilFinished / 1000 + ResUtils.getString(R.string.get_code_s));
            textViewRef.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        public void cancelTimer() {
            cancel();
        }
    }


}
