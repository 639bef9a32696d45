/*
 * Runs a phone-number screen that sends a verification code and then checks the typed code against
 * the server. Sending goes through one of two channels: the presenter's sendVerificationCode or
 * AccountService.sendResetCode. When code login is enabled and no login record exists, an account
 * check runs first to pick the channel. codeType records the channel, and the sign-in button
 * routes the check to the matching verifier. On success the phone, the returned value and codeType
 * are joined and handed to the registered listener. Both send paths share one countdown timer, and
 * the loading flag blocks clicks while a check is in flight.
 */
package original;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

import java.lang.ref.WeakReference;

public class ResetPhoneFragment extends dry.BaseFragment implements View.OnClickListener {

    /**
     * Selects the check path for the sign-in button: "1" uses the presenter's validateResetCaptcha,
     * anything else uses AccountService.verifyResetCode. It must match the channel that sent the
     * code. It stays "0" until a send picks a path.
     */
    public String codeType = "0";
    /**
     * Created lazily by the first successful send and reused by later sends on either channel.
     * onDestroyView nulls it, so a recreated view gets a timer bound to its new label.
     */
    public CodeCountDownTimer countDownTimer = null;
    public TextView signInButton;
    public ProgressBar progressBar;
    public NHJYBoldEditText phoneInput;
    public View phoneLayout;
    public NHJYBoldEditText codeInput;
    public View codeLayout;
    public TextView sendCodeText;
    /**
     * True from showLoadingState until restoreButton runs in a check callback. The send paths do
     * not set it, because they use the activity's loading indicator instead.
     */
    public boolean loading = false;
    /**
     * Null until initData runs. sendMessage and submitReset dereference it, so initData must come
     * before any click reaches them.
     */
    public dry.AccountApi presenter;
    /**
     * May be null, in which case forwardResult builds the result string and drops it.
     */
    public dry.ResultCallback listener;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_reset;
    }

    @Override
    public void initView() {
        signInButton = view.findViewById(R.id.sign_in_button);
        progressBar = view.findViewById(R.id.sign_in_progress);
        phoneInput = view.findViewById(R.id.login_phone);
        codeInput = view.findViewById(R.id.login_code);
        sendCodeText = view.findViewById(R.id.tv_code_text);
        phoneLayout = view.findViewById(R.id.login_phone_layout);
        codeLayout = view.findViewById(R.id.login_code_layout);
        signInButton.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        // The handler turns field events into UI state. 100302 re-runs updateSignInButton so the
        // button follows the text, and 100303/100304 toggle the layout's selected look.
        collapse.EditTextHelper.bindClearButton(phoneInput, R.id.login_phone_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSignInButton();
                        break;
                    case 100303:
                        phoneLayout.setSelected(true);
                        break;
                    case 100304:
                        phoneLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSignInButton();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Sets the button's starting state before any text event arrives. With both fields empty
        // it is unclickable and uses the "untext" background.
        updateSignInButton();
    }

    @Override
    public void onClick(View view) {
        // The loading check comes before the rapid-call guard, so clicks are ignored entirely
        // while a check is running.
        if (loading) {
            return;
        }
        if (naturally.CommonUtil.isRapidCall()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_code_text) {
            if (!naturally.CommonUtil.isNetworkAvailable(activity)) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_no_network_error2));
                return;
            }
            if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_input_phone_tips));
                return;
            }
            // Picks how to send. If code login is on and there is no login record, the account
            // check decides the channel. Otherwise the presenter channel is used directly with
            // codeType "1".
            if (highly.AppConfig.getInstance().isCodeLoginEnabled() && !util.UserPreferences.getInstance().hasLoginRecord()) {
                checkAccountThenSend();
            } else {
                codeType = "1";
                sendMessage();
            }
        } else if (id == R.id.sign_in_button) {
            if (!naturally.CommonUtil.isNetworkAvailable(activity)) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_no_network_error2));
                return;
            }
            // Neither field is checked for emptiness here. The button is only clickable when
            // updateSignInButton found both filled.
            activity.hideKeyboard(signInButton.getWindowToken());
            if (codeType.equals("1")) {
                submitReset();
            } else {
                verifyCode();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from touching a destroyed view. Nulling makes the next send build
        // a timer around the recreated sendCodeText, since the old one holds the previous label.
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
            countDownTimer = null;
        }
    }

    /**
     * Sends through the AccountService channel. It is reached only from checkAccountThenSend,
     * which sets codeType to "0" first. A success starts the 60-second countdown, and a failure
     * only shows the server message.
     */
    public final void sendResetCode() {
        String phone = phoneInput.getText().toString();
        highly.AccountService.getInstance().sendResetCode(activity, phone, new highly.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String message) {
                activity.showTip(message);
                activity.hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // Skips all UI work when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    activity.hideLoading();
                    activity.showTip("验证码发送成功！");
                    // The timer is created and started on the UI thread, so its ticks and the
                    // label updates it makes happen on the main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (countDownTimer == null) {
                                // 60000 ms total with 1000 ms ticks gives roughly sixty label
                                // updates before onFinish re-enables the label.
                                countDownTimer = new CodeCountDownTimer(sendCodeText, 60000, 1000);
                            }
                            countDownTimer.start();
                        }
                    });
                }
            }
        });
    }

    /**
     * Inner class, so it uses the fragment's activity and getResources(). It holds the label only
     * through a WeakReference, so a released view ends the countdown instead of being kept alive.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        public WeakReference<TextView> viewRef;

        private final CharSequence initialText;

        public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(button);
            // Captured once at construction. Because the timer is reused, onFinish restores the
            // label text as it was when the timer was first created.
            initialText = button.getText();
        }

        @Override
        public void onFinish() {
            if (viewRef.get() == null) {
                cancelTimer();
                return;
            }
            viewRef.get().setText(initialText);
            // Makes the label clickable again so the user can request another code.
            viewRef.get().setClickable(true);
            viewRef.get().setTextColor(getResources().getColor(R.color.nhjy_color_white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stops counting once the host activity is finishing, so no label updates run during
            // teardown.
            if (activity.isFinishing()) {
                cancelTimer();
                return;
            }
            if (viewRef.get() == null) {
                cancelTimer();
                return;
            }
            // Keeps the label unclickable for the whole countdown, which prevents a second send
            // while the first code is still valid.
            viewRef.get().setClickable(false);
            // Integer division gives whole seconds. For example, 45300 ms left shows "45" followed
            // by the resource suffix.
            viewRef.get().setText(millisUntilFinished / 1000 + NHJYApp.getResString(R.string.nhjy_get_code_s));
            viewRef.get().setTextColor(getResources().getColor(R.color.nhjy_color_white));
        }

        /**
         * cancel() stops further ticks without calling onFinish. After it the label keeps its last
         * countdown text and clickable state.
         */
        public void cancelTimer() {
            this.cancel();
        }
    }

    /**
     * Stops the countdown and reports the check result. For example, phone "5551234", returned
     * data "abc" and codeType "1" give "5551234#abc#1".
     */
    public final void forwardResult(String code) {
        String phone = phoneInput.getText().toString();
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
        }
        // 结果格式：手机号#验证结果#类型
        String result = phone + "#" + code + "#" + codeType;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Checks the code through AccountService for codes sent on the "0" channel. showLoadingState
     * locks clicks until a callback calls restoreButton.
     */
    public final void verifyCode() {
        String phone = phoneInput.getText().toString();
        String verifyCode = codeInput.getText().toString();
        showLoadingState();
        highly.AccountService.getInstance().verifyResetCode(activity, phone, verifyCode, new highly.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String message) {
                restoreButton();
                activity.showTip(message);
            }

            @Override
            public void onSuccess(Object data) {
                // The button is restored before forwarding, so it is usable again even if the cast
                // below fails.
                restoreButton();
                // A non-String result throws ClassCastException, which is caught and printed, and
                // nothing is forwarded. A null result casts fine and becomes "null" in the joined
                // string.
                try {
                    forwardResult((String) data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends through the presenter channel. The activity loading indicator is shown here and hidden
     * in both callbacks. A success starts the same shared countdown as sendResetCode.
     */
    public final void sendMessage() {
        String phone = phoneInput.getText().toString();
        activity.showLoading();
        presenter.sendVerificationCode(getActivity(), phone, 1, new highly.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String message) {
                activity.showTip(message);
                activity.hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                if (getActivity() != null) {
                    activity.hideLoading();
                    activity.showTip("验证码发送成功！");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (countDownTimer == null) {
                                countDownTimer = new CodeCountDownTimer(sendCodeText, 60000, 1000);
                            }
                            countDownTimer.start();
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks codes sent on the "1" channel through the presenter. It follows the same loading,
     * restore and forward sequence as verifyCode.
     */
    public final void submitReset() {
        String phone = phoneInput.getText().toString();
        String verifyCode = codeInput.getText().toString();
        showLoadingState();
        presenter.validateResetCaptcha(activity, phone, verifyCode, new highly.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String message) {
                restoreButton();
                activity.showTip(message);
            }

            @Override
            public void onSuccess(Object data) {
                restoreButton();
                try {
                    forwardResult((String) data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called at startup and on every text-change message from either field. It makes the button
     * clickable only when both phone and code are non-empty, so onClick can rely on that.
     */
    public final void updateSignInButton() {
        String phone = phoneInput.getText().toString();
        String verifyCode = codeInput.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        }
    }

    /**
     * Clears the button text so only the progress bar shows. restoreButton later sets the "next"
     * string resource, not whatever text was there before.
     */
    public void showLoadingState() {
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
        loading = true;
    }

    public void restoreButton() {
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(NHJYApp.getResString(R.string.nhjy_btn_next));
        loading = false;
    }

    /**
     * Runs the "reset" account check, and its result picks the channel. onSuccess uses the
     * presenter with codeType "1". onSkip and any other error fall back to AccountService with
     * codeType "0". Error codes 10056 and 10057 only show the message, and no code is sent.
     */
    public final void checkAccountThenSend() {
        String phone = phoneInput.getText().toString();
        highly.AccountService.getInstance().requestCode(activity, phone, "reset", true, new highly.AccountService.CodeCallback() {
            @Override
            public void onError(String errorCode, String message) {
                // Set to "0" even when no code is sent, so a later sign-in routes to
                // verifyResetCode.
                codeType = "0";
                if (errorCode.equals("10056") || errorCode.equals("10057")) {
                    activity.showTip(message);
                } else {
                    sendResetCode();
                }
            }

            @Override
            public void onSkip() {
                codeType = "0";
                sendResetCode();
            }

            @Override
            public void onSuccess() {
                codeType = "1";
                sendMessage();
            }
        });
    }

    @Override
    public void initData() {
        // Creates the presenter that the send and submit paths depend on.
        presenter = new dry.AccountApi();
    }

    /**
     * Results reach only the listener set before a check succeeds. Passing null silences them.
     */
    public void setCallback(dry.ResultCallback listener) {
        this.listener = listener;
    }

}
