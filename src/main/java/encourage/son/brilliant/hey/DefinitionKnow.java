/*
 * Login by phone number and SMS code. Watchers on the phone and code fields post Handler messages
 * that refresh the button states and highlight the active field layout. Requesting a code runs
 * checkPhone, then requestCode (which checks the mobile number first only when already logged in),
 * then sendMessage. sendMessage shows a captcha, calls sendCode, and on success starts a 60-second
 * countdown on the code button. Signing in runs checkPhone, then login, then notifyListener, which
 * hands the listener a string built from the phone number and the server result.
 */
package encourage.son.brilliant.hey;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.LoadingDialog;

import hyh.ph.bn.R;

import infection.AccountApi;

import java.lang.ref.WeakReference;

import monitor.BaseFragment;

import veteran.journalist.sign.politics.BoldEditText;

import highly.AppCache;
import highly.OnSubmitListener;
import highly.RequestCallback;

import village.CaptchaHelper;

import valley.ClearEditTextWatcher;

import composition.Network;

import rarely.CommonDialog;

import recognize.Utils;

import suffer.ResUtils;

import newly.Strings;

/**
 * 根据手机号登录界面
 */
public class DefinitionKnow extends BaseFragment implements View.OnClickListener {

    /**
     * 整个用户名段的布局
     */
    public View usernameLayout;
    public View codeLayout;
    public BoldEditText codeEdit;
    public TextView tvCodeText;

    /**
     * 登录输入框
     */
    public BoldEditText accountEdit;

    /**
     * 登录按钮
     */
    public TextView signInButton;
    /**
     * 登录按钮旋转菊花
     */
    public ProgressBar signInProgress;

    public OnSubmitListener submitListener;
    public AccountApi accountApi;
    public CaptchaHelper captchaHelper;
    public boolean clickLocked = false;
    /**
     * Created lazily on the first successful send and reused afterwards. onDestroy cancels it and
     * sets it to null.
     */
    public CodeCountDownTimer codeTimer = null;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_forgetpwd;
    }

    @Override
    public void initPresenter() {
        // accountApi serves sendMessage and login. requestCode creates its own AccountApi for the
        // mobile check.
        accountApi = new AccountApi();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews() {
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);
        accountEdit = (BoldEditText) rootView.findViewById(R.id.loginnameEditText);
        codeEdit = (BoldEditText) rootView.findViewById(R.id.login_code);
        tvCodeText = (TextView) rootView.findViewById(R.id.tv_code_text);
        usernameLayout = rootView.findViewById(R.id.username_layout);
        codeLayout = rootView.findViewById(R.id.login_code_layout);

        signInButton.setOnClickListener(this);
        tvCodeText.setOnClickListener(this);
        // On message 100302 from the phone watcher, both the login button and the code button are
        // refreshed, because the code button depends only on the phone field. Messages 100303 and
        // 100304 toggle the selected state of the phone layout.
        ClearEditTextWatcher.create(accountEdit, R.id.username_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateLoginButtonState();
                        updateCodeButton();
                        break;
                    case 100303:
                        usernameLayout.setSelected(true);
                        break;
                    case 100304:
                        usernameLayout.setSelected(false);
                        break;
                }
            }
        });

        // On 100303 from the code watcher, checkPhone also runs, so an invalid phone number
        // produces its toast as soon as that message arrives.
        ClearEditTextWatcher.create(codeEdit, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateLoginButtonState();
                        break;
                    case 100303: {
                        codeLayout.setSelected(true);
                        checkPhone();
                        break;
                    }
                    case 100304: {
                        codeLayout.setSelected(false);
                        break;
                    }
                }
            }
        });
        // Both fields start empty, so this first call leaves the login button disabled.
        updateLoginButtonState();
    }


    public void setSubmitListener(OnSubmitListener listener) {
        submitListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (clickLocked) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_code_text) {//点击发送验证码
            if (!checkPhone()) return;
            requestCode();
        } else if (id == R.id.sign_in_button) {
            if (!checkPhone()) return;
            login();
        }
    }

    /**
     * 更新登录按钮状态
     */
    public final void updateLoginButtonState() {
        String username = accountEdit.getText().toString();
        String pass = codeEdit.getText().toString();
        // The text is not trimmed here, so a field holding only spaces counts as filled.
        // updateCodeButton does trim.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pass)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public final void updateCodeButton() {
        String username = accountEdit.getText().toString().trim();
        // After trimming, the text must be exactly 11 characters. Ten digits grey out the button
        // and make it unclickable.
        if (username.length() == 11) {
            tvCodeText.setClickable(true);
            tvCodeText.setTextColor(getResources().getColor(R.color.color_k));
        } else {
            tvCodeText.setTextColor(getResources().getColor(R.color.color_h));
            tvCodeText.setClickable(false);
        }
    }

    /**
     * 图形验证码
     */
    public final void sendMessage() {
        final String mobile = accountEdit.getText().toString();
        captchaHelper = new CaptchaHelper(getActivity(), ResUtils.getString(R.string.captcha_key), new CaptchaHelper.Listener() {
            @Override
            public void onVerify(String validate) {
                LoadingDialog.show(getActivity());
                accountApi.sendCode(getActivity(), mobile, validate, new RequestCallback() {

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The null check skips the dialog, toast and timer if the fragment was
                        // detached while the request was in flight.
                        if (getActivity() != null) {
                            LoadingDialog.dismiss();
                            showToast(Strings.decode("",""));
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The timer is built once. start() on an existing
                                    // CountDownTimer restarts it from the full 60 seconds with
                                    // 1-second ticks.
                                    if (codeTimer == null) {
                                        codeTimer = new CodeCountDownTimer(tvCodeText, 60 * 1000, 1000);
                                    }
                                    codeTimer.start();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling before clearing the field stops further ticks from touching views after the
        // fragment is gone. The captcha helper is released as well.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (captchaHelper != null) {
            captchaHelper.release();
        }
    }

    /**
     * 输入手机号码获取验证码
     */
    public final void requestCode() {
        // The steps run in this order: fast-click guard, network check, then the login-state
        // branch. A user who is not logged in goes straight to the captcha. A logged-in user's
        // number is checked first. A failure with either of two specific codes shows the server
        // message and stops; any other failure, or success, continues to the captcha.
        String mobile = accountEdit.getText().toString();
        if (Utils.isFastClick()) {
            return;
        }
        //没有网络的情况下不调用发送短信
        if (!Network.isConnected()) {
            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (!AppCache.getInstance().isLoggedIn()) {
            sendMessage();
            return;
        }
        LoadingDialog.show(getActivity());

        new AccountApi().checkMobile(activity, mobile, Strings.decode("",""), new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                if (code.equals(Strings.decode("","")) || code.equals(Strings.decode("",""))) {
                    CommonDialog.showMessage(activity, msg);
                    return;
                }
                sendMessage();
            }

            @Override
            public void onSuccess(Object result) {
                LoadingDialog.dismiss();
                sendMessage();
            }
        });
    }


    /**
     * Empty input returns false without a toast. Any other input must be exactly 11 characters and
     * start with a decoded prefix. For example, "1234" shows the invalid-phone toast and returns
     * false.
     */
    public final boolean checkPhone() {
        String username = accountEdit.getText().toString().trim();
        if (username.length() == 0) {
            return false;
        } else if (username.length() > 0 && (username.length() != 11 || !username.startsWith(Strings.decode("","")))) {
            showToast(ResUtils.getString(R.string.login_title_forget_error_phone));
            return false;
        }
        return true;
    }

    /**
     * No loading dialog is shown here, and failure only shows the server message. If result is not
     * a String, the cast throws inside the try and the listener is not called.
     */
    public final void login() {
        String username = accountEdit.getText().toString();
        String code = codeEdit.getText().toString();
        accountApi.login(getActivity(), username, code, new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    notifyListener((String) result);
                } catch (Exception e) {
                }
            }

        });

    }

    /**
     * Cancelling skips onFinish, so the code button keeps its last countdown text and stays
     * unclickable. The listener receives the phone number, a decoded separator and the result,
     * joined in that order.
     */
    public final void notifyListener(String code) {
        String username = accountEdit.getText().toString();
        if (codeTimer != null) {
            codeTimer.cancelTimer();
        }
        String name = username + Strings.decode("","") + code;
        if (submitListener != null) {
            submitListener.onSubmit(name);
        }

    }


    /**
     * Holds the button weakly so a pending timer does not keep it alive. Each tick disables the
     * button and shows the whole seconds left: 59500 ms remaining shows 59 followed by the suffix
     * string.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        public WeakReference<TextView> textView;

        public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The timer stops itself once the fragment has no activity or the view has been
            // collected.
            if (getActivity() == null) {
                cancelTimer();
                return;
            }
            if (textView.get() == null) {
                cancelTimer();
                return;
            }
            textView.get().setClickable(false);
            textView.get().setText((millisUntilFinished / 1000) + ResUtils.getString(R.string.get_code_s));
            textView.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        @Override
        public void onFinish() {
            if (textView.get() == null) {
                cancelTimer();
                return;
            }

            // isAdded guards getResources(), which throws on a fragment that is no longer
            // attached. When the fragment is detached, the button keeps its countdown state.
            if (isAdded()) {
                textView.get().setText(ResUtils.getString(R.string.restart_get_code));
                textView.get().setClickable(true);
                textView.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
            }
        }

        public void cancelTimer() {
            cancel();
        }


    }

}
