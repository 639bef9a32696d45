/*
 * Lets a signed-in user change the password by entering the current password and a new one.
 * initView binds the fields, the eye toggles and the title-bar back button, and attaches
 * clear-text watchers whose handler messages keep the submit button's look in step with the two
 * fields. A tap on the submit button runs a fast-click guard and both validations, then calls
 * submit, which checks the network and the stored password before handing both values to the
 * presenter. The shared loading flag, set by showLoading and cleared by hideLoading, blocks every
 * click while a request is pending. On success the stored login is wiped and the user is sent to
 * log in again.
 */
package especially.complain.wild;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.OnButtonClickListener;

import highly.AppSettings;
import highly.LoginNavigator;
import highly.MessageDialog;
import highly.RequestCallback;
import highly.UserStore;

import hyh.ph.bn.R;

import newly.StringDecoder;

import point.BaseActivity;

import android.widget.ImageView;

import suffer.ResUtils;

import veteran.journalist.sign.politics.BoldEditText;

public class ChangePasswordActivity extends BaseActivity {
    public static final String TAG = StringDecoder.decode("", "");
    public TextView        signInButton;
    public BoldEditText passInput;
    public BoldEditText pass2Input;
    public ProgressBar progressBar;
    /**
     * True between showLoading and hideLoading; onClick returns at once while it is set, so no
     * second submit or eye toggle can start during a request.
     */
    public boolean           loading    = false;
    public ImageView passEye;
    public View            passLayout;
    /**
     * Eye-toggle state for passInput; it starts true, and a tap while it is true shows the text
     * plainly and clears it, as traced in onClick. pass2Visible plays the same role for
     * pass2Input.
     */
    public boolean         passVisible = true;
    public ImageView pass2Eye;
    public View            pass2Layout;
    public boolean         pass2Visible = true;
    public MessageDialog dialog;
    /**
     * Created in initPresenter and used by submit to send the change request.
     */
    public ancient.PasswordPresenter presenter;
    public String          emptyText   = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_change_pwd;
    }
    @Override
    public void initPresenter() {
        presenter = new ancient.PasswordPresenter(this);
    }

    /**
     * Binds views and listeners, with the activity itself handling clicks through onClick, and
     * ends with updateSignInButton so the button's look matches what the fields hold at start.
     */
    @Override
    @SuppressLint("HandlerLeak") public void initView() {
        signInButton = (TextView) findViewById(R.id.sign_in_button);
        passInput = (BoldEditText) findViewById(R.id.login_pass);
        pass2Input = (BoldEditText) findViewById(R.id.login_pass2);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        passEye = (ImageView) findViewById(R.id.login_pass_eye);
        pass2Eye = (ImageView) findViewById(R.id.login_pass2_eye);
        passLayout = findViewById(R.id.login_pass_layout);
        pass2Layout = findViewById(R.id.login_pass2_layout);

        signInButton.setOnClickListener(this);
        passEye.setOnClickListener(this);
        pass2Eye.setOnClickListener(this);
        /** 左侧标题栏按钮事件 */
        titleBar.setBtnClickListener(new OnButtonClickListener() {
            @Override public void onClick(int viewId) {
                // Only the left title button is handled: it hides the soft keyboard, then closes
                // the screen.
                if (viewId == R.id.title_left_btn) {
                    if (titleBar != null) {
                        hideKeyboard(titleBar.getWindowToken());
                    }
                    finish();
                }
            }
        });

        // The watcher reports through this handler by message code: 100302 re-checks the submit
        // button, while 100303 and 100304 set and clear the selected state of the current-password
        // row.
        valley.ClearEditTextWatcher.create(passInput, R.id.login_pass_clean, new Handler() {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        refreshButton(ChangePasswordActivity.this);
                        break;
                    case 100303:
                        passLayout.setSelected(true);
                        break;
                    case 100304:
                        passLayout.setSelected(false);
                        break;
                }
            }
        });
        // Same message handling as above, applied to the new-password field and its row.
        valley.ClearEditTextWatcher.create(pass2Input, R.id.login_pass2_clean, new Handler() {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        refreshButton(ChangePasswordActivity.this);
                        break;
                    case 100303:
                        pass2Layout.setSelected(true);
                        break;
                    case 100304:
                        pass2Layout.setSelected(false);
                        break;
                }
            }
        });
        updateSignInButton();
    }

    /**
     * Shows the spinner in place of the button label and sets the loading flag; hideLoading undoes
     * both and puts back the btn_next label.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
        loading = true;
    }
    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(ResUtils.getString(R.string.btn_next));
        loading = false;
    }

    @Override public void initData() {
        super.initData();
    }

    /**
     * Checks run in this order: the loading guard first, then for the submit button a fast-click
     * guard, the non-empty check on the current password, the format check on the new one, and
     * only then submit.
     */
    @Override public void onClick(View v) {
        if (loading) return;
        int id = v.getId();
        if (id == R.id.sign_in_button) {
            if (recognize.ClickHelper.isFastClick())
                /* 点击过快时忽略本次提交 */
                return;
            if (!validatePassInput()) return;
            if (!validatePassword()) return;
            submit();
        } else if (id == R.id.login_pass_eye) {
            // Tapping while passVisible is true switches to HideReturnsTransformationMethod, so
            // the text shows plainly, and clears the flag; the next tap masks it again with
            // PasswordTransformationMethod. setSelection puts the cursor back at the end after
            // each switch.
            if (!passVisible) {
                passVisible = true;
                passEye.setImageResource(R.mipmap.a_icon_login_uneyes);
                passInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passInput.setSelection(passInput.getText().length());
            } else {
                passVisible = false;
                passEye.setImageResource(R.mipmap.a_icon_login_eyes);
                passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passInput.setSelection(passInput.getText().length());
            }
        } else if (id == R.id.login_pass2_eye) {
            // Same toggle for the new-password field, driven by pass2Visible.
            if (!pass2Visible) {
                pass2Visible = true;
                pass2Eye.setImageResource(R.mipmap.a_icon_login_uneyes);
                pass2Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pass2Input.setSelection(pass2Input.getText().length());
            } else {
                pass2Visible = false;
                pass2Eye.setImageResource(R.mipmap.a_icon_login_eyes);
                pass2Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pass2Input.setSelection(pass2Input.getText().length());
            }
        }
    }

    /**
     * Rejects a current password that is empty or only spaces, showing the input tips message.
     */
    public final boolean validatePassInput() {
        if (TextUtils.isEmpty(passInput.getText().toString().trim())) {
            showError(ResUtils.getString(R.string.login_prompt_input_password_tips));
            return false;
        }
        return true;
    }

    /**
     * Checks the trimmed new password: a non-empty value must be 6 to 16 characters long and pass
     * PatternUtil.isValidMixed. For example, a 5-character value fails on length, as does a
     * 17-character one.
     */
    public final boolean validatePassword() {
        String p = pass2Input.getText().toString().trim();
        if (p.length() > 0 && (p.length() < 6 || p.length() > 16 || !slide.PatternUtil.isValidMixed(p))) {
            showError(ResUtils.getString(R.string.login_prompt_input_password3));
            return false;
        }
        return true;
    }

    /**
     * Makes two local checks before any request: with no network it shows an error, and if the
     * current password does not equal the one held in UserStore it shows a message read from the
     * app config. Only then does it enter loading state. Both callbacks call hideLoading first,
     * then show a non-cancelable dialog, so the user must press its button.
     */
    public void submit() {
        String oldPass = passInput.getText().toString();
        String newPass = pass2Input.getText().toString();
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (!oldPass.equals(UserStore.getInstance().password)) {
            showError(AppSettings.getInstance().getConfig().optString(StringDecoder.decode("", "")));
            return;
        }
        showLoading();
        presenter.gsp(this, oldPass, newPass, new RequestCallback() {
            @Override public void onSuccess(Object result) {
                hideLoading();
                MessageDialog.Builder builder = new MessageDialog.Builder();
                builder.setIcon(R.mipmap.theme_dialog_success);
                builder.setShowClose(false);
                builder.setMessage(ResUtils.getString(R.string.dialog_modify_pass_suc));
                builder.setTitle(ResUtils.getString(R.string.dialog_modify_pass_title));
                builder.setButtonText(ResUtils.getString(R.string.dialog_modify_pass_btn));
                // Kept in the field so the button listener can dismiss it.
                dialog = builder.create(ChangePasswordActivity.this);
                dialog.setButtonListener(new OnButtonClickListener() {
                    @Override public void onClick(int viewId) {
                        if (viewId == R.id.tv_dialog_btn1) {
                            dialog.dismiss();
                            // Clears the stored account, password and logged-in flag, and saves
                            // the login for the current user id with an empty second value, so the
                            // old credentials are not kept.
                            UserStore.getInstance().account = "";
                            UserStore.getInstance().password = "";
                            UserStore.getInstance().loggedIn = false;
                            UserStore.getInstance().saveLogin(UserStore.getInstance().getUserId(), "");
                            // With direct login enabled, the login screen opens for a result with
                            // request code 9; otherwise the hula call is made and this activity
                            // finishes.
                            if (AppSettings.getInstance().isDirectLogin()) {
                                LoginNavigator.openForResult(ChangePasswordActivity.this, true, 9);
                            } else {
                                boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), "");
                                ChangePasswordActivity.this.finish();
                            }
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            // The error and msg arguments are not shown; this dialog always shows the fixed
            // failure text, and its button only dismisses it.
            @Override public void onFailure(String error, String msg) {
                hideLoading();
                MessageDialog.Builder builder = new MessageDialog.Builder();
                builder.setIcon(R.mipmap.theme_dialog_fail);
                builder.setMessage(ResUtils.getString(R.string.dialog_modify_pass_fail));
                builder.setButtonText(ResUtils.getString(R.string.dialog_modify_pass_btn2));
                dialog = builder.create(ChangePasswordActivity.this);
                dialog.setButtonListener(new OnButtonClickListener() {
                    @Override public void onClick(int viewId) {
                        if (viewId == R.id.tv_dialog_btn1) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /**
     * Uses the normal background and makes the button clickable only when both fields hold text.
     * The text is not trimmed here, so spaces alone count as content.
     */
    public final void updateSignInButton() {
        String p1 = passInput.getText().toString();
        String p2 = pass2Input.getText().toString();
        if (!TextUtils.isEmpty(p1) && !TextUtils.isEmpty(p2)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * Static entry used by the watcher handlers in initView to re-run updateSignInButton on the
     * given activity.
     */
    public static void refreshButton(ChangePasswordActivity act) {
        act.updateSignInButton();
    }
}
