/*
 * Runs a sign-up screen that first shows a customer-info step and then either a KYC step or a
 * registration step, chosen by whether UserManager reports a KYC user. initView sets up the title
 * bar and creates the matching step fragment, then loadCustomerInfo shows the customer-info
 * fragment, whose result fills customerInfo and hands a value to the next step's customerValue
 * before that step is shown. When a step reports completion, or the user confirms leaving,
 * submitRegistration builds a silent auto-login LoginRequest from customerInfo with this activity
 * as its callback. onSuccess routes to a page chosen by isRegisterFlow and needsKyc, onFailure
 * resets login state, and onDestroy cancels any request still held.
 */
package app.module.user.register;

import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;

import point.BaseActivity;

import callback.RequestCallback;

import highly.AppSettings;
import highly.PageRouter;
import common.ResultCallback;
import common.TipsDialog;
import highly.UserManager;

import customer.CustomerInfoFragment;

import util.LoadingDialog;


import monitor.BaseFragment;

import hyh.ph.bn.R;

import department.OnBtnClickListener;

import login.LoginRequest;

import father.JetSelf;

import suffer.ResUtils;

import ancient.SessionManager;

import signup.KycFragment;
import signup.RegisterFragment;

import util.StringDecoder;

public class RegisterActivity extends BaseActivity implements RequestCallback {

    /**
     * Starts empty; initView replaces it with the launching intent's extra, and it decides whether
     * the login button and a failed login finish this screen or open the login page.
     */
    public String action = "";

    /**
     * Result of the customer-info step; it stays null until that step reports, and
     * submitRegistration does nothing while it is null.
     */
    public JetSelf customerInfo;
    /**
     * Replaced on each submitRegistration, then detached and released in onSuccess, onFailure and
     * onDestroy.
     */
    public LoginRequest request;

    public LoadingDialog loadingDialog;
    public CustomerInfoFragment fragment;
    /**
     * initView creates only one of these two, matching isKycUser; the other stays null, so every
     * later use must branch on the same check.
     */
    public KycFragment kycPresenter;
    public RegisterFragment presenter;
    /**
     * Set true when a step finishes normally and false when the user leaves early; onSuccess uses
     * it to pick the target page.
     */
    public boolean isRegisterFlow = false;
    /**
     * Set only when the registration step completes; onSuccess combines it with a fresh isKycUser
     * check to decide on page code 215.
     */
    public boolean needsKyc = false;

    @Override
    public void initView() {
        // Read before the title bar listener is installed, because that listener compares against
        // it.
        action = getIntent().getStringExtra(StringDecoder.decode("", ""));
        titleBar.setDividerView(false);
        titleBar.setRightResource(R.string.btn_login);
        // The title is assembled as HTML, so markup in the resource strings is rendered rather
        // than shown literally.
        titleBar.titleView.setText(Html.fromHtml(StringDecoder.decode("", "") + ResUtils.getString(R.string.login_title_register_login) + StringDecoder.decode("", "") + ResUtils.getString(R.string.theme_color_k) + StringDecoder.decode("", "") + ResUtils.getString(R.string.login_title_register_login2) + StringDecoder.decode("", "")));
        titleBar.titleView.setTextBold(true);
        titleBar.setLeftResource(R.mipmap.edf_close_big, 0);
        // Handler for the customer-info step: close asks for confirmation, and the right button
        // either finishes or opens login depending on action; setupKycTitle and
        // setupRegisteredTitle later replace this listener.
        titleBar.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {
                    showExitRegisterDialog();
                } else if (id == R.id.title_right_btn) {
                    if (action.equals(StringDecoder.decode("", ""))) {
                        finish();
                    } else {
                        PageRouter.openLogin(RegisterActivity.this, 0, 7);
                    }
                }
            }
        });
        // The follow-up step is chosen now so the customer-info callback can assign customerValue
        // to it; the same isKycUser test there must give the same answer, or the field it uses is
        // null.
        if (UserManager.getInstance().isKycUser()) {
            kycPresenter = new KycFragment();
        } else {
            presenter = new RegisterFragment();
        }
        loadCustomerInfo();
    }

    /**
     * Shared by both exit dialogs; each show replaces the reference, and the button listeners
     * dismiss whichever dialog is stored here.
     */
    public TipsDialog dialog;

    /**
     * Confirms leaving sign-up: the first button only closes the dialog, the second closes it and
     * finishes the activity without any login.
     */
    public final void showExitRegisterDialog() {
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_comfirm);
        builder.setTitle(ResUtils.getString(R.string.dialog_title_tips1));
        builder.setMessage(Html.fromHtml(ResUtils.getString(R.string.dialog_exitRegister_tips1_1) + StringDecoder.decode("", "") + ResUtils.getString(R.string.dialog_exitRegister_tips1_2)));
        builder.setLeftButton(ResUtils.getString(R.string.dialog_exitRegister_btn1));
        builder.setRightButton(ResUtils.getString(R.string.dialog_exitRegister_btn2));
        dialog = builder.build(this);
        dialog.setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                } else if (id == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }

    public final void loadCustomerInfo() {
        // Also stores the tag in the inherited fragmentTag, then reuses a fragment already
        // registered under it instead of always building a new one.
        String tag = fragmentTag = StringDecoder.decode("", "");
        BaseFragment cached = (BaseFragment) fragmentHelper.findByTag(tag);
        if (cached instanceof CustomerInfoFragment) {
            fragment = (CustomerInfoFragment) cached;
        } else {
            fragment = new CustomerInfoFragment();
        }
        // The callback picks the next step: a matching value ends the screen, otherwise the chosen
        // step receives the customer value and is shown.
        fragment.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                // Unchecked cast, so the fragment must deliver a JetSelf.
                customerInfo = (JetSelf) obj;
                if (customerInfo.getValue(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                    finish();
                } else {
                    if (UserManager.getInstance().isKycUser()) {
                        kycPresenter.customerValue = customerInfo.getValue(StringDecoder.decode("", ""));
                        setupKycTitle();
                    } else {
                        presenter.customerValue = customerInfo.getValue(StringDecoder.decode("", ""));
                        setupRegisteredTitle();
                    }
                }
            }
        });
        // The callback is registered before the fragment is shown, so its result is handled
        // whenever it reports.
        showFragment(fragment);
    }

    /**
     * Turns the collected customer values into an automatic login: the first value serves as both
     * account and loginName, the second as credential.
     */
    public void submitRegistration() {
        if (customerInfo != null) {
            String accountId = customerInfo.getValue(StringDecoder.decode("", ""));
            String custId = customerInfo.getValue(StringDecoder.decode("", ""));
            // Login status and register flags are written before the request starts; onFailure
            // sets the status and loginStep back to 0.
            AppSettings.getInstance().setLoginStatus(1);
            AppSettings.getInstance().fromRegister = true;
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), true);
            request = new LoginRequest(this);
            request.account = accountId;
            request.loginName = accountId;
            request.credential = custId;
            request.autoLogin = true;
            request.silent = true;
            request.setCallback(this);
            // Clears the previous session and turns off all four refresh flags before the new
            // login runs.
            SessionManager.getInstance().clear();
            AppSettings.getInstance().refreshHome = false;
            AppSettings.getInstance().refreshQuote = false;
            AppSettings.getInstance().refreshTrade = false;
            AppSettings.getInstance().refreshAccount = false;
            // The loading overlay stays until onSuccess or onFailure calls hideLoading.
            showLoading();
            request.start(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here: on the customer-info step it asks to exit only for KYC users or
        // when the stored flag is set, and on a later step it offers the exit-KYC dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the customer info step is shown, a pending state keeps the loading dialog instead of leaving
            if (fragment.isVisible()) {
                if (UserManager.getInstance().isKycUser() || AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), false)) {
                    showExitRegisterDialog();
                } else {
                    showLoadingDialog();
                    // Reports the key as unhandled after showing the spinner, unlike the other
                    // branches, which return true.
                    return false;
                }
            } else {
                showExitKycDialog();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Shown when leaving a step after customer info; the labels differ for KYC users, but
     * confirming always clears isRegisterFlow and logs in anyway, so a successful login then
     * routes to page 206.
     */
    public final void showExitKycDialog() {
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_comfirm);
        builder.setTitle(ResUtils.getString(R.string.dialog_title_tips1));
        builder.setMessage(ResUtils.getString(R.string.dialog_subtitle_tips1));
        if (UserManager.getInstance().isKycUser()) {
            builder.setLeftButton(ResUtils.getString(R.string.dialog_title_btn1));
            builder.setRightButton(ResUtils.getString(R.string.dialog_kyc_title_btn2));
        } else {
            builder.setLeftButton(ResUtils.getString(R.string.dialog_kyc_title_btn3));
            builder.setRightButton(ResUtils.getString(R.string.dialog_kyc_title_btn4));
        }
        dialog = builder.build(this);
        dialog.setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                } else if (id == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                    isRegisterFlow = false;
                    submitRegistration();
                }
            }
        });
        dialog.show();
    }

    /**
     * Wires the KYC step: it reuses a KycFragment found under the tag, otherwise keeps the one
     * built in initView, and sets a callback that reads an Integer state.
     */
    public final void setupKycTitle() {
        String tag = fragmentTag = StringDecoder.decode("", "");
        BaseFragment cached = (BaseFragment) fragmentHelper.findByTag(tag);
        if (cached instanceof KycFragment) {
            kycPresenter = (KycFragment) cached;
        }
        kycPresenter.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                // State 0 keeps the user on the step with a new title and no right button; any
                // other value, for example 1, sets isRegisterFlow and submits. Either way the left
                // title button then submits with isRegisterFlow false, without the exit dialog.
                int state = (Integer) obj;
                if (state == 0) {
                    titleBar.setRightButton(false);
                    titleBar.setAppTitle(R.string.login_title_register2);
                } else {
                    isRegisterFlow = true;
                    submitRegistration();
                }
                titleBar.setBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public void onBtnClick(int id) {
                        if (id == R.id.title_left_btn) {
                            isRegisterFlow = false;
                            submitRegistration();
                        }
                    }
                });
            }
        });
        // Until a result arrives, both title buttons open the exit-KYC dialog.
        titleBar.setRightResource(R.string.userhelp_click);
        titleBar.titleView.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {
                    showExitKycDialog();
                } else if (id == R.id.title_right_btn) {
                    showExitKycDialog();
                }
            }
        });
        showFragment(kycPresenter);
    }

    /**
     * Same wiring as setupKycTitle for the registration step, except that completion also sets
     * needsKyc.
     */
    public final void setupRegisteredTitle() {
        String tag = fragmentTag = StringDecoder.decode("", "");
        BaseFragment cached = (BaseFragment) fragmentHelper.findByTag(tag);
        if (cached instanceof KycFragment) {
            presenter = (RegisterFragment) cached;
        }
        presenter.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                // Any nonzero state, for example 2, sets both isRegisterFlow and needsKyc before
                // submitting; 0 only changes the title.
                int state = (Integer) obj;
                if (state == 0) {
                    titleBar.setRightButton(false);
                    titleBar.setAppTitle(R.string.login_title_register2);
                } else {
                    isRegisterFlow = true;
                    needsKyc = true;
                    submitRegistration();
                }
                titleBar.setBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public void onBtnClick(int id) {
                        if (id == R.id.title_left_btn) {
                            isRegisterFlow = false;
                            submitRegistration();
                        }
                    }
                });
            }
        });
        titleBar.setRightResource(R.string.userhelp_click);
        titleBar.titleView.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {
                    showExitKycDialog();
                } else if (id == R.id.title_right_btn) {
                    showExitKycDialog();
                }
            }
        });
        showFragment(presenter);
    }

    @Override
    public void onSuccess(Object response) {
        hideLoading();
        if (request != null) {
            request.setCallback(null);
            request.release();
        }
        if (UserManager.getInstance().isLoggedIn()) {
            if (isRegisterFlow) {
                AppSettings.getInstance().fromRegister = true;
                // A completed registration step (needsKyc true) with a user who is still not KYC
                // gives page 215; a completed KYC step, or a user who is already KYC, gives 208;
                // an exit confirmation gives 206.
                if (needsKyc && !UserManager.getInstance().isKycUser()) {
                    PageRouter.openPage(this, StringDecoder.decode("", ""), 215);
                } else {
                    PageRouter.openPage(this, StringDecoder.decode("", ""), 208);
                }
            } else {
                PageRouter.openPage(this, StringDecoder.decode("", ""), 206);
            }
        }

        finish();
    }

    @Override
    public void onFailure(int type, String msg) {
        hideLoading();
        if (request != null) {
            request.setCallback(null);
            request.release();
        }
        AppSettings.getInstance().loginStep = 0;
        AppSettings.getInstance().setLoginStatus(0);
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(StringDecoder.decode("", ""))) {
                finish();
            } else {
                PageRouter.openLogin(this, 0, 0);
            }
        }
    }

    /**
     * Creates the dialog on first use and shows it only when it is not already visible, so
     * repeated back presses reuse one dialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
            request.setCallback(null);
            request.release();
        }
    }
}
