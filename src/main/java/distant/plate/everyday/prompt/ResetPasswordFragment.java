/*
 * Drives the new-password step of a password reset: the user types a password twice, and each
 * field has a show/hide toggle and a clear-text watcher. Watcher messages re-evaluate the submit
 * button and validate the opposite field when one field gains selection. Submitting requires both
 * fields to pass the 6–16 character mixed-pattern check, to match after trimming, and a live
 * network. The fields then go to AccountApi.resetPassword together with account and verifyCode.
 * While a request is in flight the requesting flag makes onClick ignore every click. On success a
 * non-cancelable dialog clears the cached login and routes to login or finishes the activity.
 */
package distant.plate.everyday.prompt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import highly.AccountCache;
import highly.RequestCallback;
import highly.ResultDialog;
import highly.AppConfig;

import hyh.ph.bn.R;

import infection.AccountApi;

import monitor.BaseFragment;

import android.widget.ImageView;

import veteran.journalist.sign.politics.BoldEditText;

public class ResetPasswordFragment extends BaseFragment implements
		View.OnClickListener {
	
	public ImageView passwordEye, password2Eye;
	public BoldEditText passwordEdit, password2Edit;
	public TextView signInButton;
	public ProgressBar progressBar;
	public AccountApi resetModel;
	public View passwordLayout, password2Layout;
	
	public String account = "";
	public String verifyCode = "";
	public boolean passwordHidden = true;
	public boolean password2Hidden = true;
	/**
	 * Set by showLoading and cleared by hideLoading, so it spans exactly one resetPassword call.
	 */
	public boolean requesting = false;
	public String newPassword = "";
	
	public ResultDialog successDialog;
	
	@Override
	@SuppressLint("HandlerLeak")
	public void initView() {
		
		signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
		passwordEdit = (BoldEditText) rootView
				.findViewById(R.id.login_pass);
		password2Edit = (BoldEditText) rootView
				.findViewById(R.id.login_pass2);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.sign_in_progress);
		passwordEye = (ImageView) rootView
				.findViewById(R.id.login_pass_eye);
		password2Eye = (ImageView) rootView
				.findViewById(R.id.login_pass2_eye);
		passwordLayout = rootView
				.findViewById(R.id.login_pass_layout);
		password2Layout = rootView
				.findViewById(R.id.login_pass2_layout);
		
		signInButton.setOnClickListener(this);
		passwordEye.setOnClickListener(this);
		password2Eye.setOnClickListener(this);
		
		// The handler reacts to three message codes: 100302 refreshes the button, 100303 marks
		// this field's layout selected and validates the other field, and 100304 clears the
		// selection. Other codes are ignored.
		valley.ClearEditTextWatcher.create(passwordEdit, R.id.login_pass_clean,
				new Handler() {
					
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 100302:
							updateButtonState();
							break;
						case 100303:
							passwordLayout.setSelected(true);
							// Selecting the first field validates the second, so a bad second
							// password is reported when the user moves back.
							checkPassword2();
							break;
						case 100304:
							passwordLayout.setSelected(false);
							break;
						}
					}
				});
		valley.ClearEditTextWatcher.create(password2Edit,
				R.id.login_pass2_clean, new Handler() {
					
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 100302:
							updateButtonState();
							break;
						case 100303:
							password2Layout.setSelected(true);
							checkPassword();
							break;
						case 100304:
							password2Layout.setSelected(false);
							break;
						}
					}
				});
		// Called once here so the button starts disabled while both fields are empty.
		updateButtonState();
	}
	
	/**
	 * Text is trimmed before checking. An empty field passes here and is only blocked by
	 * updateButtonState. For example, "abc12" fails at length 5, while "  abc123  " trims to
	 * length 6 and goes on to isValidMixed.
	 */
	public final boolean checkPassword2() {
		String passWord = password2Edit.getText()
				.toString().trim();
		if (passWord.length() > 0) {
			if (passWord.length() < 6
					|| passWord.length() > 16
					|| !slide.PatternUtil.isValidMixed(passWord)) {
				showToast(
						suffer.ResUtils
								.getString(R.string.login_prompt_input_password3));
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 设置按钮颜色及是否可以点击
	 */
	public final void updateButtonState() {
		// Text is not trimmed here, so whitespace-only input enables the button, and checkPassword
		// then rejects it after trimming, as long as the trimmed text is not empty.
		String phone = passwordEdit.getText().toString();
		String code = password2Edit.getText().toString();
		if (TextUtils.isEmpty(phone)
				|| TextUtils.isEmpty(code)) {
			signInButton.setClickable(false);
			signInButton
					.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
		} else {
			signInButton.setClickable(true);
			signInButton
					.setBackgroundResource(R.drawable.common_big_btn_bg);
		}
		
	}
	
	public final void showSuccessDialog(Context context) {
		ResultDialog.Builder builder = new ResultDialog.Builder();
		builder.setIcon(R.mipmap.theme_dialog_success);
		builder.setShowCancel(false);
		builder.setTitle(
				suffer.ResUtils
				.getString(R.string.login_title_reset_success_title));
		builder
				.setMessage(
						 suffer.ResUtils
								.getString(R.string.dialog_modify_pass_title));
		builder.setButtonText(
				suffer.ResUtils
						.getString(R.string.dialog_modify_pass_btn));
		
		successDialog = builder.create(context);
		successDialog
				.setOnButtonClickListener(new department.OnButtonClickListener() {
					
					@Override
					public void onButtonClick(int position) {
						// Only this button acts; any other position leaves the dialog open, and
						// setCancelable(false) below blocks dismissing it by other means.
						if (position == R.id.tv_dialog_btn1) {
							successDialog.dismiss();
							AccountCache cacheDG = AccountCache
									.getInstance();
							// The token and password are wiped and needRelogin is set before the
							// account is saved with an empty password, so the old credentials no
							// longer sign in automatically.
							cacheDG.loginToken = "";
							cacheDG.loginPassword = "";
							cacheDG.needRelogin = true;
							cacheDG.saveAccount(
									account, "");
							AppConfig uinfo = AppConfig
									.getInstance();
							// A logged-in state opens the login page. Otherwise an event is posted
							// on the bus and the host activity is finished.
							if (uinfo.isLoggedIn()) {
								highly.PageRouter.openLogin(getActivity(),
										true, 9);
							} else {
								boom.JetSelf.ventrodorsal().hula(
										newly.StringCipher.decrypt("",
												""), "");
								getActivity().finish();
							}
						}
					}
				});
		successDialog.setCancelable(false);
		successDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		// All clicks, including the eye toggles, are dropped until hideLoading runs.
		if (requesting)
			return;
		int id = v.getId();
		if (id == R.id.sign_in_button) {
			
			// checkPassword runs first, so at most one validation toast appears per click.
			if (!checkPassword()) {
				return;
			}
			if (!checkPassword2()) {
				
				return;
			}
			submit();
			
		} else if (id == R.id.login_pass_eye) {
			if (!passwordHidden) {
				passwordHidden = true;
				passwordEye.setImageResource(R.mipmap.a_icon_login_uneyes);
				passwordEdit
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				// Swapping the transformation method can move the cursor, so it is put back at the
				// end of the text.
				passwordEdit.setSelection(passwordEdit.getText().length());
			} else {
				passwordHidden = false;
				passwordEye.setImageResource(R.mipmap.a_icon_login_eyes);
				
				passwordEdit
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				passwordEdit.setSelection(passwordEdit.getText().length());
			}
		} else if (id == R.id.login_pass2_eye) {
			if (!password2Hidden) {
				password2Hidden = true;
				password2Eye.setImageResource(R.mipmap.a_icon_login_uneyes);
				password2Edit
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				password2Edit.setSelection(password2Edit.getText().length());
			} else {
				password2Hidden = false;
				password2Eye.setImageResource(R.mipmap.a_icon_login_eyes);
				password2Edit
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				password2Edit.setSelection(password2Edit.getText().length());
			}
		}
	}
	
	public final void submit() {
		String password = passwordEdit.getText()
				.toString().trim();
		String password2 = password2Edit.getText()
				.toString().trim();
		// Without a network only a toast is shown; no request is made and the loading state is
		// never entered.
		if (!composition.NetworkUtils.isConnected()) {
			showToast(
					suffer.ResUtils
							.getString(R.string.no_network_error2));
		} else {
			// The comparison uses trimmed text, so "abc123 " and "abc123" count as a match.
			if (password.equals(password2)) {
				newPassword = password;
				// showLoading must precede the request so that repeated taps are ignored until a
				// callback calls hideLoading.
				showLoading();
				resetModel.resetPassword(getActivity(),
						account, verifyCode, password,
						new RequestCallback() {
							
							@Override
							public void onFailure(String result,
									String msg) {
								showToast(
										msg);
								hideLoading();
							}
							
							@Override
							public void onSuccess(Object data) {
				                try {
				                	// Any exception from building the dialog is swallowed so that
				                	// hideLoading still runs and the fragment does not stay
				                	// locked.
				                	showSuccessDialog(getActivity());
								} catch (Exception e) {
								}
								
								hideLoading();
							}
						});
			} else {
				// The mismatch message comes from the app's JSON config rather than a string
				// resource; optString yields "" when the key is missing.
				showToast(
						AppConfig.getInstance()
								.getConfig()
								.optString(newly.StringCipher.decrypt("",
										"")));
			}
		}
	}
	
	/**
	 * Same rules as checkPassword2, applied to the first field: empty passes, otherwise 6 to 16
	 * trimmed characters that satisfy isValidMixed.
	 */
	public final boolean checkPassword() {
		String passWord = passwordEdit.getText().toString().trim();
		if (passWord.length() > 0) {
			if (passWord.length() < 6
					|| passWord.length() > 16
					|| !slide.PatternUtil.isValidMixed(passWord)) {
				showToast(
						suffer.ResUtils
								.getString(R.string.login_prompt_input_password3));
				return false;
			}
		}
		return true;
	}
	
	public void showLoading() {
		requesting = true;
		progressBar.setVisibility(View.VISIBLE);
		// The label is cleared so only the progress bar shows inside the button.
		signInButton.setText("");
	}
	
	public void hideLoading() {
		progressBar.setVisibility(View.INVISIBLE);
		signInButton
				.setText(
						suffer.ResUtils
								.getString(R.string.btn_next));
		// Cleared last so clicks stay blocked until the button is restored.
		requesting = false;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_login_resetpwd;
	}
	
	@Override
	public void initModel() {
		// submit calls resetPassword on this object, so it must exist before the user can submit.
		resetModel = new AccountApi();
	}
}
