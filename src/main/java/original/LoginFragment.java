/*
 * Drives a phone-and-password sign-in screen. initView binds the widgets, restores the saved
 * credentials and the remember-password flag from util.UserPreferences, and builds an agreement
 * line with two tappable spans. A tap on the sign-in button checks the network and the password
 * format. It then either requests a code through loginWithCode or calls login directly, depending
 * on highly.AppConfig and whether a login record exists. loginWithCode continues into login when
 * the code is sent, or into loginWithPassword otherwise; both successful paths save the
 * credentials and call goOnAfterLogin. showLoading and hideLoading bracket the requests and set
 * loggingIn, which makes onClick ignore taps while a request is pending.
 */
package original;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

public class LoginFragment extends dry.BaseFragment implements View.OnClickListener   {

    public String fromPage;
    /**
     * True from showLoading until hideLoading; while it is set, onClick returns at once.
     */
    public boolean loggingIn = false;
    /**
     * Starts true, which matches the masked password. Each eye tap flips it: true pairs with the
     * masked transformation and the closed-eye icon, false with plain text.
     */
    public boolean passVisible = true;
    /**
     * Saved with the credentials after login() succeeds: "1" once loginWithCode's code request
     * succeeds, "0" otherwise.
     */
    public String loginMode = "0";

    public TextView signInButton;
    public NHJYBoldEditText phoneEdit;
    public NHJYBoldEditText passwordEdit;
    public TextView forgetPass;
    public ImageView passEye;
    public ProgressBar progressBar;
    public CheckBox passCheckBox;
    public View phoneLayout,passLayout;

    public View linkLayout;
    public CheckBox openCheckBox;
    public TextView openTitle;


    /**
     * Created in initData; login() sends its request through this instance, so it must exist
     * before a sign-in tap.
     */
    public dry.AccountApi loginPresenter;

    /**
     * The value travels in the arguments bundle so initView can read it back into fromPage.
     * goOnAfterLogin calls equals on it, so it should not be null.
     */
    public static LoginFragment newInstance(String from) {

        LoginFragment fragment = new LoginFragment();
        Bundle data = new Bundle();
        data.putString("fromPage",from);
        fragment.setArguments(data);

        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_login;
    }


    @Override
    public void initView() {
        fromPage = getArguments().getString("fromPage");

        signInButton = view.findViewById(R.id.sign_in_button);
        progressBar = view.findViewById(R.id.sign_in_progress);
        phoneEdit = view.findViewById(R.id.login_phone);
        passwordEdit = view.findViewById(R.id.login_pass);
        passEye = view.findViewById(R.id.login_pass_eye);
        forgetPass = view.findViewById(R.id.forget_pass);
        passCheckBox = view.findViewById(R.id.checked_pass);
        phoneLayout = view.findViewById(R.id.login_phone_layout);
        passLayout = view.findViewById(R.id.login_pass_layout);
        openCheckBox = view.findViewById(R.id.checked_open);
        linkLayout  = view.findViewById(R.id.link_layout);
        openTitle = view.findViewById(R.id.checked_open_title);

        signInButton.setOnClickListener( this );
        passEye.setOnClickListener( this );
        forgetPass.setOnClickListener( this );

        // The helper reports through message codes: 100302 re-evaluates the sign-in button, 100303
        // and 100304 select and deselect the phone row, and any other code is ignored.
        collapse.EditTextHelper.bindClearButton(phoneEdit, R.id.login_phone_clean, new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateLoginButton();
                        break;
                    case 100303:
                        phoneLayout.setSelected(true);
                        break;
                    case 100304:
                        phoneLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // Same code mapping as the phone field, applied to the password row, so a change in either
        // field can enable or disable the button.
        collapse.EditTextHelper.bindClearButton(passwordEdit, R.id.login_pass_clean, new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateLoginButton();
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

        // Remember-password defaults to on when no PASS_MANAGER value is stored. Each toggle is
        // written back at once and is later passed to saveLogin.
        passCheckBox.setChecked(util.UserPreferences.getInstance().getBooleanOrDefault("PASS_MANAGER",true));
        passCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util.UserPreferences.getInstance().putBoolean("PASS_MANAGER",isChecked);
            }
        });

        forgetPass.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );

        // Prefills both fields from the stored LOGIN_NAME and LOGIN_PASS values.
        phoneEdit.setText( util.UserPreferences.getInstance().getString("LOGIN_NAME") );
        passwordEdit.setText( util.UserPreferences.getInstance().getString("LOGIN_PASS") );

        String message = NHJYApp.formatResString(R.string.nhjy_open_checked_open,util.BuildInfo.appName);
        // Both spans are placed from the end of the formatted text, so they stay on its last 13
        // characters whatever the length of appName. For a 40-character message the first span
        // covers indices 27–32 and the second 34–39, leaving index 33 plain. The message must be
        // at least 13 characters long or setSpan rejects the range.
        int index = message.length();

        SpannableString text = new SpannableString(message);
        // Hides the keyboard before opening the web page; updateDrawState gives both spans the
        // theme color and an underline.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.hideKeyboard(signInButton.getWindowToken());
                dry.PageNavigator.openWebview( activity, NHJYApp.getResString(R.string.nhjy_setting_title6) ,NHJYApp.getResString(R.string.nhjy_id_private), null,"2" );
            }
            public void updateDrawState(TextPaint ds) {
                ds.setColor( activity.getResources().getColor(R.color.nhjy_color_theme1) );
                ds.setUnderlineText(true);
            }
        }, index - 13, index - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置字体点击监听
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.hideKeyboard(signInButton.getWindowToken());
                dry.PageNavigator.openWebview( activity, NHJYApp.getResString(R.string.nhjy_setting_title5), NHJYApp.getResString(R.string.nhjy_id_prolicy), null,"3");
            }
            public void updateDrawState(TextPaint ds) {
                ds.setColor( activity.getResources().getColor(R.color.nhjy_color_theme1) );
                ds.setUnderlineText(true);
            }
        }, index - 6, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        openTitle.setText(text);
        // LinkMovementMethod routes taps on openTitle to the spans' onClick; without it the spans
        // would only be drawn.
        openTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // Uses the same condition as the sign-in branch in onClick. When code login applies, the
        // agreement row is hidden, and login() only enforces the checkbox while that row is
        // visible.
        if( highly.AppConfig.getInstance().isCodeLoginEnabled() && !util.UserPreferences.getInstance().hasLoginRecord() ){
            linkLayout.setVisibility(View.GONE);
        }else{
            linkLayout.setVisibility(View.VISIBLE);
        }

        // Runs after setOnClickListener, which marks the button clickable, so an empty field
        // leaves the button unclickable from the start.
        updateLoginButton();

    }



    @Override
    public void onClick(View view) {
        // Taps are dropped while a request is pending, and also when isRapidCall reports a repeat.
        if( this.loggingIn ) return;
        if( naturally.CommonUtil.isRapidCall() ) return;

        final int id = view.getId();
        if (id == R.id.login_pass_eye) {
            // passVisible false means plain text is showing, so this branch masks the password
            // again and shows the closed-eye icon.
            if( !this.passVisible ){
                this.passVisible = true;
                this.passEye.setImageResource(R.mipmap.nhjy_icon_closeeye);
                this.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{
                this.passVisible = false;
                this.passEye.setImageResource(R.mipmap.nhjy_icon_openeye);
                this.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the text after the display changes.
            this.passwordEdit.setSelection(this.passwordEdit.getText().length());
        } else if (id == R.id.forget_pass) {
            activity.hideKeyboard(signInButton.getWindowToken());
            dry.PageNavigator.openForget( activity );

        }

         else if (id == R.id.sign_in_button) {

            activity.hideKeyboard(signInButton.getWindowToken());

            // Checks run in order, network first and then password format; either failure shows a
            // tip and sends no request.
            if( !naturally.CommonUtil.isNetworkAvailable(activity) ){
                activity.showTip( NHJYApp.getResString(R.string.nhjy_no_network_error2) );
                return;
            }

            if( !this.validatePassword() ) return;

            // Mirrors the linkLayout condition in initView, so the path chosen matches what the
            // screen shows.
            if( highly.AppConfig.getInstance().isCodeLoginEnabled() && !util.UserPreferences.getInstance().hasLoginRecord() ){
                loginWithCode();
            }else {
                login();
            }
        }

    }

    public void fillAccount(String phone, String pass){
        phoneEdit.setText(phone);
        passwordEdit.setText(pass);
    }
    /**
     * Called from the sign-in tap or from loginWithCode after a code is sent. When the agreement
     * row is visible but unchecked, it stops with a tip before its own showLoading call.
     */
    public void login(){
        activity.hideKeyboard(signInButton.getWindowToken());
        if( linkLayout.getVisibility() == View.VISIBLE && !openCheckBox.isChecked() ){
            activity.showTip( NHJYApp.getResString(R.string.nhjy_open_private_tips) );
            return;
        }
        final String phone = this.phoneEdit.getText().toString();
        final String password = this.passwordEdit.getText().toString();

        this.showLoading();

        // On success, the credentials, the remember flag and loginMode are saved before
        // navigating. On failure, only the server message is shown and the fields stay as typed.
        this.loginPresenter.login(activity, phone, password, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();

                util.UserPreferences.getInstance().saveLogin(phone, password, passCheckBox.isChecked(),loginMode);
                goOnAfterLogin();


            }
            @Override
            public void onFailure(String code,String message) {
                hideLoading();
                activity.showTip(message);
            }
        });

    }

    /** Opens the main page when the login came from it, else hands the page back to the caller with result 1200. */
    public final void goOnAfterLogin(){
        // Only the "mainHome" branch calls department.SessionManager.onLogin; fromPage must be
        // non-null here.
        if( fromPage.equals("mainHome") ){
            dry.PageNavigator.openIndex(activity);
            department.SessionManager.getInstance().onLogin();
        }else{
            Intent intent=new Intent();
            //放回去的参数
            intent.putExtra("fromPage", fromPage);
            activity.setResult(1200, intent);
            activity.finish();
        }
    }

    /**
     * Blanks the button label so only the progress bar shows. It also sets loggingIn so onClick
     * drops taps until hideLoading restores the label.
     */
    public void showLoading(){
        this.progressBar.setVisibility(View.VISIBLE);
        this.signInButton.setText("");
        loggingIn = true;
    }
    public void hideLoading(){
        this.progressBar.setVisibility(View.INVISIBLE);
        this.signInButton.setText( NHJYApp.getResString(R.string.nhjy_btn_login) );
        loggingIn = false;
    }

    /**
     * Fallback used by loginWithCode. It signs in through highly.AccountService rather than
     * loginPresenter, does not run login()'s agreement check, and saves with mode "0".
     */
    public final void loginWithPassword(){
        final String phone = this.phoneEdit.getText().toString();
        final String password = this.passwordEdit.getText().toString();
        this.showLoading();

        highly.AccountService.getInstance().passwordLogin(activity, phone, password, new highly.RequestCallback(){
            @Override
            public void onSuccess(Object data){
                hideLoading();
                util.UserPreferences.getInstance().saveLogin(phone, password, passCheckBox.isChecked(),"0");
                goOnAfterLogin();
            }
            @Override
            public void onFailure(String code,String message){
                hideLoading();
                // Error code "1" gets a fixed wrong-account-or-password tip; any other code shows
                // the server message.
                if( code.equals("1") ){
                    activity.showTip("账号或密码错误");
                }else {
                    activity.showTip(message);
                }
            }
        });
    }

    /**
     * Requests a login code for the typed phone and branches on the outcome. Success sets
     * loginMode "1" and continues into login(); onSkip, and any error other than 10056 and 10057,
     * fall back to loginWithPassword with mode "0".
     */
    public final void loginWithCode(){
        final String phone = this.phoneEdit.getText().toString();
        this.showLoading();
        highly.AccountService.getInstance().requestCode(activity, phone, "login", true, new highly.AccountService.CodeCallback() {
            @Override
            public void onError(String code, String message) {
                loginMode = "0";
                // For 10056 or 10057 no fallback request follows, so hideLoading is called here to
                // clear the pending state.
                if( code.equals("10056") || code.equals("10057") ) {
                    activity.showTip(message);
                    hideLoading();
                    return;
                }
                loginWithPassword();
            }

            @Override
            public void onSuccess() {
                loginMode = "1";
                login();

            }


            @Override
            public void onSkip() {
                loginMode = "0";
                loginWithPassword();

            }

        });

    }


    /**
     * Checks the trimmed password. An empty one is accepted; otherwise it must be 8 to 16
     * characters long and pass naturally.CommonUtil.isAlphanumericMixed. For example, "abc123" has
     * 6 characters, so it shows the tip and returns false.
     */
    public final boolean validatePassword() {
        boolean valid = true;
        String password = passwordEdit.getText().toString().trim();

        if( password.length() > 0  ){

            if (password.length() < 8 || password.length() > 16 || !naturally.CommonUtil.isAlphanumericMixed(password) ) {
                activity.showTip(NHJYApp.getResString(R.string.nhjy_password_input_password3));
                valid = false;
                return valid;
            }

        }



        return valid;
    }


    /**
     * Compares the untrimmed text, so a field holding only spaces still counts as filled and
     * enables the button.
     */
    public final void updateLoginButton(){
        final String phone = this.phoneEdit.getText().toString();
        final String password = this.passwordEdit.getText().toString();
        if( !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)  ){
            this.signInButton.setClickable(true);
            this.signInButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        }else{
            this.signInButton.setClickable(false);
            this.signInButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        }
    }

    @Override
    public void initData() {
        loginPresenter = new dry.AccountApi();
    }
}
