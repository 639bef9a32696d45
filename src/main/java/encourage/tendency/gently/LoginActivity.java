/*
 * Runs the login screen: it binds the views, resets shared login flags held in the LoginManager
 * singleton, and fills the fields from stored account history. Sign-in runs in stages.
 * onSignInClicked validates the input and may check registration, checkPhoneLogin may ask for
 * device verification, and doLogin hands the credentials to LoginHelper through loginByPhone or
 * loginWith. Results return through the LoginCallback methods onLoginSuccess and onLoginFailed.
 * The flag loginHelper.loading marks a request in progress and loginHelper.active lets callbacks
 * through. onStop detaches the helper's callback, onRestart reattaches it, and finish and
 * onDestroy release the helper.
 */
package encourage.tendency.gently;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;

import encourage.narrow.great.could.DeviceSafetyView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppConfig;
import highly.LoginManager;
import highly.OnNextListener;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;

import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import android.widget.ImageView;


import suffer.ResUtils;

import veteran.journalist.sign.politics.BoldEditText;

public class LoginActivity extends point.BaseActivity implements state.LoginCallback {

    /**
     * Log tag passed to the Logger calls below.
     */
    public String TAG = newly.StringDecoder.decode("", "");

    public BoldEditText userNameField; // 用户输入框
    public BoldEditText passwordField; // 密码输入框
    public ImageView dropDownButton; // 下拉按钮
    public TextView signInButton; // 登录按钮
    public View signInProgress; // 加载条
    public TextView errorView; // 错误信息控件
    public CheckBox rememberCheckBox;
    public View usernameLayout, passLayout;
    /**
     * Device verification panel, shown only when checkPhoneLogin's device check asks for it; the
     * back key hides it before doing anything else.
     */
    public DeviceSafetyView deviceSafeView;

    /**
     * Set from the username field in onSignInClicked, then reused by checkPhoneLogin, doLogin and
     * the device panel, so all stages work on the same value.
     */
    public String phone = "";
    /**
     * Filled from storage by restoreAccounts, then replaced by the trimmed field text in doLogin
     * just before the request.
     */
    public String password = "";
    /**
     * Stored account list from LoginManager; restoreAccounts falls back to its last entry when no
     * last phone is stored.
     */
    public ArrayList<String> history = null;
    /**
     * Takes the value of PossibilityIdentification.curSeq before that counter is incremented in
     * doLogin.
     */
    public int curSeq = 0;

    public View forgotPasswordView; // 手机app 忘记密码 入口
    public ImageView passwordEyeView; // 密码眼睛
    public orientation.LoginHelper loginHelper;

    /**
     * Start of the current attempt; onLoginSuccess logs the elapsed milliseconds against it.
     */
    public long loginStartTime = 0;

    /**
     * Int extra from the launching intent, default 0. It chooses where onLoginSuccess goes, what
     * the title right button does (7 finishes) and what goBack receives.
     */
    public int fromMode = 0;

    /**
     * Starts true so the password is masked; the eye icon flips it.
     */
    public boolean passwordHidden = true; //第一次查看密码是隐藏的

    public View loginTips;

    /**
     * Counts failed logins and is reset in onResume. Once it reaches 2, the next failure opens the
     * contact dialog instead of an inline error.
     */
    public int retryCount = 0;

    /**
     * Non-null while the contact dialog exists, so repeated failures do not stack dialogs; the
     * dismiss listener clears it.
     */
    public rarely.CommonDialog contactDialog = null;

    @Override
    public int getLayoutId() { return R.layout.activity_login; }

    @Override
    public void initView() {
        // Views are bound before listeners are attached; every click listener below is this
        // activity, so all taps are routed through onClick.
        signInButton = findViewById(R.id.sign_in_button);
        signInProgress = findViewById(R.id.sign_in_progress);
        userNameField = findViewById(R.id.loginnameEditText);
        dropDownButton = findViewById(R.id.login_drop_down);
        passwordField = findViewById(R.id.password);
        rememberCheckBox = findViewById(R.id.login_remember_password);
        errorView = findViewById(R.id.tv_login_error);
        passwordEyeView = findViewById(R.id.lpassword_eye);
        usernameLayout = findViewById(R.id.username_layout);
        passLayout = findViewById(R.id.pass_layout);
        forgotPasswordView = findViewById(R.id.login_forgot_password);
        deviceSafeView = findViewById(R.id.device_safe_view);
        loginTips = findViewById(R.id.login_tips);

        signInButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        passwordEyeView.setOnClickListener(this);
        dropDownButton.setOnClickListener(this);

        // Read before the title bar listener is set up, though that listener only reads fromMode
        // when a button is tapped.
        fromMode = getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0);

        // Clears global login state left by earlier sessions. Page state 1 marks this screen as
        // shown; finish and onDestroy set it back to 0.
        ancient.LoginSdk.reset();
        LoginManager.getInstance().autoLogin = false;
        appreciate.SessionFlags.loggedIn = false;
        sustain.LoginPageState.getInstance().setState(1);
        LoginManager.getInstance().startupFinished = false;

        titleBar.titleView.setTextColorValue(
                getResources().getColor(R.color.color_nav_font_p),
                getResources().getColor(R.color.color_nav_font_p));
        titleBar.setRightBitmap(
                ah.BitmapUtils.decode(ResUtils.getContext(), nervous.Icons.addAccount), R.string.btn_add_account);
        // Left button goes back through LoginHelper. Right button ignores fast repeat taps, then
        // finishes when fromMode is 7 and otherwise opens registration.
        titleBar.setBtnClickListener(new department.OnButtonClickListener() {
            @Override
            public void onClick(int type) {
                if (type == R.id.title_left_btn) {
                    loginHelper.goBack(LoginActivity.this, fromMode);
                } else if (type == R.id.title_right_btn) {
                    if (recognize.ClickHelper.isFastClick()) {
                        return;
                    }
                    if (fromMode == 7) {
                        finish();
                    } else {
                        highly.Navigator.openRegister(LoginActivity.this, newly.StringDecoder.decode("", ""));
                    }
                }
            }
        });
        titleBar.setDividerView(false);

        // Created after the title listener, which is safe because that listener uses loginHelper
        // only on a click; the activity registers itself for the login results.
        loginHelper = new orientation.LoginHelper(this);
        loginHelper.setCallback(this);

        // Resets the login step and mode to 0 before any attempt starts.
        LoginManager.getInstance().loginStep = 0;
        LoginManager.getInstance().setLoginMode(0);
        // Pan mode moves the window so the focused field stays above the soft keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // With account switching disabled, the add-account button and tips are hidden; onKeyUp
        // also reacts to this setting.
        if (!AppConfig.getInstance().isAccountSwitchEnabled()) {
            titleBar.rightButton.setVisibility(View.GONE);
            loginTips.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initData() {
        // Goes through setMode so the mode is stored and the fields and remember box are filled
        // from saved accounts.
        setMode(LoginManager.getInstance().getLoginMode());
        // Handler for the username field's clear-text watcher, switching on message codes. 100301,
        // 100304 and 100305 dismiss the dialog and deselect the layout; 100303 selects it.
        valley.ClearEditTextWatcher.create(userNameField, R.id.username_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100301:
                    case 100304:
                    case 100305:
                        dismissDialog();
                        usernameLayout.setSelected(false);
                        break;
                    // Editing the username wipes the password. updateSignInButton then disables
                    // sign-in, because the password is now empty.
                    case 100302:
                        String userName = userNameField.getText().toString();
                        onPasswordChanged(userName);
                        passwordField.setText("");
                        updateSignInButton();
                        break;
                    case 100303:
                        String account = userNameField.getText().toString();
                        onPasswordChanged(account);
                        usernameLayout.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        });
        // Password watcher: 100302 re-checks whether sign-in is allowed, and 100303 and 100304 set
        // the layout's selected state.
        valley.ClearEditTextWatcher.create(passwordField, R.id.passwprd_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSignInButton();
                        break;
                    case 100303:
                        passLayout.setSelected(true);
                        break;
                    case 100304:
                        passLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // The keyboard's Done action on the password field runs the same path as the sign-in
        // button. It returns true to consume the event; other actions return false and keep
        // default handling.
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // This bypasses the clickable state set by updateSignInButton, so validation in
                // onSignInClicked still runs.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    spiritual.Logger.error( newly.StringDecoder.decode("", ""));
                    onSignInClicked();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sign_in_button) {
            onSignInClicked();
        } else if (v.getId() == R.id.tv_login_error) {
            // Tapping the error text opens the contact helper.
            new money.ContactHelper().openContact(this);
        } else if (v.getId() == R.id.login_forgot_password) {
            highly.Navigator.openForgotPassword(this, false);
        } else if (v.getId() == R.id.lpassword_eye) {

            // Swapping the transformation can move the cursor, so both branches put the cursor
            // back at the end of the text.
            if (!passwordHidden) {
                passwordHidden = true;
                passwordEyeView.setImageResource(R.mipmap.a_icon_login_uneyes);
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordField.setSelection(passwordField.getText().length());
            } else {
                passwordHidden = false;
                passwordEyeView.setImageResource(R.mipmap.a_icon_login_eyes);
                passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordField.setSelection(passwordField.getText().length());
            }
        } else if (v.getId() == R.id.login_drop_down) {
            dropDownFuc(v);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key order: first hide an open device panel and stop. Otherwise, finish when
            // account switching is off and the stored flag is false. In every other case go back
            // through LoginHelper and return true.
            if (deviceSafeView != null && deviceSafeView.getVisibility() == View.VISIBLE) {
                deviceSafeView.setVisibility(View.GONE);
                return false;
            } else if (!AppConfig.getInstance().isAccountSwitchEnabled() && !LoginManager.getInstance().checkBoolean(newly.StringDecoder.decode("", ""), false)) {
                finish();
                return false;
            } else {
                loginHelper.goBack(this, fromMode);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reattaches the callback removed in onStop, so results resume reaching this activity when it
     * comes back to the front.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (loginHelper != null) {
            loginHelper.setCallback(this);
        }
    }

    /**
     * The right title button is made INVISIBLE rather than GONE, so the layout does not shift.
     * Clearing the button text leaves room for the progress view; hideLoading restores the text
     * but not the right button.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        View titleRightBtn = titleBar.rightButton;
        if (titleRightBtn != null) {
            titleRightBtn.setVisibility(View.INVISIBLE);
        }
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(ResUtils.getString(R.string.login_sign_in_register));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the helper and detaches the callback while the screen is not visible.
        if (loginHelper != null) {
            loginHelper.stop();
            loginHelper.setCallback(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the failure count on each return to the screen, so the contact-dialog threshold
        // counts from zero again.
        retryCount = 0;

        LoginManager.getInstance().saveBoolean(newly.StringDecoder.decode("", ""), false);
    }

    /**
     * 还原帐号密码、记住密码按钮、切换帐号下拉菜单
     */
    public final void restoreAccounts() {
        // Falls back to the newest history entry when the last phone is empty. For example, last
        // phone "" and history [a, b] gives phone b and b's stored password.
        history = LoginManager.getInstance().getHistory(); // 初始化获取历史记录
        phone = LoginManager.getInstance().getLastPhone(); // 上次登陆时的手机号
        password = LoginManager.getInstance().getPassword(phone); // 上次登陆保存的密码
        spiritual.Logger.print( history.toString() + newly.StringDecoder.decode("", "") + phone);

        if ("".equals(phone) && history != null && history.size() > 0) {
            phone = history.get(history.size() - 1);
            password = LoginManager.getInstance().getPassword(phone);
        }
        spiritual.Logger.info(TAG, newly.StringDecoder.decode("", "") + phone);

        userNameField.setText(phone);
        passwordField.setText(password);

        // Puts the cursor at the end of the restored phone text.
        userNameField.setSelection(phone.length());

        // The dropdown is hidden when the history is empty or its first entry is empty; in that
        // case an empty list is passed on.
        if (history != null && history.size() > 0 && !"".equals(history.get(0))) {
            showAccountHistory(history);
        } else {
            dropDownButton.setVisibility(View.GONE);
            showAccountHistory(new ArrayList<String>());
        }
        // The initial state is set before the listener is attached, so restoring it does not write
        // the same value back to storage.
        rememberCheckBox.setChecked(LoginManager.getInstance().isRememberPassword());
        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoginManager.getInstance().setRememberPassword(isChecked);
            }
        });
        updateSignInButton();
    }

    /**
     * 点击登录按钮的逻辑
     */
    public final void onSignInClicked() {
        // The account is stored before the fast-click guard, so even an ignored tap updates
        // currentAccount.
        phone = userNameField.getText().toString().trim();
        LoginManager.getInstance().currentAccount = phone;
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        // 网络不可用的时候，不响应按钮事件
        if (!composition.NetworkUtils.isConnected()) {
            showError(ResUtils.getString(R.string.no_network_error2));
            return;
        }

        //服务器登录时，不响应按钮事件
        if (loginHelper.loading) {
            return;
        }
        if (!cultural.DeviceUtils.getInstance().hasExpectedFormat(phone)) {
            showError(ResUtils.getString(R.string.please_phone_login));
            return;
        }

        // With the registration check disabled, the flow goes straight to the device check.
        if (!AppConfig.getInstance().isRegisterCheckEnabled()) {
            checkPhoneLogin();
            return;
        }

        // loading is set here so a second tap during the registration request is ignored by the
        // busy check above.
        showLoading();
        loginHelper.loading = true;
        infection.AccountApi registerHandler = new infection.AccountApi();
        registerHandler.checkRegistered(context,
                phone, newly.StringDecoder.decode("", ""), new RequestCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        hideLoading();
                        loginHelper.loading = false;
                        checkPhoneLogin();
                    }

                    @Override
                    public void onError(String event, String errorMsg) {
                        hideLoading();
                        loginHelper.loading = false;
                        // Only the two matching event codes stop the attempt with a message
                        // dialog; any other error still continues to checkPhoneLogin.
                        if(event.equals(newly.StringDecoder.decode("", "")) || event.equals(newly.StringDecoder.decode("", ""))) {
                            rarely.CommonDialog.showMessage(LoginActivity.this, errorMsg);
                        } else {
                            checkPhoneLogin();
                        }
                    }
                });
    }

    /**
     * 切换帐号时，根据输入的用户名密码切换按钮状态
     */
    public final void updateSignInButton() {
        // Both fields must be non-empty. Text is not trimmed here, so a single space counts as
        // input.
        String username = userNameField.getText().toString();
        String password = passwordField.getText().toString();

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * Last stage of sign-in: it records the start time and current phone, reads the password and
     * shows loading. The request is then dispatched by the phone format check.
     */
    public void doLogin() {
        loginStartTime = System.currentTimeMillis();
        LoginManager.getInstance().setCurrentPhone(phone);

        spiritual.Logger.info(TAG, newly.StringDecoder.decode("", "") + phone);

        password = passwordField.getText().toString().trim();
        showLoading();
        LoginManager.getInstance().loggingIn = true;
        LoginManager.getInstance().loginFinished = false;
        // Phone-format input logs in by phone with mode 1. Other input clears currentAccount and
        // uses account login: mode 2 when it starts with accountPrefix, otherwise mode 1.
        if (cultural.DeviceUtils.getInstance().hasExpectedFormat(phone)) {
            LoginManager.getInstance().currentAccount = phone;
            LoginManager.getInstance().phoneLogin = true;
            curSeq = PossibilityIdentification.curSeq++;
            loginByPhone(phone, password, 1);
        } else {
            LoginManager.getInstance().currentAccount = "";
            LoginManager.getInstance().phoneLogin = false;
            if (phone.startsWith(highly.LoginConstants.accountPrefix)) {
                LoginManager.getInstance().setLoginMode(2);
                loginWith(phone, password);
            } else {
                LoginManager.getInstance().setLoginMode(1);
                loginWith(phone, password);
            }
        }
        // The pending flags are cleared after dispatch, each time doLogin runs.
        LoginManager.getInstance().pendingBind = false;
        LoginManager.getInstance().pendingGuide = false;
        LoginManager.getInstance().pendingVerify = false;
        LoginManager.getInstance().pendingNotice = false;
    }

    /**
     * 登录发送请求参数
     *
     * @param phone
     * @param password
     * @param loginmode
     */
    public final void loginByPhone(String phone, String password, int loginmode) {
        // account is cleared and phone is set, so LoginHelper receives a phone login; the session
        // tracker is reset before each request.
        showLoading();
        loginHelper.account = "";
        loginHelper.phone = phone;
        loginHelper.password = password;
        LoginManager.getInstance().setLoginMode(loginmode);
        loginHelper.loading = true;
        // active must be true or onLoginSuccess and onLoginFailed return early.
        loginHelper.active = true;
        highway.SessionTracker.getInstance().reset();
        loginHelper.loginWithPhone(true);
    }

    /**
     * Unlike loginByPhone, this sets no login mode and does not call showLoading, because doLogin
     * has already done both.
     */
    public final void loginWith(String phone, String password) {
        loginHelper.account = phone;
        loginHelper.password = password;
        loginHelper.loading = true;
        loginHelper.active = true;
        highway.SessionTracker.getInstance().reset();
        loginHelper.loginWithAccount();
    }

    public final void showAccountHistory(ArrayList<String> accounts) {
    }

    public final void onPasswordChanged(final String phone) {
    }

    public final void dismissDialog() {
    }

    public final void showError(String msg) {
        showErrorMessage(msg);
    }

    /**
     * Shows the message inline and keeps the error text visible until something replaces it.
     */
    public void showErrorMessage(String msg) {
        errorView.setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 检测设备是否需要安全验证，需要时显示验证界面，否则直接登录
     */
    public final void checkPhoneLogin() {
        // Device verification is skipped when the stored flag is true, which onNext sets after a
        // passed verification, or when the device check is disabled.
        if (LoginManager.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false) || !AppConfig.getInstance().isDeviceCheckEnabled()) {
            doLogin();
            return;
        }

        // Uses the token from TokenHolder and falls back to the device id when that is empty. If
        // both are empty, the device check is skipped and login goes ahead.
        String ctoken = garlic.TokenHolder.getToken();
        if (TextUtils.isEmpty(ctoken)) {
            ctoken = score.DeviceIdHelper.getDeviceId(ResUtils
                    .getContext());
        }

        String clientId = score.DeviceIdHelper.getUniqueId(this);

        spiritual.Logger.info(TAG, newly.StringDecoder.decode("", "") + ctoken + newly.StringDecoder.decode("", "") + clientId);

        if (TextUtils.isEmpty(ctoken)) {
            doLogin();
            return;
        }

        loginHelper.loading = true;
        showLoading();
        // A final copy is needed because the anonymous callback captures the token.
        String finalCtoken = ctoken;
        new infection.AccountApi().checkDevice(this,phone, finalCtoken, new RequestCallback() {

            @Override
            public void onSuccess(Object result) {
                hideLoading();
                loginHelper.loading = false;
                // The result is treated as a JSONObject. When the checked key exists and is true,
                // login waits for the user to pass the device panel; otherwise it proceeds at
                // once.
                JSONObject jsonObject = (JSONObject) result;
                if (!jsonObject.isNull(newly.StringDecoder.decode("", "")) && jsonObject.optBoolean(newly.StringDecoder.decode("", ""))) {
                    //show login safe view
                    if (deviceSafeView != null) {
                        // When deviceSafeView is null, this branch neither logs in nor shows the
                        // panel.
                        deviceSafeView.setPhoneName(phone, finalCtoken);
                        deviceSafeView.setVisibility(View.VISIBLE);
                        deviceSafeView.setOnClickNextListener(new OnNextListener() {
                            @Override
                            public void onNext(Object object) {
                                // Stores the flag so later attempts skip the device check, then
                                // logs in.
                                LoginManager.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
                                doLogin();
                            }
                        });
                    }
                } else {
                    doLogin();
                }
            }

            @Override
            public void onError(String event, String errorMsg) {
                // On a failed device check the attempt ends: an error shows only if there is a
                // message, and doLogin is not called.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showErrorMessage("" + errorMsg);
                }
                hideLoading();
                loginHelper.loading = false;
            }
        });
    }

    @Override
    public void onLoginSuccess(Object object) {
        // Results that arrive while the helper is inactive are dropped.
        if (!loginHelper.active) {
            return;
        }
        String result = new Gson().toJson(object);
        spiritual.Logger.debug(TAG,newly.StringDecoder.decode("", "") + (System.currentTimeMillis() - loginStartTime));
        spiritual.Logger.debug(TAG, newly.StringDecoder.decode("", "") + result);

        loginHelper.loading = false;
        spiritual.Logger.debug(TAG, newly.StringDecoder.decode("", "") + fromMode);

        LoginManager.getInstance().pendingLogin = false;
        // Navigation happens only when launch-after-login is enabled. Modes 0, 7, 9 and 8 reuse
        // the cached SafetyAccompanyActivity keyed by its simple name plus mainNum: if it is alive
        // they call mink and bring it to front, otherwise they start home with 17 and finish. Any
        // other mode returns result 200 to its caller.
        if(AppConfig.getInstance().isLaunchAfterLogin()) {
            LoginManager.getInstance().startupFinished = true;
            if(fromMode == 0 || fromMode == 7 || fromMode == 9) {
                SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if(util.ActivityStack.getInstance().isAlive(activity)) {
                    activity.mink(newly.StringDecoder.decode("", ""), "");
                    util.ActivityStack.getInstance().bringToFront(SafetyAccompanyActivity.class.getSimpleName());
                } else {
                    highly.Navigator.startHome(this, newly.StringDecoder.decode("", ""), 17);
                    finish();
                }
                hideLoading();
                return;
            }
            else if(fromMode == 8) {
                SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if(util.ActivityStack.getInstance().isAlive(activity)) {
                    activity.mink(newly.StringDecoder.decode("", ""), "");
                    util.ActivityStack.getInstance().bringToFront(SafetyAccompanyActivity.class.getSimpleName());
                } else {
                    highly.Navigator.startHome(this, newly.StringDecoder.decode("", ""), 17);
                    finish();
                }
                hideLoading();
                return;
            } else {
                // hideLoading comes after finish, so the button is restored even though the
                // activity is closing.
                setResult(200, new Intent());
                finish();
                hideLoading();
                return;
            }
        }
    }

    @Override
    public void onLoginFailed(int code, String error) {
        if (!loginHelper.active) {
            return;
        }
        loginHelper.loading = false;
        spiritual.Logger.debug(TAG, newly.StringDecoder.decode("", "") + code);
        hideLoading();
        // A failure hides the device panel so the user returns to the form.
        if (deviceSafeView != null) {
            deviceSafeView.setVisibility(View.GONE);
        }
        // Code 34 shows its configured message and returns early. retryCount and loggingIn stay
        // unchanged, and the step and mode are not reset.
        if (code == 34) {
            showError(AppConfig.getInstance().getErrorMessages().optString(code + ""));
            return;
        } else {

            String errorMsg = "";
            // Codes 1100 to 1199 share one configured message with the code appended; other codes
            // look up their own message.
            if (code >= 1100 && code < 1200) {
                errorMsg = AppConfig.getInstance().getErrorMessages().optString(newly.StringDecoder.decode("", ""));
                errorMsg += newly.StringDecoder.decode("", "") + code + newly.StringDecoder.decode("", "");
            } else {
                errorMsg = AppConfig.getInstance().getErrorMessages().optString(code + "");
            }
            spiritual.Logger.error(newly.StringDecoder.decode("", "") + errorMsg);
            LoginManager.getInstance().loginStep = 0;
            LoginManager.getInstance().setLoginMode(0);
            // Worked sequence: the first failure shows the message, and for code 1 a substring
            // becomes 2. The second shows 1. The third, with retryCount at 2, opens the contact
            // dialog, and the count keeps rising after that.
            if (retryCount >= 2) {
                showContactDialog();
            } else {
                if (code == 1) {
                    errorMsg = errorMsg.replace(newly.StringDecoder.decode("", ""), (2 - retryCount) + "");
                }
                showError(errorMsg);
            }
            retryCount++;
        }
        LoginManager.getInstance().loggingIn = false;
    }

    /**
     * Dismisses any dialog, stores the mode, then reloads accounts and the remember state for it.
     */
    public final void setMode(int mode) {
        dismissDialog();
        LoginManager.getInstance().setLoginMode(mode);
        restoreAccounts();
    }

    public final void showContactDialog() {
        // Built only when no dialog is held. The positive button opens forgot password and the
        // negative button opens contact; both dismiss first.
        if(contactDialog == null) {
            contactDialog = rarely.CommonDialog.create(context, R.string.login_error_contact_1, R.string.password_title, R.string.dialog_to_btn_contact_2, new department.OnButtonClickListener() {
                @Override
                public void onClick(int id) {
                    contactDialog.dismiss();
                    if (id == R.id.action_btn_pos) {
                        highly.Navigator.openForgotPassword(LoginActivity.this, false);
                    } else if (id == R.id.action_btn_neg) {
                        new money.ContactHelper().openContact(context);
                    }
                }
            });
            // Clearing the reference on dismiss lets a later failure create a new dialog.
            contactDialog.setOnDismissListener(di -> onContactDialogDismiss(di));
            contactDialog.show();

        }
    }

    private void onContactDialogDismiss(DialogInterface di) {
        if(contactDialog != null) {
            contactDialog.cancel();
            contactDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The page state returns to 0 and the helper is released here. onDestroy repeats the same
        // release, so it may run twice.
        sustain.LoginPageState.getInstance().setState(0);
        if (loginHelper != null) {
            loginHelper.stop();
            loginHelper.setCallback(null);
            loginHelper.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks startup as finished whenever the activity is destroyed, including when login did
        // not succeed.
        LoginManager.getInstance().startupFinished = true;
        sustain.LoginPageState.getInstance().setState(0);
        if (loginHelper != null) {
            loginHelper.stop();
            loginHelper.setCallback(null);
            loginHelper.release();
        }
    }


    public void dropDownFuc(View v) {
        throw null;
    }
}
