/*
 * Device verification screen that sends an SMS code after a captcha and submits the entered code
 * through AccountApi. Callers set phone and countryCode with setPhoneName; until then both are
 * empty strings. requestCode opens a CaptchaDialog, sends the code, then starts a 60-second
 * CodeCountDown on codeText. submit shows a loading state and verifies the code; on success it
 * stops the countdown and calls nextListener. The busy flag, switched by showLoading and
 * hideLoading, blocks both buttons while a verification is pending.
 */
package encourage.narrow.great.could;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.LoadingHelper;
import department.OnBtnClickListener;

import especially.profession.gun.TitleBar;

import highly.OnNextListener;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import veteran.journalist.sign.politics.CodeEditText;

import village.CaptchaDialog;

/**
 * 设备安全验证
 */
public class DeviceSafetyView extends LinearLayout implements OnClickListener {

    public LayoutInflater inflater;
    public View view;
    public TitleBar titleBar = null;
    public TextView signInButton;
    public CodeEditText codeInput;
    public TextView codeText;
    public ProgressBar progress;
    /**
     * True between showLoading and hideLoading; onClick ignores every click while it is set.
     */
    public boolean busy = false;
    public Activity activity;
    public TextView phoneTitle;
    public String phone;
    public String countryCode;
    /**
     * Created on the first successful send and reused after that; reset to null when the phone
     * changes or the countdown is stopped.
     */
    public CodeCountDown countDown = null;

    public OnNextListener nextListener;
    public infection.AccountApi loginService;
    public View codeLayout;
    public CaptchaDialog captchaDialog;

    public DeviceSafetyView(Context context) {
        super(context);
        this.phone = "";
        this.countryCode = "";
        init(context);
    }

    public DeviceSafetyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.phone = "";
        this.countryCode = "";
        init(context);
    }

    public DeviceSafetyView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.phone = "";
        this.countryCode = "";
        init(context);
    }

    public final void init(Context context) {
        // The context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.fragment_login_device_safety, this, true);
        titleBar = (TitleBar) view.findViewById(R.id.common_title_bar);
        phoneTitle = (TextView) view.findViewById(R.id.phone_title);
        signInButton = (TextView) view.findViewById(R.id.sign_in_button);
        progress = (ProgressBar) view.findViewById(R.id.sign_in_progress);
        codeInput = (CodeEditText) view.findViewById(R.id.login_code);
        codeText = (TextView) view.findViewById(R.id.tv_code_text);
        codeLayout = view.findViewById(R.id.login_code_layout);

        signInButton.setOnClickListener(this);
        codeText.setOnClickListener(this);

        titleBar.setAppTitle(R.string.login_safety_title1);
        // The back button only hides this view; the countdown and the dialog keep running.
        titleBar.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {
                    DeviceSafetyView.this.setVisibility(View.GONE);
                }
            }
        });

        // Message codes come from the watcher; 100302 fires on each text change, so the button
        // state follows the input.
        valley.ClearEditTextWatcher.create(codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 输入内容变化
                    case 100302:
                        updateButtonState();
                        break;

                    // 获得焦点
                    case 100303:
                        DeviceSafetyView.this.codeLayout.setSelected(true);
                        break;
                    // 失去焦点
                    case 100304:
                        DeviceSafetyView.this.codeLayout.setSelected(false);
                        break;
                }
            }
        });

        // Sets the starting disabled look while the code field is empty.
        updateButtonState();
        loginService = new infection.AccountApi();
    }

    public void setPhoneName(String phone, String countryCode) {
        // Runs only when a different number replaces a non-empty one: it cancels the running
        // countdown and resets the code button to clickable with its first label, so a fresh code
        // can be requested. The first call, made while phone is still empty, resets nothing.
        if (!TextUtils.isEmpty(this.phone) && !this.phone.equals(phone)) {
            if (this.countDown != null) {
                this.countDown.cancelTimer();
                this.countDown = null;
            }

            codeText.setText(suffer.ResUtils.getString(R.string.login_title_register_btn1));
            codeText.setClickable(true);
            codeText.setTextColor(getResources().getColor(R.color.color_k));
        }

        this.phone = phone;
        this.countryCode = countryCode;
        this.phoneTitle.setText(leave.StringUtils.formatPhone(this.phone));
    }

    /**
     * 停止倒计时并关闭验证码弹窗
     */
    public void stopCountDown() {
        if (this.countDown != null) {
            // Clearing countDown makes the next successful send create a new timer.
            this.countDown.cancel();
            this.countDown = null;
        }

        if (this.captchaDialog != null) {
            this.captchaDialog.close();
        }
    }

    public void showLoading() {
        progress.setVisibility(VISIBLE);
        // Text is cleared so only the spinner shows inside the button.
        signInButton.setText("");
        busy = true;
    }

    public void hideLoading() {
        progress.setVisibility(INVISIBLE);
        signInButton.setText(suffer.ResUtils.getString(R.string.btn_next));
        busy = false;
    }

    /**
     * 根据验证码输入更新按钮状态
     */
    public final void updateButtonState() {
        // Empty input makes the button non-clickable, so submit is reachable only once some code
        // is typed; the code's length is not checked.
        if (!TextUtils.isEmpty(codeInput.getText().toString())) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * 显示toast消息
     */
    public final void showMessage(String msg) {
        // The message is dropped silently when the activity is not a BaseActivity.
        if (this.activity != null && this.activity instanceof point.BaseActivity) {
            point.BaseActivity tempActivity = (point.BaseActivity) activity;
            tempActivity.showToast(msg);
        }
    }

    /**
     * 提交
     */
    public final void submit() {
        showLoading();
        String codeStr = codeInput.getText().toString();
        // phone and countryCode are the values setPhoneName last stored.
        loginService.verifyDeviceCode(activity, phone, codeStr, countryCode, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                // A successful result is cast to String and passed to onCodeError. A failing cast,
                // or any exception inside onCodeError, is swallowed, and hideLoading still runs.
                try {
                    onCodeError((String) obj);
                } catch (Exception e) {
                }
                hideLoading();
            }

            @Override
            public void onFailure(String error, String msg) {
                // An empty msg shows no toast; the loading state ends either way.
                if (!TextUtils.isEmpty(msg)) {
                    showMessage("" + msg);
                }
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons are ignored while a submit is pending.
        if (busy) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_code_text) {
            requestCode();
        } else if (id == R.id.sign_in_button) {
            submit();
        }
    }

    public final void onCodeError(String msg) {
        // Runs after a successful verification: it stops the countdown, closes the captcha dialog,
        // and passes an empty string to nextListener.
        stopCountDown();

        if (this.nextListener != null) {
            this.nextListener.onNext("");
        }
    }

    public class CodeCountDown extends CountDownTimer {
        /**
         * Held weakly so the timer does not keep the label alive; once the label is cleared, the
         * next tick or finish cancels the timer.
         */
        public WeakReference<TextView> textView = null;

        public CodeCountDown(TextView label, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textView = new WeakReference<TextView>(label);
        }

        @Override
        public void onFinish() {
            if (textView.get() == null) {
                cancelTimer();
                return;
            }

            // If this view is hidden when the timer finishes, the label keeps its last countdown
            // text and stays non-clickable until setPhoneName switches to a different number.
            if(DeviceSafetyView.this.getVisibility() == View.VISIBLE) {
                textView.get().setText(suffer.ResUtils.getString(R.string.restart_get_code));
                textView.get().setClickable(true);
                textView.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
            }
        }

        @Override
        public void onTick(long length) {
            if (activity == null) {
                cancelTimer();
                return;
            }

            if (textView.get() == null) {
                cancelTimer();
                return;
            }

            textView.get().setClickable(false);
            // Whole seconds left by integer division: 59,400 ms shows 59 followed by the suffix
            // string.
            textView.get().setText(length / 1000 + suffer.ResUtils.getString(R.string.get_code_s));
            textView.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        public void cancelTimer() {
            this.cancel();
        }
    }

    public final void requestCode() {
        // Without a network no dialog is shown.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showMessage(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }

        // Each call replaces the stored dialog, so stopCountDown closes only the latest one.
        this.captchaDialog = new CaptchaDialog(activity, suffer.ResUtils.getString(R.string.captcha_key), new CaptchaDialog.OnCaptchaListener() {
            @Override
            public void onCaptcha(String code) {
                LoadingHelper.show(activity);
                // The send uses phone and the captcha result; countryCode is not passed.
                loginService.sendCode(activity, phone, code, new RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // When activity is null nothing runs, not even the dismissal of the
                        // loading indicator.
                        if (activity != null) {
                            LoadingHelper.dismiss();
                            showMessage(newly.StringCodec.decode("", ""));
                            // The timer is created and started on the UI thread. An existing timer
                            // is reused, so start restarts it for another 60 seconds with 1-second
                            // ticks.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (countDown == null) {
                                        countDown = new CodeCountDown(codeText, 60 * 1000, 1000);
                                    }
                                    countDown.start();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String error, String msg) {
                        // Failure shows msg as given and dismisses the loading indicator; no
                        // countdown starts.
                        showMessage(msg);
                        LoadingHelper.dismiss();
                    }
                });

            }
        });
    }

    /**
     * The listener receives onNext("") after a successful verification.
     */
    public void setOnClickNextListener(OnNextListener listener) {
        this.nextListener = listener;
    }
}
