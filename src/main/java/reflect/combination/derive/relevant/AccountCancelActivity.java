/*
 * Screen for cancelling the account with a verification code. Tapping the code text opens a
 * captcha dialog; passing it asks the presenter to send a code and starts a 60-second countdown on
 * that text. The sign-in button sends the typed code to the presenter's cancelAccount. On success
 * it shows a result dialog whose positive button clears the stored login and may route to login.
 * The loading flag blocks clicks while a cancel request is pending, and onDestroy cancels the
 * timer and releases the captcha dialog.
 */
package reflect.combination.derive.relevant;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import highly.AppConfig;
import highly.RequestCallback;
import highly.UserManager;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import suffer.ResUtils;

import veteran.journalist.sign.politics.BoldEditText;

public class AccountCancelActivity extends point.BaseActivity {
    public View codeLayout;
    public TextView signInButton;
    public TextView codeText;
    public BoldEditText codeInput;
    public ProgressBar progressBar;
    public village.CaptchaDialog captchaDialog;
    public speech.ResultDialog successDialog;
    public ancient.AccountCancelPresenter presenter;
    /**
     * This is true between showLoading and hideLoading, and onClick ignores every tap while it is
     * set.
     */
    public boolean loading = false;

    /**
     * The timer is created lazily on the first successful code send and reused for later sends.
     * onDestroy clears it.
     */
    public CodeCountDown countDownTimer = null;

    @Override public void initView() {
        signInButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        codeInput = findViewById(R.id.login_code);
        codeText = findViewById(R.id.tv_code_text);
        codeLayout = findViewById(R.id.login_code_layout);
        signInButton.setOnClickListener(this);
        codeText.setOnClickListener(this);

        titleBar.setAppTitle(R.string.account_cancel_title);


        // The watcher reports through this Handler. 100302 re-evaluates the sign-in button for the
        // current text, and 100303 and 100304 set or clear the selected state of the code layout.
        valley.ClearEditTextWatcher.create(codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        refreshSignInButton(AccountCancelActivity.this);
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });

        // Sets the button background for the input as it is when the view is built.
        updateSignInButton();

        presenter = new ancient.AccountCancelPresenter(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override public void initData() {

    }

    @Override public void parseIntent() {
        getIntent();
    }

    public static void refreshSignInButton(AccountCancelActivity activity) {
        activity.updateSignInButton();
    }

    @Override

    public void onClick(View v) {
        // Rapid repeated taps are dropped first, then any tap while a cancel request is in flight.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        if (loading) {
            return;
        }

        int vId = v.getId();
        if (vId == R.id.tv_code_text) {
            requestCaptcha();
        } else if (vId == R.id.sign_in_button) {
            signIn();
        }
    }

    public final void signIn() {
        showLoading();

        // The code is sent as typed, even when empty, because updateSignInButton leaves the button
        // clickable either way.
        String code = codeInput.getText().toString();
        presenter.cancelAccount(this, code, new RequestCallback() {
            @Override public void onFailure(String errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast("" + errorMsg);
                }
                hideLoading();
            }

            // Loading is not hidden here; showSuccessDialog does it. If the result is not a
            // String, the cast throws, the exception is swallowed and no dialog is shown.
            @Override public void onSuccess(Object result) {
                try {
                    String memo = (String) result;
                    showSuccess(AccountCancelActivity.this, memo);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void showSuccessDialog(String memo) {
        // Stops the countdown so it no longer updates the code text behind the dialog.
        if (countDownTimer != null) {
            countDownTimer.cancelTimer(); // 销毁定时器
        }
        hideLoading();
        String text = ResUtils.getString(R.string.account_cancel_suc);
        successDialog = new speech.ResultDialog(this, R.mipmap.ef_account_suc, text, "");
        successDialog.setOnActionClickListener(new department.OnActionClickListener() {
            @Override public void onActionClick(int vId) {
                if (vId == R.id.action_btn_pos) {
                    successDialog.dismiss();
                    // Clearing token, userId and loggedIn, then saving the account with an empty
                    // second argument, logs the user out locally before the optional jump to the
                    // login page.
                    UserManager.getInstance().token = "";
                    UserManager.getInstance().userId = "";
                    UserManager.getInstance().loggedIn = false;
                    UserManager.getInstance().saveUserInfo(UserManager.getInstance().getAccount(), "");
                    if (AppConfig.getInstance().isLoginRequired()){
                        highly.PageRouter.startLogin(AccountCancelActivity.this, true, 9);
                    }
                }
            }
        });
        successDialog.setCancelable(false);

        successDialog.show();
    }

    public final void requestCaptcha() {
        // Checks connectivity first, so no captcha dialog opens while offline.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        String captchaKey = ResUtils.getString(R.string.captcha_key);
        captchaDialog = new village.CaptchaDialog(this, captchaKey, new village.CaptchaDialog.OnVerifyListener() {
            @Override
            public void onVerified(String captchaId) {
                department.LoadingHelper.show(AccountCancelActivity.this);
                // A code is requested only after the captcha passes, using the captchaId it
                // returned.
                presenter.sendVerifyCode(AccountCancelActivity.this, captchaId, new RequestCallback() {
                    @Override public void onFailure(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                        department.LoadingHelper.hide();
                    }

                    @Override public void onSuccess(Object result) {
                        department.LoadingHelper.hide();
                        showToast(newly.StringDecoder.decode("", ""));
                        // The timer is created and started through runOnUiThread because its ticks
                        // update codeText.
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                if (countDownTimer == null) {
                                    // 60 000 ms total with 1 000 ms ticks, so the label counts
                                    // down about once per second from 60.
                                    countDownTimer = new CodeCountDown(codeText, 60 * 1000, 1000);
                                }
                                // Calling start again on the existing timer restarts it from the
                                // full 60 seconds.
                                countDownTimer.start();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The button text is cleared while the progress bar shows; hideLoading restores it from
        // resources.
        signInButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(ResUtils.getString(R.string.account_cancel_btn1));
        loading = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels and drops the timer so its ticks stop touching views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancelTimer(); // 销毁定时器
            countDownTimer = null;
        }
        if (captchaDialog != null) {
            captchaDialog.release();
        }
    }

    /**
     * Both branches leave the button clickable; only the background changes depending on whether
     * the code field has text.
     */
    public final void updateSignInButton() {
        String code = codeInput.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public static void showSuccess(AccountCancelActivity activity, String memo) {
        activity.showSuccessDialog(memo);
    }

    /**
     * This inner class uses isFinishing and getResources from the enclosing activity and holds the
     * code TextView weakly.
     */
    public class CodeCountDown extends CountDownTimer {
        public WeakReference<TextView> textRef;

        public CodeCountDown(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textRef = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity is finishing, ticking stops and no further UI updates are
            // attempted.
            if (isFinishing()) {
                cancelTimer(); // 销毁定时器
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                cancelTimer(); // 销毁定时器
                return;
            }
            // 间隔毫秒后这个方法会被调用
            textView.setClickable(false);
            // For example, 42 500 ms left shows 42 by integer division, followed by the suffix
            // string.
            textView.setText(millisUntilFinished / 1000L + ResUtils.getString(R.string.get_code_s));
            // While counting, the text stays unclickable and greyed, which blocks requesting
            // another code.
            textView.setTextColor(getResources().getColor(R.color.color_c));
        }

        @Override
        public void onFinish() {
            // 倒计时结束后调用这个方法
            TextView textView = textRef.get();
            if (textView == null) {
                cancelTimer(); // 销毁定时器
                return;
            }
            // At the end the text switches to the retry label and becomes clickable again.
            textView.setText(ResUtils.getString(R.string.restart_get_code));
            textView.setClickable(true);
            textView.setTextColor(getResources().getColor(R.color.color_4D8CF5));
        }

        public void cancelTimer() {
            cancel(); // 取消定时器
        }
    }
}
