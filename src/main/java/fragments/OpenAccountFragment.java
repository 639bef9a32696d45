/*
 * Registers a new account from three fields. Both buttons share onClick. After a rapid-click guard
 * and a non-empty phone check, the code button asks accountApi to send a code and stops there. The
 * submit button validates the code and password, shows loading and calls register. Loading is
 * hidden on either result, and only success reaches the callback, carrying the trimmed phone.
 */
package fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

/**
 * The login screen's open-account tab: phone, code and password; the code is sent to the phone, and
 * submitting registers the account with the server. The callback gets the phone number once it is
 * registered.
 */
public class OpenAccountFragment extends dry.BaseFragment implements View.OnClickListener {
    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public TextView codeButton;
    public TextView submitButton;
    public dry.ResultCallback callback;
    public dry.AccountApi accountApi = new dry.AccountApi();

    /**
     * fromPage goes into the arguments bundle, which Android keeps when it re-creates the
     * fragment; nothing here reads it back.
     */
    public static OpenAccountFragment newInstance(String fromPage) {
        OpenAccountFragment fragment = new OpenAccountFragment();
        Bundle data = new Bundle();
        data.putString("fromPage", fromPage);
        fragment.setArguments(data);
        return fragment;
    }

    public void setCallback(dry.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_open;
    }

    /**
     * Looks the views up in the inflated view, so it must run after the layout from getLayoutId
     * exists. Both clickable views send their clicks to this fragment's onClick.
     */
    @Override
    public void initView() {
        phoneEdit = view.findViewById(R.id.open_phone);
        codeEdit = view.findViewById(R.id.open_code);
        passwordEdit = view.findViewById(R.id.open_pass);
        codeButton = view.findViewById(R.id.open_get_code);
        submitButton = view.findViewById(R.id.open_button);
        codeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly are dropped before any validation or request.
        if (naturally.CommonUtil.isRapidCall()) return;
        final String phone = phoneEdit.getText().toString().trim();
        // The phone check applies to both buttons, so a code cannot be requested without a number.
        if (TextUtils.isEmpty(phone)) {
            activity.showTip(NHJYApp.getResString(R.string.nhjy_input_phone_tips));
            return;
        }
        if (v.getId() == R.id.open_get_code) {
            // Only onFailure is overridden; its message is shown as a tip.
            accountApi.sendVerificationCode(activity, phone, 0, new highly.RequestCallback() {
                @Override
                public void onFailure(String code, String message) {
                    activity.showTip(message);
                }
            });
            // Without this return, a tap on the code button would fall through into registration.
            return;
        }
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString().trim();
        // The password must be 8 to 16 characters inclusive and pass isAlphanumericMixed. For
        // example, "abc12345" (8) passes the length test and "abc1234" (7) fails it. The password
        // is not trimmed, so spaces count toward its length. Every failure here shows the same
        // tip.
        if (TextUtils.isEmpty(code) || password.length() < 8 || password.length() > 16
                || !naturally.CommonUtil.isAlphanumericMixed(password)) {
            activity.showTip(NHJYApp.getResString(R.string.nhjy_password_input_password3));
            return;
        }
        activity.showLoading();
        accountApi.register(activity, phone, password, code, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.hideLoading();
                // With no callback set, a successful registration only hides loading. phone is
                // final so that this inner callback can capture it.
                if (callback != null) {
                    callback.onResult(phone);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                activity.hideLoading();
                activity.showTip(message);
            }
        });
    }
}
