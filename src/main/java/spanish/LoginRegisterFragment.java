/*
 * Drives a phone-number registration form with fields for phone, SMS code, password and an
 * optional invite code. Getting a code runs a captcha check, then asks AccountApi to send the code
 * and starts a 60-second countdown on the get-code button. Submitting validates the phone, the
 * password and the agreement box before calling AccountApi.register. A successful registration
 * either swaps in a result panel or hands the returned value, phone and password to the caller's
 * callback and reports a login. Both click handlers share the submitting flag, and initModel must
 * have created loginModel before either request is made.
 */
package spanish;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.LoadingDialog;

import father.JetSelf;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import monitor.BaseFragment;

import android.widget.ImageView;

import veteran.journalist.sign.politics.BoldEditText;

public class LoginRegisterFragment extends BaseFragment implements View.OnClickListener {

    public BoldEditText phoneEdit;
    public BoldEditText codeEdit; // code
    public BoldEditText passwordEdit; // 密码

    public BoldEditText inviteCodeEdit;  //推荐码

    public ImageView passwordEyeButton; // 密码模式按钮
    public boolean passwordHidden = true; // 密码是否隐藏
    public TextView getCodeButton; // 获取验证码

    public View userInfoLayout;
    public View userInfoResultView;

    public View usernameLayout;
    public View codeLayout;
    public View passwordLayout;
    //绑定推荐码
    public View inviteCodeLayout;

    public CheckBox agreementCheckBox; //协议

    public TextView submitButton;
    public TextView titleHintView;

    public ProgressBar progressBar;

    /**
     * Set by showLoading and cleared by hideLoading; both click handlers return early while it is
     * true, so taps during a register request are ignored.
     */
    public boolean submitting = false;

    public infection.AccountApi loginModel;

    /**
     * Replaced on every code request; only the most recent one is destroyed in onDestroy.
     */
    public village.CaptchaHelper captchaHelper;

    /**
     * Receives registration results and the result panel's back action; every use checks it for
     * null.
     */
    public highly.RequestCallback callback;

    /**
     * Created on the first successful code send and reused afterwards; onDestroy cancels it and
     * clears it.
     */
    public CodeCountDownTimer countDownTimer = null;

    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        submitButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);
        phoneEdit = (BoldEditText) rootView.findViewById(R.id.loginnameEditText);
        codeEdit = (BoldEditText) rootView.findViewById(R.id.login_code);
        passwordEdit = (BoldEditText) rootView.findViewById(R.id.login_pass);
        passwordEyeButton = (ImageView) rootView.findViewById(R.id.login_pass_eye);
        usernameLayout = rootView.findViewById(R.id.username_layout);
        codeLayout = rootView.findViewById(R.id.login_code_layout);
        passwordLayout = rootView.findViewById(R.id.login_pass_layout);
        getCodeButton = (TextView) rootView.findViewById(R.id.tv_code_text);
        agreementCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox);
        userInfoLayout = rootView.findViewById(R.id.userinfo_layout);
        titleHintView = (TextView) rootView.findViewById(R.id.tv_register_title_hint);

        inviteCodeEdit = (BoldEditText) rootView.findViewById(R.id.invite_code);
        inviteCodeLayout = rootView.findViewById(R.id.invite_code_layout);

        getCodeButton.setOnClickListener(this);
        passwordEyeButton.setOnClickListener(this);

        //帐号输入框
        valley.ClearEditTextWatcher.create(phoneEdit, R.id.username_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Selecting the phone row validates the password, not the phone itself.
                    case 100303:
                        usernameLayout.setSelected(true);
                        LoginRegisterFragment.this.checkPassword();
                        break;
                    case 100304:
                        usernameLayout.setSelected(false);
                        break;
                    // Only the phone watcher also refreshes the get-code button, because that
                    // button's state depends on the phone length alone.
                    case 100302:
                        updateSubmitButton();
                        updateGetCodeButton();
                        break;
                }
            }
        });
        valley.ClearEditTextWatcher.create(codeEdit, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        codeLayout.setSelected(true);
                        // The password check runs only when the phone is valid, so at most one
                        // toast appears per selection.
                        if (!checkPhone()) {
                            return;
                        }
                        checkPassword();
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    case 100302:
                        updateSubmitButton();
                        break;
                }
            }
        });

        valley.ClearEditTextWatcher.create(passwordEdit, R.id.login_pass_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        passwordLayout.setSelected(true);
                        // Selecting the password row validates only the phone.
                        checkPhone();
                        break;
                    case 100304:
                        passwordLayout.setSelected(false);
                        break;
                    case 100302:
                        updateSubmitButton();
                        break;
                }
            }
        });
        // The invite code is optional: it mirrors the code row's validation, but
        // updateSubmitButton never tests it.
        valley.ClearEditTextWatcher.create(inviteCodeEdit, R.id.invite_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        inviteCodeLayout.setSelected(true);
                        if (!checkPhone()) {
                            return;
                        }
                        checkPassword();
                        break;
                    case 100304:
                        inviteCodeLayout.setSelected(false);
                        break;
                    case 100302:
                        updateSubmitButton();
                        break;
                }
            }
        });

        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreementCheckBox.setChecked(b);
                updateSubmitButton();
            }
        });

        String agreementText = suffer.ResUtils.getString(R.string.login_title_register_check1);
        SpannableString ss = new SpannableString(agreementText);
        // The clickable span covers the last six characters of the agreement string; for a
        // 20-character string that is indices 14 to 20. A string shorter than six characters would
        // give a negative start and make setSpan throw.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                highly.WebNavigator.open(context, "", suffer.ResUtils.getString(R.string.servise_policy), 2);
            }
        }, agreementText.length() - 6, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementCheckBox.setText(ss);
        // Without LinkMovementMethod the span would be drawn but would not receive clicks.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // The hint joins two string resources around a fragment from StringCodec and renders the
        // result as HTML.
        String s = suffer.ResUtils.getString(R.string.login_title_register_sub) + newly.StringCodec.decode("", "") + suffer.ResUtils.getString(R.string.login_title_register_sub_2);

        titleHintView.setText(Html.fromHtml(s));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: pending request, phone,
                // password, then the agreement box, which is required only while it is visible.
                if (submitting) {
                    return;
                }
                if (!checkPhone()) {
                    return;
                }
                if (!checkPassword()) {
                    return;
                }
                if (agreementCheckBox.getVisibility() == View.VISIBLE && !agreementCheckBox.isChecked()) {
                    showToast(suffer.ResUtils.getString(R.string.login_title_private_tips));
                    return;
                }
                register();
            }
        });

        // Sets the initial button state before any text is entered, so on an empty form the button
        // starts disabled.
        updateSubmitButton();

        //关闭注册功能
        if (!highly.AppConfig.getInstance().isRegisterEnabled()) {
            titleHintView.setVisibility(View.GONE);
            agreementCheckBox.setVisibility(View.GONE);
            submitButton.setText(suffer.ResUtils.getString(R.string.login_title_register_btn3));
        }
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Clearing the label leaves the progress bar alone on the button while the request runs.
        submitButton.setText("");
        submitting = true;
    }

    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        // Restores the label that matches the current registration switch, so it stays consistent
        // with the alternate label set in initView.
        if (highly.AppConfig.getInstance().isRegisterEnabled()) {
            submitButton.setText(suffer.ResUtils.getString(R.string.login_title_register_btn2));
        } else {
            submitButton.setText(suffer.ResUtils.getString(R.string.login_title_register_btn3));
        }
        submitting = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_register;
    }

    @Override
    public void initModel() {
        loginModel = new infection.AccountApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Enables the get-code button only at exactly 11 characters after trimming; 10 or 12 digits
     * grey it out. The prefix rule is left to checkPhone, which runs when the button is tapped.
     */
    public final void updateGetCodeButton() {
        String phone = phoneEdit.getText().toString().trim();
        if (phone.length() == 11) {
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(getResources().getColor(R.color.color_k));
        } else {
            getCodeButton.setTextColor(getResources().getColor(R.color.color_h));
            getCodeButton.setClickable(false);
        }
    }

    /**
     * Requires phone, code and password to be non-empty after trimming; the invite code and the
     * agreement box do not affect this state. Making the button unclickable stops its listener
     * from firing at all.
     */
    public final void updateSubmitButton() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    @Override
    public void onClick(View v) {
        // A pending register request blocks both the get-code button and the password-eye button.
        if (submitting) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_code_text) {
            if (!checkPhone()) {
                return;
            }
            sendMessage();
        } else if (id == R.id.login_pass_eye) {
            // Toggles between masked and plain text; moving the selection to the end keeps the
            // cursor after the last character once the transformation is swapped.
            if (!passwordHidden) {
                passwordHidden = true;
                passwordEyeButton.setSelected(false);
                passwordEyeButton.setImageResource(R.mipmap.a_icon_login_uneyes);
                //密码不可见
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordEdit.setSelection(passwordEdit.getText().length());
            } else {
                passwordHidden = false;
                passwordEyeButton.setSelected(true);
                passwordEyeButton.setImageResource(R.mipmap.a_icon_login_eyes);
                //密码可见
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks reach the button after the fragment is gone, and
        // releases the captcha helper.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (captchaHelper != null) {
            captchaHelper.destroy();
        }
    }

    public final void register() {
        // The network check comes before showLoading, so an offline tap shows a toast without
        // entering the loading state.
        if (!composition.NetworkUtil.isConnected()) {
            showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        showLoading();
        // Raw, untrimmed text is sent, while the validators test trimmed text.
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String inviteCode = inviteCodeEdit.getText().toString();
        loginModel.register(getActivity(), phone, password, code, inviteCode, new highly.RequestCallback() {

            @Override
            public void onFail(String code, String message) {
                showToast(message);
                hideLoading();
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    if (countDownTimer != null) {
                        // Stops the code countdown now that registration has succeeded.
                        countDownTimer.cancelCountDown();
                    }
                    String result = (String) o;
                    // Two specific result values switch to the result panel; any other string is
                    // passed on as the registration result.
                    if (result.equals(newly.StringCodec.decode("", "")) || result.equals(newly.StringCodec.decode("", ""))) {
                        showUserInfoResult();
                    } else {
                        // The callback gets a map holding the returned value, the phone and the
                        // password, and then LoginManager is told that a login succeeded.
                        JetSelf extra = new JetSelf();
                        extra.put(newly.StringCodec.decode("", ""), result);
                        extra.put(newly.StringCodec.decode("", ""), phone);
                        extra.put(newly.StringCodec.decode("", ""), password);
                        if (callback != null) {
                            callback.onResult(extra);
                        }
                        highly.LoginManager.getInstance().onLoginSuccess();
                    }
                } catch (Exception e) {
                }
                // Runs after both branches and after any exception caught above, such as a result
                // that is not a String, so a successful request always leaves the loading state.
                hideLoading();
            }
        });
    }

    public final boolean checkPhone() {
        // An empty phone fails silently with no toast; anything else must be exactly 11 characters
        // and start with a fixed prefix, or a toast is shown.
        String phone = phoneEdit.getText().toString().trim();
        if (phone.length() == 0) {
            return false;
        }
        if (phone.length() > 0) {
            if (phone.length() != 11 || !phone.startsWith(newly.StringCodec.decode("", ""))) {
                showToast(suffer.ResUtils.getString(R.string.login_title_forget_error_phone));
                return false;
            }
        }
        return true;
    }

    public final boolean checkPassword() {
        // An empty password passes, leaving emptiness to updateSubmitButton. Otherwise it needs 6
        // to 16 characters and must satisfy PatternUtil.isValidMixed, so the 5-character "abc12"
        // fails with a toast.
        String password = passwordEdit.getText().toString().trim();
        if (password.length() > 0 && (password.length() < 6 || password.length() > 16 || !slide.PatternUtil.isValidMixed(password))) {
            showToast(suffer.ResUtils.getString(R.string.login_prompt_input_password3));
            return false;
        }
        return true;
    }

    public void setCallback(highly.RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates the result panel from its ViewStub and hides the form. A ViewStub can be inflated
     * only once and is then removed from the view tree, so a second call would find no stub and
     * fail.
     */
    public final void showUserInfoResult() {
        ViewStub vs = (ViewStub) rootView.findViewById(R.id.user_info_result_layout);
        userInfoResultView = vs.inflate();
        TextView backButton = (TextView) userInfoResultView.findViewById(R.id.back_button);
        TextView customClick = (TextView) userInfoResultView.findViewById(R.id.custom_click);
        customClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button sends the callback a one-entry map instead of credentials.
                JetSelf extra = new JetSelf();
                extra.put(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
                if (callback != null) {
                    callback.onResult(extra);
                }
            }
        });
        customClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new money.ContactHelper().contact(getActivity());
            }
        });
        userInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Holds only a weak reference to the button, so the timer does not keep the view alive after
     * the fragment's views are gone.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public WeakReference<TextView> viewRef;

        public CodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onFinish() {
            // If the button has been collected the timer just stops; otherwise the button becomes
            // clickable again with the restart label.
            if (viewRef.get() == null) {
                cancelCountDown();
                return;
            }
            viewRef.get().setText(suffer.ResUtils.getString(R.string.restart_get_code));
            viewRef.get().setClickable(true);
            viewRef.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Stops ticking once the fragment is detached or the button is gone, before any
            // resources are touched.
            if (getActivity() == null) {
                cancelCountDown();
                return;
            }
            if (viewRef.get() == null) {
                cancelCountDown();
                return;
            }
            viewRef.get().setClickable(false);
            // Shows the whole seconds left; 59400 ms gives 59 followed by the seconds suffix.
            viewRef.get().setText(millisUntilFinished / 1000 + suffer.ResUtils.getString(R.string.get_code_s));
            viewRef.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        public void cancelCountDown() {
            cancel();
        }
    }

    /**
     * 发送验证码
     */
    public final void sendMessage() {
        // Requesting a code runs a network check, then captcha verification, a blocking loading
        // dialog, the send request and finally the countdown. The phone is read once up front and
        // reused inside the callbacks.
        final String phone = phoneEdit.getText().toString();
        if (!composition.NetworkUtil.isConnected()) {
            showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        captchaHelper = new village.CaptchaHelper(getActivity(), suffer.ResUtils.getString(R.string.captcha_key), new village.CaptchaHelper.OnVerifyListener() {
            @Override
            public void onVerified(String token) {
                LoadingDialog.show(getActivity());
                loginModel.sendCode(getActivity(), phone, token, new highly.RequestCallback() {
                    @Override
                    public void onFail(String code, String message) {
                        LoadingDialog.dismiss();
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LoadingDialog.dismiss();
                        showToast(newly.StringCodec.decode("", ""));
                        if (getActivity() != null) {
                            // Posts to the UI thread before touching the timer and the button. The
                            // first success creates a 60-second timer that ticks each second, and
                            // later successes restart that same timer from 60.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (countDownTimer == null) {
                                        countDownTimer = new CodeCountDownTimer(getCodeButton, 60 * 1000, 1000);
                                    }
                                    countDownTimer.start();
                                }
                            });
                        }
                    }
                });
            }
        });
    }
}
