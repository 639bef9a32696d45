/*
 * Presents two tabs, log in and open account, each backed by a fragment stored under its own tag.
 * Intent extras "key" and "fromPage" choose the first tab and how leaving behaves. initData reads
 * the loginMode that initView sets, so it relies on initView having run first. A stored
 * "LOGIN_NAME" forces the login tab. When opened from "mainHome", the back arrow is hidden and the
 * back key clears the stored credentials and finishes every activity in ActivityStack. A Handler
 * message with code 11 cancels the timer objects and hides the tips view.
 */
package com.app.nhjy_mj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhjyglobal.app.R;

import java.util.Timer;
import java.util.TimerTask;

import util.UserPreferences;

public class NHJYLoginActivity extends dry.BaseActivity {
    public View loginLine;
    public View openLine;
    public TextView loginTab;
    public TextView openTab;
    public String loginMode;
    public String fromPage;
    public ImageView backButton;
    public TextView tipsView;
    public Timer timer = new Timer();
    public TimerTask timerTask;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {
                clearTimers();
            }
        }
    };

    public original.LoginFragment loginFragment;
    public fragments.OpenAccountFragment openAccountFragment;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_login;
    }


    @Override
    public void initData() {
        // A loginMode of "2" opens the login tab, and any other value opens the open-account tab.
        if (loginMode.equals("2")) {
            selectTab(R.id.login_view);
        } else {
            selectTab(R.id.open_view);
        }
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.app_back);
        loginTab = findViewById(R.id.login_view);
        openTab = findViewById(R.id.open_view);
        loginLine = findViewById(R.id.login_line);
        openLine = findViewById(R.id.open_line);
        tipsView = findViewById(R.id.data_tips);

        loginMode = getIntent().getStringExtra("key");
        fromPage = getIntent().getStringExtra("fromPage");

        findViewById(R.id.app_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(backButton.getWindowToken());
                finish();
            }
        });
        // Both tabs route clicks to this activity's onClick, which maps the clicked view's id to a
        // tab.
        loginTab.setOnClickListener(this);
        openTab.setOnClickListener(this);
        if(fromPage.equals("mainHome")){
            backButton.setVisibility(View.INVISIBLE);
        }

        // This runs after loginMode is read from the intent, so a saved login name overrides the
        // requested mode and the login tab opens first.
        if(!TextUtils.isEmpty(UserPreferences.getInstance().getString("LOGIN_NAME"))){
            loginMode = "2";
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the isRapidCall window are dropped.
        if (naturally.CommonUtil.isRapidCall()) return;
        selectTab(v.getId());
    }

    public final void selectTab(int viewId) {
        if (viewId == R.id.login_view) {
            // Returning when the tab is already active skips restyling and re-showing the same
            // fragment.
            if (fragmentTag.equals("LOGIN")){
                return;
            }
            loginTab.setTextColor(self.getResources().getColor(R.color.nhjy_color_h1));
            loginTab.setTextSize(16);
            openTab.setTextColor(self.getResources().getColor(R.color.nhjy_color_B4B4B4));
            openTab.setTextSize(16);
            // The inactive tab gets a top drawable, while the active tab shows its underline view
            // instead.
            openTab.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.nhjy_rectangle_bg,0,0);
            loginLine.setVisibility(View.VISIBLE);
            openLine.setVisibility(View.INVISIBLE);
            // An empty account string means no fields are prefilled.
            showLogin("");
        } else if (viewId == R.id.open_view) {
            if (fragmentTag.equals("OPENACCOUNT")){
                return;
            }
            openTab.setTextColor(self.getResources().getColor(R.color.nhjy_color_h1));
            openTab.setTextSize(16);
            loginTab.setTextColor(self.getResources().getColor(R.color.nhjy_color_B4B4B4));
            loginTab.setTextSize(16);
            loginTab.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.nhjy_rectangle_bg,0,0);
            openLine.setVisibility(View.VISIBLE);
            loginLine.setVisibility(View.INVISIBLE);
            showOpenAccount();
        }
    }

    public final void showLogin(String account) {
        fragmentTag = "LOGIN";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment instanceof original.LoginFragment) {
            loginFragment = (original.LoginFragment) fragment;
        } else {
            loginFragment = null;
        }
        if (loginFragment == null) {
            loginFragment = original.LoginFragment.newInstance(fromPage);
            fragment = loginFragment;
        }
        // For example, "a#b" calls fillAccount("a", "b"). Input without '#' prefills nothing.
        if(!TextUtils.isEmpty(account) && account.contains("#")){
            String[] strings = account.split("#");
            loginFragment.fillAccount(strings[0],strings[1]);
        }
        showFragment(fragment);
    }

    public final void showOpenAccount() {
        fragmentTag = "OPENACCOUNT";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof fragments.OpenAccountFragment) {
            openAccountFragment = (fragments.OpenAccountFragment) fragment;
        } else {
            openAccountFragment = null;
        }
        if (openAccountFragment == null) {
            // The fragment receives fromPage so it can act on the same origin this activity uses.
            openAccountFragment = fragments.OpenAccountFragment.newInstance(fromPage);
            openAccountFragment.setCallback(new dry.ResultCallback() {
                @Override
                public void onResult(Object o) {

                }
            });
            fragment = openAccountFragment;
        }
        showFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 120 from any started activity closes this screen.
        if (resultCode == 120) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving from "mainHome" signs out the stored user and finishes all tracked
            // activities as well as this one. Any other origin just finishes this screen.
            if(fromPage.equals("mainHome")){
                UserPreferences.getInstance().loggedIn = false;
                UserPreferences.getInstance().password = "";
                UserPreferences.getInstance().userName = "";
                util.ActivityStack.getInstance().finishAll();
                finish();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each object is cancelled and then nulled, so repeat calls skip it. Removing all callbacks
     * and messages drops anything still queued on the handler. The tips view is always hidden at
     * the end.
     */
    public void clearTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        tipsView.setVisibility(View.GONE);
    }

}
