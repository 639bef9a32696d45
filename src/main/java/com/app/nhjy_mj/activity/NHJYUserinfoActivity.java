/*
 * Runs the identity step for the user given by the intent extras "mobile", "pass" and
 * "updateCustomerUuid". When updateCustomerUuid is "0", it shows a review-status layout inflated
 * from a ViewStub. Otherwise it attaches a KycFragment for entering identity details and reacts to
 * the state code that the fragment reports. The state callback, the back button and the confirm
 * dialog can all call requestUserInfo. That method sends the stored credentials with the
 * needRefresh and kycRequired flags to AccountService and saves the login on success.
 */
package com.app.nhjy_mj.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import dry.BaseActivity;
import kyc.KycFragment;
import util.UserPreferences;
import highly.RequestCallback;
import dry.ResultCallback;
import occupy.ConfirmDialog;
import highly.AccountService;

//身份认证
public class NHJYUserinfoActivity extends BaseActivity {

    public TextView titleView;//标题
    public ImageView backButton;//返回

    public String mobile;
    public String password;
    public String customerUuid;

    public KycFragment fragment;
    public View contentView, resultView;

    /**
     * Flags passed on every requestUserInfo call. Fragment states set them to true, and confirming
     * showKycDialog resets needRefresh to false.
     */
    public boolean needRefresh=false,kycRequired=false;

    public ConfirmDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_userinfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("pass");
        customerUuid = getIntent().getStringExtra("updateCustomerUuid");
        titleView = findViewById(R.id.app_title);
        backButton = findViewById(R.id.app_back);
        contentView = findViewById(R.id.contentFragment);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(backButton.getWindowToken());
                // On the review page ("0") back re-requests user info directly. On the form it
                // first asks for confirmation through showKycDialog.
                if (customerUuid.equals("0")) requestUserInfo();
                else showKycDialog();
            }
        });

    }

    @Override
    public void initData() {
        loadUserState();
    }

    /**
     * 进入什么状态的界面
     */
    public final void loadUserState() {
        if (customerUuid.equals("0")) {//审核页面
            titleView.setText(NHJYApp.getResString(R.string.nhjy_open_info_shenhe));
            contentView.setVisibility(View.GONE);
            showResultLayout();
        } else {
            //进入填写身份信息页
            titleView.setText(NHJYApp.getResString(R.string.nhjy_open_info_title));
            // loadFragment looks up an already attached fragment by this tag, so the tag must be
            // set before the call.
            fragmentTag = "LOGIN";
            fragment = new KycFragment();
            fragment.customerUuid = customerUuid;
            fragment.setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Object object) {
                    // State codes from the fragment: 0 only switches to the review title; 3 sets
                    // needRefresh without a request; 1 also sets kycRequired and then requests;
                    // any other value sets needRefresh and requests.
                    int state = (int) object;
                    if (state == 0) {
                        titleView.setText(NHJYApp.getResString(R.string.nhjy_open_info_shenhe));
                    } else if (state == 3) {
                        needRefresh = true;
                    }
                    else if (state == 1) {
                        kycRequired=true;
                        needRefresh = true;
                        requestUserInfo();
                    }
                    else {
                        needRefresh = true;
                        requestUserInfo();
                    }

                }
            });
            loadFragment(fragment);
        }
    }
    public void loadFragment(KycFragment fragment) {
        // The manager is fetched on first use and reused afterwards.
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // A different fragment attached under this tag is removed; this instance is added only when
        // it is not already attached and added, so repeated calls don't add it twice.
        androidx.fragment.app.Fragment attached = fragmentManager.findFragmentByTag(fragmentTag);
        if (attached != null && attached != fragment)
            transaction.remove(attached);
        if (attached != fragment) {//没有该fragment
            if (!fragment.isAdded()) {
                try {
                    transaction.add(R.id.contentFragment, fragment, fragmentTag);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any previously current fragment is hidden in the same transaction, so only this one is
        // visible after the commit.
        if (currentFragment != null) transaction.hide(currentFragment);
        transaction.show(fragment);
        transaction.commit();
    }


    /**
     * 显示审核界面
     */
    public final void showResultLayout() {
        // The review layout is created only on this path, by inflating the stub in place. Its back
        // button finishes the activity and its link opens customer service.
        resultView = ((ViewStub) findViewById(R.id.user_info_result_layout)).inflate();
        TextView backBtn = resultView.findViewById(R.id.back_button);
        TextView tvClick = resultView.findViewById(R.id.custom_click);
        // setFlags replaces the paint flags with the underline flag, so the link text is drawn
        // underlined.
        tvClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountService.getInstance().openCustomerService(NHJYUserinfoActivity.this);
            }
        });

    }

    /**
     * 重新获取用户信息接口
     */
    public final void requestUserInfo() {
        // Each showLoading here is matched by hideLoading in both the success and the failure
        // callback.
        showLoading();
        AccountService.getInstance().requestUserInfo(this, mobile, password, needRefresh,kycRequired,new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                hideLoading();
                // On success the login is stored with the current mobile and password, true, and
                // "0".
                UserPreferences.getInstance().saveLogin(mobile,password,true,"0");

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * Cancelling only dismisses the dialog. Confirming dismisses it, clears needRefresh, and
     * requests user info, which sends the request without the refresh flag.
     */
    public final void showKycDialog(){
        ConfirmDialog.Builder builder=new ConfirmDialog.Builder();
        builder.setTitle(NHJYApp.getResString(R.string.dialog_title_tips1));
        builder.setMessage(NHJYApp.getResString(R.string.dialog_subtitle_tips1));
        builder.setPositiveText(NHJYApp.getResString(R.string.dialog_kyc_title_btn2));
        dialog=builder.create(this);
        dialog.setCallback(new ConfirmDialog.ResultCallback() {
            @Override
            public void onResult(boolean confirm) {
                if(!confirm){
                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                    needRefresh=false;
                    requestUserInfo();
                }
            }
        });
        dialog.show();
    }
}
