/*
 * Shows a two-field form for entering a new password and submits it for the account identified by
 * account and token. initView wires the views, click listeners and clear-button handlers, and
 * their messages keep the submit button and field highlight in step with the text. onClick checks
 * the network, then each field's format, then that the two fields are equal, and picks one of two
 * request paths. Both paths share showLoading and hideLoading, which set the loading flag that
 * makes onClick ignore clicks while a request is pending. On success the stored "LOGIN_PASS"
 * preference is blanked and the host activity is finished.
 */
package account;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

import dry.BaseFragment;
import dry.AccountApi;
import highly.RequestCallback;
import highly.AccountService;

import highly.AppConfig;
import naturally.CommonUtil;
import util.UserPreferences;
import collapse.EditTextHelper;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The text is cleared while loading and restored to the "next" string afterwards; clickability
     * follows whether both fields have text.
     */
    public TextView submitButton;
    //新的密码输入框
    public NHJYBoldEditText passwordInput;
    //再次输入密码输入框
    public NHJYBoldEditText confirmPasswordInput;
    //加载等待条
    public ProgressBar progressBar;
    /**
     * Each eye icon toggles its field between masked and plain text; the icon image tracks
     * passwordHidden or confirmPasswordHidden.
     */
    public ImageView passwordEye, confirmPasswordEye;

    /**
     * Wrappers whose selected state is switched by the clear-button helper through messages 100303
     * and 100304.
     */
    public View passwordLayout, confirmPasswordLayout;

    //请求进行中，true时忽略点击
    public boolean loading = false;

    //true:密码隐藏，false:密码可见
    public boolean passwordHidden = true;
    //true:密码隐藏，false:密码可见
    public boolean confirmPasswordHidden = true;
    /**
     * Sent unchanged with both kinds of reset request; both start empty and are sent as they stand
     * at submit time.
     */
    public String account = "";
    public String token = "";
    //为"1"时始终使用普通重置接口
    public String passwordType = "0";
    /**
     * Created in initData; resetPassword calls it, so initData has to run before a submit takes
     * that path.
     */
    public AccountApi passwordApi;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_reset2;
    }

    @Override
    public void initView() {
        // These lookups need view to be already inflated from the layout returned by getLayoutId.
        submitButton = view.findViewById(R.id.sign_in_button);
        passwordInput = view.findViewById(R.id.login_pass);
        confirmPasswordInput = view.findViewById(R.id.login_pass2);
        progressBar = view.findViewById(R.id.sign_in_progress);
        passwordEye = view.findViewById(R.id.login_pass_eye);
        confirmPasswordEye = view.findViewById(R.id.login_pass2_eye);
        passwordLayout = view.findViewById(R.id.login_pass_layout);
        confirmPasswordLayout = view.findViewById(R.id.login_pass2_layout);

        submitButton.setOnClickListener(this);
        passwordEye.setOnClickListener(this);
        confirmPasswordEye.setOnClickListener(this);

        // The helper reports events on this Handler by message code: 100302 refreshes the submit
        // button, 100303 and 100304 select or deselect this field's layout, and any other code is
        // ignored.
        EditTextHelper.bindClearButton(passwordInput, R.id.login_pass_clean, new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what){
                    // 刷新按钮状态
                    case 100302:
                        updateSubmitButton();
                        break;
                    // 选中输入框布局
                    case 100303:
                        passwordLayout.setSelected(true);
                        break;
                    // 取消选中输入框布局
                    case 100304:
                        passwordLayout.setSelected(false);
                        break;
                }

            }
        });

        // Same protocol as the first field but drives confirmPasswordLayout; both handlers call
        // updateSubmitButton, so the button reflects both fields whenever either changes.
        EditTextHelper.bindClearButton(confirmPasswordInput, R.id.login_pass2_clean, new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what){
                    // 刷新按钮状态
                    case 100302:
                        updateSubmitButton();
                        break;
                    // 选中输入框布局
                    case 100303:
                        confirmPasswordLayout.setSelected(true);
                        break;
                    // 取消选中输入框布局
                    case 100304:
                        confirmPasswordLayout.setSelected(false);
                        break;
                }

            }
        });
        // Sets the starting state: with both fields empty the button begins unclickable.
        updateSubmitButton();
    }

    /**
     * The loading and rapid-call guards run for every click, eye toggles included, so nothing
     * responds while a request is pending.
     */
    @Override
    public void onClick(View v) {
        /**防连续点击*/
        if (loading) {
            return;
        }
        if (CommonUtil.isRapidCall()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.sign_in_button) {
            // Checked before any validation, so no request starts while offline.
            if (!CommonUtil.isNetworkAvailable(activity)) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_no_network_error2));
                return;
            }
            activity.hideKeyboard(submitButton.getWindowToken());
            // Each check accepts empty text; empty fields are kept out only by updateSubmitButton
            // making the button unclickable.
            if (!checkPassword()) {
                return;
            }
            if (!checkConfirmPassword()) {
                return;
            }
            // The format checks trim the text but this comparison and the submitted value do not,
            // so "abcd1234 " passes both checks yet differs from "abcd1234" here.
            String mPassword = passwordInput.getText().toString();
            if (!mPassword.equals(confirmPasswordInput.getText().toString())) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_password_input_password2));
                return;
            }
            // For example, code login enabled with passwordType "0" goes to
            // resetPasswordViaService; code login enabled with "1", or code login disabled, goes
            // to resetPassword.
            if (AppConfig.getInstance().isCodeLoginEnabled() && !passwordType.equals("1")) {
                resetPasswordViaService(mPassword);
            } else {
                resetPassword(mPassword);
            }

        } else if (i == R.id.login_pass_eye) {
            // A hidden field switches to HideReturnsTransformationMethod, which shows plain text,
            // and a visible one switches back to the password mask.
            if (!passwordHidden) {
                passwordHidden = true;
                passwordEye.setImageResource(R.mipmap.nhjy_icon_closeeye);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordHidden = false;
                passwordEye.setImageResource(R.mipmap.nhjy_icon_openeye);
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Moves the cursor to the end of the text after the field is redrawn with its new
            // transformation.
            passwordInput.setSelection(passwordInput.getText().length());

        } else if (i == R.id.login_pass2_eye) {
            if (!confirmPasswordHidden) {
                confirmPasswordHidden = true;
                confirmPasswordEye.setImageResource(R.mipmap.nhjy_icon_closeeye);
                confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                confirmPasswordHidden = false;
                confirmPasswordEye.setImageResource(R.mipmap.nhjy_icon_openeye);
                confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());

        }
    }

    /**
     * The text is blanked so the progress bar shows over the button; loading stays true until
     * hideLoading.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
        loading = true;
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the button does not shift.
     */
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(NHJYApp.getResString(R.string.nhjy_btn_next));
        loading = false;
    }

    //提交新密码
    public void resetPassword(String mPassWord) {
        // Arguments go in the order account, token, password. Both callbacks call hideLoading
        // first so clicks work again; on success the stored password is blanked before the
        // activity is finished and the tip shown.
        showLoading();
        passwordApi.resetPassword(
                activity, account, token, mPassWord,
                new RequestCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        UserPreferences.getInstance().putString("LOGIN_PASS", "");
                        activity.finish();
                        activity.showTip(NHJYApp.getResString(R.string.nhjy_modify_pass_suc));
                    }

                    @Override
                    public void onFailure(String code, String hintMsg) {
                        hideLoading();
                        activity.showTip(hintMsg);
                    }
                });

    }

    // 初始化请求对象
    @Override
    public void initData() {
        // Creates the API object that resetPassword depends on.
        passwordApi = new AccountApi();
    }

    //通过服务接口提交新密码
    public final void resetPasswordViaService(String mPassWord) {
        // Argument order here is account, password, token, unlike resetPassword's account, token,
        // password; the callbacks handle success and failure the same way as resetPassword.
        showLoading();
        AccountService.getInstance().resetPassword(activity,
                account, mPassWord, token,
                new RequestCallback() {
                    @Override
                    public void onFailure(String code, String hintMsg) {
                        hideLoading();
                        activity.showTip(hintMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        UserPreferences.getInstance().putString("LOGIN_PASS", "");
                        activity.finish();
                        activity.showTip(NHJYApp.getResString(R.string.nhjy_modify_pass_suc));
                    }
                });
    }

    /**
     * Text is not trimmed here, so a field holding only spaces counts as filled.
     */
    public final void updateSubmitButton() {
        String mPassword = passwordInput.getText().toString();
        String mPassword2 = confirmPasswordInput.getText().toString();

        if (!TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(mPassword2)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        }
    }

    /**
     * Trimmed empty text passes; otherwise the length must be 8 to 16 inclusive and
     * isAlphanumericMixed must hold. For example "abc12345" has length 8 and passes the length
     * rule, while "abc1234" has length 7, fails, and shows the tip.
     */
    public final boolean checkPassword() {
        String oldpassword = passwordInput.getText().toString().trim();
        if (oldpassword.length() > 0 && (oldpassword.length() < 8 ||
                oldpassword.length() > 16 || !CommonUtil.isAlphanumericMixed(oldpassword))) {
            activity.showTip(NHJYApp.getResString(R.string.nhjy_password_input_password3));
            return false;
        }
        return true;
    }

    /**
     * Same rule as checkPassword; when both fields fail only one tip appears, because onClick
     * returns after the first false.
     */
    public final boolean checkConfirmPassword() {
        String oldpassword = confirmPasswordInput.getText().toString().trim();
        if (oldpassword.length() > 0 && (oldpassword.length() < 8 ||
                oldpassword.length() > 16 || !CommonUtil.isAlphanumericMixed(oldpassword))) {
            activity.showTip(NHJYApp.getResString(R.string.nhjy_password_input_password3));
            return false;
        }
        return true;
    }
}
