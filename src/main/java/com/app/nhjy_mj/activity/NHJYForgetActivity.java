/*
 * Runs a two-step forgot-password flow inside one activity by swapping fragments under a shared
 * tag. It starts with the reset-phone fragment. When that fragment's callback delivers a string,
 * showLogin splits it on '#' into account, token and password type and hands them to the
 * reset-password fragment. Each step first looks its fragment up by tag in fragmentManager and
 * creates a new one only when none is found.
 */
package com.app.nhjy_mj.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

public class NHJYForgetActivity extends dry.BaseActivity{
    public TextView titleView;
    public ImageView backButton;
    public original.ResetPhoneFragment forgetFragment;
    public account.ResetPasswordFragment  loginFragment;
    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_new_frgment;
    }

    @Override
    public void initData() {
        showForget();
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.app_title);
        backButton = findViewById(R.id.app_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so the soft input does not linger over the
                // previous screen.
                hideKeyboard(backButton.getWindowToken());
                finish();
            }
        });
    }

    /*
    * 修改密码
    * */
    public final void showForget() {
        titleView.setText(NHJYApp.getResString(R.string.nhjy_password_forget));
        fragmentTag = "FORGET";
        // Reuses a fragment already registered under "FORGET". A reused instance keeps whatever
        // callback it had, because setCallback runs only on a freshly created one.
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof original.ResetPhoneFragment) {
            forgetFragment = (original.ResetPhoneFragment) fragment;
        } else {
            forgetFragment = new original.ResetPhoneFragment();
            forgetFragment.setCallback(new dry.ResultCallback() {
                @Override
                public void onResult(Object o) {
                    // The callback result is cast to String, so the fragment is expected to pass a
                    // String, or null, which showLogin treats as empty.
                    String variable = (String) o;
                    showLogin(variable);
                }
            });
            fragment = forgetFragment;
        }
        showFragment(fragment);
    }

    public final void showLogin(String account){
        // The second step keeps the same title as the first, so the user sees one continuous flow.
        titleView.setText(NHJYApp.getResString(R.string.nhjy_password_forget));
        fragmentTag = "LOGIN";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof account.ResetPasswordFragment) {
            loginFragment = (account.ResetPasswordFragment) fragment;
        } else {
            loginFragment = new account.ResetPasswordFragment();
        }
        // For example, "a#b#c" sets account "a", token "b" and passwordType "c". Null, empty or
        // '#'-free input leaves the fragment's fields unchanged.
        if(!TextUtils.isEmpty(account) && account.contains("#")){
            String[] strings = account.split("#");
            loginFragment.account = strings[0];
            loginFragment.token = strings[1];
            loginFragment.passwordType = strings[2];
        }
        showFragment(loginFragment);
    }
}
