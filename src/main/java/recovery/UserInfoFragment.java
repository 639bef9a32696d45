/*
 * Collects a login name and an ID code, keeps the sign-in button enabled only while both are
 * non-empty, and checks the code's length and then an adult rule before submitting through
 * AccountApi. Text watchers post Handler messages that reach refreshSignInButton, while onClick
 * runs checkIdValid, Validator.isAdult and doSignIn in that order. The shared isLoading flag, set
 * by showLoading and cleared by hideLoading, blocks every click while a request is pending. On
 * success the session is refreshed, a false result swaps the form for an inflated result layout,
 * and the listener hears 1, 0, or 2 from that layout's back button.
 */
package recovery;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import especially.legal.abroad.TopAwareScrollView;

import hyh.ph.bn.R;

import money.SettingsActionHandler;

import veteran.journalist.sign.politics.BoldEditText;

import whether.post.unknown.proposal.EncodeTextView;

public class UserInfoFragment extends monitor.BaseFragment implements View.OnClickListener {

    public TopAwareScrollView userInfoLayout;
    public BoldEditText codeEditText;
    public BoldEditText loginName;
    public View loginNameLayout;
    public View codeLayout;
    public View userInfoView;
    public View userInfoResultView;
    public TextView signInButton;
    public ProgressBar progressBar;
    public EncodeTextView bsideTips1;
    public EncodeTextView bsideTips2;

    public infection.AccountApi presenter;
    /**
     * Guards onClick so a second submission cannot start while the first request has not yet
     * called hideLoading.
     */
    public boolean isLoading = false;
    /**
     * Receives 1 for a true result, 0 for a false one and 2 from the result layout's back button;
     * every call checks it for null first.
     */
    public util.ResultListener listener;

    /**
     * Only the initializer sets it in this class, so unless a caller assigns it the request
     * carries an empty string.
     */
    public String inviteCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_userinfo2;
    }

    @Override
    public void initPresenter() {
        presenter = new infection.AccountApi();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        signInButton = rootView.findViewById(R.id.sign_in_button);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        codeEditText = rootView.findViewById(R.id.codeEditText);
        codeEditText.setTransformationMethod(new fiber.AllCapsTransformationMethod(getActivity()));
        loginName = rootView.findViewById(R.id.login_name);
        codeLayout = rootView.findViewById(R.id.code_layout);
        loginNameLayout = rootView.findViewById(R.id.login_name_layout);
        userInfoView = rootView.findViewById(R.id.userinfo_layout);
        // Uses the same id as userInfoView, so both fields refer to one view; showResultLayout
        // hides it through userInfoView.
        userInfoLayout = rootView.findViewById(R.id.userinfo_layout);
        bsideTips1 = rootView.findViewById(R.id.tv_bside_tips1);
        bsideTips2 = rootView.findViewById(R.id.tv_bside_tips2);
        signInButton.setOnClickListener(this);
        // Clicks on this layout do reach onClick, but only the sign-in button's id triggers any
        // work, so they end there.
        userInfoLayout.setOnClickListener(this);
        codeEditText.setTextFilter();
        // 100302 refreshes the button, 100303/100304 toggle the layout's selected state
        valley.ClearEditTextWatcher.create(codeEditText, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateButton(UserInfoFragment.this);
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });
        // Mirrors the code field's watcher, but toggles the name layout's selected state instead.
        valley.ClearEditTextWatcher.create(loginName, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateButton(UserInfoFragment.this);
                        break;
                    case 100303:
                        loginNameLayout.setSelected(true);
                        break;
                    case 100304:
                        loginNameLayout.setSelected(false);
                        break;
                }
            }
        });
        // Sets the starting state before any watcher message arrives; with both fields empty at
        // start the button is unclickable and uses the untext background.
        refreshSignInButton();
        // 变颜色文本处理
        String wholeTips = suffer.ResUtils.getString(R.string.login_title_register3_bside_tips);
        SpannableString builder = new SpannableString(wholeTips);
        String p_bankAccount = suffer.ResUtils.getString(R.string.login_title_register3_bside_tips_key1);
        String p2_bankAccount = suffer.ResUtils.getString(R.string.login_title_register3_bside_tips_key2);
        // indexOf finds only the first occurrence, and each span covers index up to index plus key
        // length; for example, a key of length 4 found at 5 colors characters 5 to 8.
        int indexBankAccount = wholeTips.indexOf(p_bankAccount);
        int indexBankAccount2 = wholeTips.indexOf(p2_bankAccount);

        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), indexBankAccount,
                indexBankAccount + p_bankAccount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), indexBankAccount2,
                indexBankAccount2 + p2_bankAccount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bsideTips1.setText(builder);
        String wholeTips2 = suffer.ResUtils.getString(R.string.login_title_register3_header);
        SpannableString builder2 = new SpannableString(wholeTips2);
        // Colors only the last three characters; for a 10-character header that is indices 7 to 9.
        builder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), wholeTips2.length() - 3,
                wholeTips2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bsideTips2.setText(builder2);
    }

    public final void showResultLayout() {
        // A ViewStub is replaced by its inflated layout, so this lookup finds the stub only the
        // first time and the method is meant to run once per view.
        ViewStub vs = rootView.findViewById(R.id.user_info_result_layout);
        userInfoResultView = vs.inflate();
        TextView buttonBack = userInfoResultView.findViewById(R.id.back_button);
        final TextView cusMeerCode = userInfoResultView.findViewById(R.id.custom_click);
        // Underlines the customer-service text so it reads as a link.
        cusMeerCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(2);
                }
            }
        });
        cusMeerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SettingsActionHandler().openCustomerService(getActivity());
            }
        });
        // Hides the form so only the inflated result layout remains visible.
        userInfoView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (isLoading) {
            return;
        }
        // The length check runs before the adult check, each showing its own message, and doSignIn
        // runs only when both pass.
        if (v.getId() == R.id.sign_in_button) {
            boolean idValid = checkIdValid();
            if (!idValid) {
                return;
            }
            boolean validId = announce.Validator.isAdult(codeEditText.getText().toString().trim());
            if (!validId) {
                showMessage(suffer.ResUtils.getString(R.string.adult));
                return;
            }
            doSignIn();
        }
    }

    public final void refreshSignInButton() {
        String userName = loginName.getText().toString().trim();
        String userADN = codeEditText.getText().toString().trim();
        // Both values are trimmed, so a field holding only spaces, such as "  ", counts as empty
        // and keeps the button disabled.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userADN)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public void setListener(final util.ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Clears the label so the button shows only the progress bar while loading.
        signInButton.setText("");
        isLoading = true;
    }

    /**
     * Hides the progress UI for a lengthy operation.
     */
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(suffer.ResUtils.getString(R.string.login_title_register3_btn2));
        isLoading = false;
    }

    public final boolean checkIdValid() {
        String adn = codeEditText.getText().toString().trim();
        // Checks the trimmed code; a failing length shows the id_veri message and stops the
        // sign-in in onClick.
        boolean validId = announce.Validator.isIdLength(adn);
        if (!validId) {
            showMessage(suffer.ResUtils.getString(R.string.id_veri));
            return false;
        }
        return true;
    }

    public final void doSignIn() {

        final String userName = loginName.getText().toString().trim();
        final String idStr = codeEditText.getText().toString().trim();
        // Connectivity is checked before showLoading, so an offline tap shows a message without
        // entering the loading state.
        if (!composition.NetworkUtils.isConnected()) {
            showMessage(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        showLoading();
        // Sends the trimmed name and code with an empty third argument and the current inviteCode.
        presenter.submitUserInfo(getActivity(), userName, "", idStr, inviteCode, new highly.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String msg) {
                showMessage(msg);
                // Resetting isLoading here lets the user retry after the server's message is
                // shown.
                hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // The session is refreshed on every success callback, before the result value is
                // inspected.
                highly.UserSession.getInstance().refresh();
                try {
                    // If data is not a Boolean the cast throws and the empty catch swallows it, so
                    // neither the result layout nor the listener is reached.
                    boolean isSuccess = (boolean) data;
                    if (!isSuccess) {
                        // Only a false result shows the result layout; a true one leaves
                        // navigation to the listener.
                        refreshUserInfo(UserInfoFragment.this);
                    }
                    // 回调
                    if (listener != null) {
                        listener.onResult(isSuccess ? 1 : 0);
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 更新按钮
     */
    public static void updateButton(UserInfoFragment pan) {
        // Reached from both text-watcher Handlers, which pass the fragment itself so the button
        // state follows every text change.
        pan.refreshSignInButton();
    }

    /**
     * 刷新UserInfo的信息
     */
    public static void refreshUserInfo(UserInfoFragment pan) {
        // Called from doSignIn's success callback when the server result is false.
        pan.showResultLayout();
    }
}
