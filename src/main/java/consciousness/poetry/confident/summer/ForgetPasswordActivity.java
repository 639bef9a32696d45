/*
 * Runs password recovery as two fragments on one screen. The lookup fragment submits a string,
 * which is split into account and verification code for ResetPasswordFragment. replaceFragments
 * then hides the lookup fragment and shows the reset one. Back, from the key or the title bar's
 * left button, finishes the activity unless a boolean intent extra asks for navigation elsewhere.
 * initView must run first, since it fills both fragment fields.
 */
package consciousness.poetry.confident.summer;

import android.text.TextUtils;
import android.view.KeyEvent;


import department.OnBtnClickListener;

import distant.plate.everyday.prompt.ResetPasswordFragment;

import encourage.son.brilliant.hey.DefinitionKnow;

import highly.Navigator;
import highly.RequestCallback;
import highly.UserSession;

import hyh.ph.bn.R;

import newly.StringDecoder;

import point.BaseActivity;

/**
 * Describe 找回密码页面
 */
public class ForgetPasswordActivity extends BaseActivity {

    public DefinitionKnow forgetFragment;
    public ResetPasswordFragment resetFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the extra set, back opens another screen through Navigator instead of
            // finishing. super.onKeyDown still runs afterwards in both cases.
            if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
                Navigator.open(this, StringDecoder.decode("", ""), 17);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        titleBar.setDividerView(false);
        forgetFragment = (DefinitionKnow) fragmentManager.findFragmentById(R.id.forgetFragment);
        resetFragment = (ResetPasswordFragment) fragmentManager.findFragmentById(R.id.resetFragment);
        forgetFragment.setSubmitListener(new highly.OnSubmitListener() {
            @Override
            public void onSubmit(String data) {
                String mobile = (String) data;
                // Only a non-empty string that contains the separator is split, with parts[0] as
                // the account and parts[1] as the code. Otherwise the reset fragment keeps its
                // earlier values but is still shown.
                if (!TextUtils.isEmpty(mobile) && mobile.contains(StringDecoder.decode("", ""))) {
                    String[] parts = mobile.split(StringDecoder.decode("", ""));
                    resetFragment.account = parts[0];
                    resetFragment.verifyCode = parts[1];
                }
                replaceFragments();
            }
        });
    }

    /**
     * Describe 隐藏找回页面，显示重置页面
     */
    public final void replaceFragments() {
        // Fetches the manager again if it is null, so the transaction can still be built.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(forgetFragment);
        fragmentTransaction.show(resetFragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_forget;
    }

    @Override
    public void initListener() {
        titleBar.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int viewId) {
                switch (viewId) {
                    case R.id.title_left_btn://左侧按钮返回
                        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
                            // With the extra set, a logged-in user is sent on through Navigator
                            // and the activity stays open. Otherwise a call is made through
                            // boom.JetSelf and the activity finishes.
                            if (UserSession.getInstance().isLoggedIn()) {
                                Navigator.open(ForgetPasswordActivity.this, StringDecoder.decode("", ""), 17);
                            } else {
                                boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), "");
                                finish();
                            }
                        } else {
                            finish();
                        }
                        break;
                }
            }
        });
    }
}
