/*
 * Shows a dialog with two text inputs whose labels, button text and submit action depend on the
 * mode string given at construction, with summary values read from the provider by key. Watchers
 * on both inputs re-check the submit button, which is made clickable only when both hold text. A
 * submit tap sends their contents through one of three service calls chosen by mode, and the
 * outcome reaches the caller through ResultListener. The code link first asks for a captcha, then
 * posts a request and starts a one-minute countdown on the link. The loading flag, set by
 * showLoading and cleared by hideLoading, blocks a second submit while a request is pending.
 */
package palm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.LoadingHelper;

import highly.RequestCallback;
import highly.TipDialog;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import suffer.ResUtils;

import veteran.journalist.sign.politics.ClearEditText;

/**
 * Must be built with an Activity as context, because the constructor casts it and later uses it
 * for service calls, runOnUiThread and finishing.
 */
public class SignInDialog extends true_.BaseDialog implements View.OnClickListener {

    public ancient.DrawService service;
    public String title;
    public Activity activity;
    public ResultListener listener;
    /**
     * Guards against overlapping submissions: true from showLoading until hideLoading runs in a
     * request callback.
     */
    public boolean loading = false;
    public father.JetSelf provider;
    public ImageView closeButton;
    public TextView titleText;
    public TextView titleView1;
    public TextView titleValue1;
    public TextView titleValue2;
    public TextView titleValue3;
    public TextView titleValue4;
    public TextView codeViewTitle;
    public ClearEditText passInput;
    public View passLayout;
    public View codeLayout;
    public ClearEditText codeInput;
    public TextView codeText;
    public TextView signInButton;
    public ProgressBar progressBar;
    /**
     * Picks the layout texts in onCreate, the action in onClick and the restored button label in
     * hideLoading; it is compared with equals, so it must not be null.
     */
    public String mode;
    /**
     * Created lazily on the first successful code request and then reused, so later requests
     * restart the same timer.
     */
    public CodeCountDownTimer countDownTimer = null;
    public View titleLayout2;
    public village.CaptchaDialog captchaDialog;

    public SignInDialog(Context context, String title, father.JetSelf provider, String mode, ResultListener listener) {
        super(context);
        // Throws ClassCastException here if the context is not an Activity.
        this.activity = (Activity) context;
        this.listener = listener;
        this.provider = provider;
        this.title = title;
        this.mode = mode;
    }

    @Override
    public void initView(View view) {
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleView1 = (TextView) view.findViewById(R.id.title_view1);
        titleValue1 = (TextView) view.findViewById(R.id.title_value1);
        titleValue2 = (TextView) view.findViewById(R.id.title_value2);
        titleValue3 = (TextView) view.findViewById(R.id.title_value3);
        titleValue4 = (TextView) view.findViewById(R.id.title_value4);
        titleLayout2 = view.findViewById(R.id.title_layout2);
        passLayout = view.findViewById(R.id.input_pass_layout);
        codeLayout = view.findViewById(R.id.input_code_layout);
        passInput = (ClearEditText) view.findViewById(R.id.input_pass);
        codeInput = (ClearEditText) view.findViewById(R.id.input_code);
        codeText = (TextView) view.findViewById(R.id.tv_code_text);
        codeViewTitle = (TextView) view.findViewById(R.id.code_view_title);
        signInButton = (TextView) view.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) view.findViewById(R.id.sign_in_progress);
        signInButton.setOnClickListener(this);
        codeText.setOnClickListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignInDialog.this.dismiss();
            }
        });
        // The watcher reports through message codes: 100303 marks the first input's layout
        // selected, 100304 clears that, and 100302 re-evaluates the submit button.
        valley.InputWatcher.watch(passInput, R.id.input_pass_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        passLayout.setSelected(true);
                        break;
                    case 100304:
                        passLayout.setSelected(false);
                        break;
                    case 100302:
                        refreshButtonState();
                        break;
                    default:
                        break;
                }
            }
        });
        // Same handling for the second input, so a change in either field updates the button.
        valley.InputWatcher.watch(codeInput, R.id.input_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    case 100302:
                        refreshButtonState();
                        break;
                    default:
                        break;
                }
            }
        });
        // Built last; requestCode and all three submit methods call it, so clicks work only after
        // initView has run.
        service = new ancient.DrawService(activity);
    }

    @Override
    public void initLayout() {
        // Sets the layout resource whose view ids the lookups in initView expect.
        layoutId = R.layout.dialog_depo_ut_address_comfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The first mode shows the second title row and all four summary values; any other mode
        // hides that row and the fourth value and fills only values one and three.
        if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
            titleLayout2.setVisibility(View.VISIBLE);
            titleValue1.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            titleValue2.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            titleValue3.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            titleValue4.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            titleText.setText(ResUtils.getString(R.string.depo_ut_draw_btn3));
            signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn3));
            codeViewTitle.setText(ResUtils.getString(R.string.depo_ut_draw_add_title8));
        } else {
            titleLayout2.setVisibility(View.INVISIBLE);
            titleValue4.setVisibility(View.INVISIBLE);
            titleView1.setText(ResUtils.getString(R.string.depo_ut_draw_add_title1));
            titleValue1.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            titleValue3.setText(this.provider.getString(newly.StringDecoder.decode("", "")));
            codeViewTitle.setText(ResUtils.getString(R.string.depo_ut_draw_add_title8_1));
            // Among the remaining modes, one gets the btn2 label and every other gets btn4,
            // matching the labels hideLoading restores.
            if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
                titleText.setText(ResUtils.getString(R.string.depo_ut_draw_btn2));
                signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn2));
            } else {
                titleText.setText(ResUtils.getString(R.string.depo_ut_draw_btn4));
                signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn4));
            }
        }
        // Starts with the button disabled whenever either input is still empty.
        refreshButtonState();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any dispatch.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.sign_in_button) {
            // Without a provider a submit tap does nothing; a mode matching none of the three
            // branches also does nothing.
            if (this.provider != null) {
                // The first input travels as walletAddress and the second as name to every submit
                // method.
                String walletAddress = passInput.getText().toString();
                String name = codeInput.getText().toString();
                if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
                    loginWithPassword(walletAddress, name);
                } else if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
                    loginWithCode(walletAddress, name);
                } else if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
                    submitAddress(walletAddress, name);
                }
            }
        } else if (view.getId() == R.id.tv_code_text) {
            // The token passed to requestCode depends only on whether mode matches this one
            // comparison.
            if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
                requestCode(newly.StringDecoder.decode("", ""));
            } else {
                requestCode(newly.StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Checks connectivity, then opens a captcha dialog; only after verification is the captcha
     * result posted with token through postTwoParams. Without a network the listener gets the
     * no-network message and no dialog appears.
     */
    public final void requestCode(final String token) {

        if (composition.NetworkUtils.isNetworkAvailable()) {
            captchaDialog = new village.CaptchaDialog(activity, ResUtils.getString(R.string.captcha_key), new village.CaptchaDialog.OnCaptchaListener() {
                @Override
                public void onVerified(String captchars) {
                    LoadingHelper.show(activity);
                    // The loading overlay shown just above is hidden in both callbacks before the
                    // listener is told.
                    service.postTwoParams(activity, captchars, token, new RequestCallback() {
                        @Override
                        public void onFailure(String errorCode, String msg) {
                            LoadingHelper.hide();
                            if (listener != null) {
                                listener.onFail(msg);
                            }
                        }

                        @Override
                        public void onSuccess(final Object object) {
                            LoadingHelper.hide();
                            if (listener != null) {
                                listener.onFail(newly.StringDecoder.decode("", ""));
                            }
                            if (activity != null) {
                                // Timer creation and start are posted to the UI thread, where
                                // CountDownTimer and the link's view updates are handled.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (countDownTimer == null) {
                                            // 60000 ms with 1000 ms ticks gives a label that
                                            // starts near 60 seconds and drops by one each second
                                            // until onFinish re-enables the link.
                                            countDownTimer = new CodeCountDownTimer(codeText, 60000, 1000);
                                        }
                                        // Calling start on an existing timer begins the full
                                        // minute again.
                                        countDownTimer.start();
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } else {
            if (listener != null) {
                listener.onFail(ResUtils.getString(R.string.no_network_error2));
            }
        }
    }

    /**
     * Reads token, amount, currency and a flag from provider by key and sends them with both
     * inputs via submitTransfer. On failure, loading ends and the message goes to the listener. On
     * success, an event goes through boom.JetSelf, loading ends, the dialog closes and the
     * listener receives the tips3 string.
     */
    public final void loginWithPassword(final String walletAddress, String name) {
        if (loading) {
            return;
        }
        // Set before the request is sent, so a second tap returns at the guard above.
        showLoading();
        String token = provider.getString(newly.StringDecoder.decode("", ""));
        String amount = provider.getString(newly.StringDecoder.decode("", ""));
        String currency = provider.getString(newly.StringDecoder.decode("", ""));
        boolean protocolCode = provider.getBoolean(newly.StringDecoder.decode("", ""));
        service.submitTransfer(activity, token, amount, protocolCode, walletAddress, name, currency, new RequestCallback() {
            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                if (listener != null) {
                    listener.onFail(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                hideLoading();
                dismiss();
                if (listener != null) {
                    listener.onSuccess(ResUtils.getString(R.string.depo_ut_draw_tips3));
                }
            }
        });
    }

    /**
     * Same flow as loginWithPassword, except that an int id read from provider replaces the
     * amount, the call is submitTransferById, and success reports the tips4 string.
     */
    public final void loginWithCode(final String walletAddress, String name) {
        if (loading) {
            return;
        }
        showLoading();
        int id = provider.getInt(newly.StringDecoder.decode("", ""));
        String token = provider.getString(newly.StringDecoder.decode("", ""));
        String currency = provider.getString(newly.StringDecoder.decode("", ""));
        boolean protocolCode = provider.getBoolean(newly.StringDecoder.decode("", ""));
        service.submitTransferById(activity, id, token, protocolCode, walletAddress, name, currency, new RequestCallback() {
            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                if (listener != null) {
                    listener.onFail(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                hideLoading();
                dismiss();
                if (listener != null) {
                    listener.onSuccess(ResUtils.getString(R.string.depo_ut_draw_tips4));
                }
            }
        });
    }

    /**
     * Unlike the other two submit paths, this sets request type 20 on the service first, and on
     * success shows a tip dialog instead of calling the listener.
     */
    public final void submitAddress(String walletAddress, String name) {
        if (loading) {
            return;
        }
        if (service != null) {
            service.setRequestType(20);
        }
        showLoading();
        String token = provider.getString(newly.StringDecoder.decode("", ""));
        String amount = provider.getString(newly.StringDecoder.decode("", ""));
        // Final because the success callback formats it into the result message.
        final String currency = provider.getString(newly.StringDecoder.decode("", ""));
        service.submitAddress(activity, token, amount, currency, walletAddress, name, new RequestCallback() {
            @Override
            public void onFailure(String errorCode, String msg) {
                if (listener != null) {
                    listener.onFail(msg);
                }
                hideLoading();
            }

            @Override
            public void onSuccess(final Object object) {
                hideLoading();
                dismiss();
                // A null result still closes this dialog but shows no tip.
                if (object != null) {
                    TipDialog.Builder builder = new TipDialog.Builder();
                    builder.setShowSecondButton(false);
                    builder.setContent(ResUtils.getFormatted(R.string.depo_ut_draw_result3, currency));
                    builder.setButtonText(ResUtils.getString(R.string.btn_back));
                    final TipDialog moral = builder.build(activity);
                    moral.setOnButtonClickListener(new department.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickId) {
                            if (clickId == R.id.tv_dialog_btn1) {
                                moral.dismiss();
                                // Hands result code 213 back to the starting activity, then
                                // finishes it.
                                activity.setResult(213);
                                activity.finish();
                            }
                        }
                    });
                    // Not cancelable, so the button, which also ends the activity, is the only way
                    // out.
                    moral.setCancelable(false);
                    moral.show();
                }
            }
        });
    }

    /**
     * Called from onCreate and from both input watchers. Whitespace counts as text, so a field
     * holding one space enables the button.
     */
    public final void refreshButtonState() {
        String walletAddress = passInput.getText().toString();
        String name = codeInput.getText().toString();
        if (TextUtils.isEmpty(walletAddress) || TextUtils.isEmpty(name)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        // The label is cleared while the progress bar takes its place; hideLoading puts back the
        // mode's label.
        this.signInButton.setText("");
        this.loading = true;
    }

    public void hideLoading() {
        this.progressBar.setVisibility(View.INVISIBLE);
        // The final else covers every mode not matched above, giving it the btn4 label.
        if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
            this.signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn3));
        } else if (this.mode.equals(newly.StringDecoder.decode("", ""))) {
            this.signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn2));
        } else {
            this.signInButton.setText(ResUtils.getString(R.string.depo_ut_draw_btn4));
        }
        this.loading = false;
    }

    public interface ResultListener {
        void onSuccess(String msg);

        void onFail(String msg);
    }

    /**
     * An inner class, so it can read the dialog's activity. It holds the link through a
     * WeakReference, so a pending timer does not keep that view alive.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        public WeakReference<TextView> textRef;

        public CodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textRef = new WeakReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Cancels itself if the activity field is null or the view has been collected, instead
            // of touching a missing view.
            if (activity == null) {
                stopTimer();
                return;
            }
            if (textRef.get() == null) {
                stopTimer();
                return;
            }
            textRef.get().setClickable(false);
            // Seconds are floored by integer division: 45500 ms left shows 45 followed by the
            // get_code_s string.
            textRef.get().setText(String.valueOf(millisUntilFinished / 1000) + ResUtils.getString(R.string.get_code_s));
            textRef.get().setTextColor(activity.getResources().getColor(R.color.color_c));
        }

        @Override
        public void onFinish() {
            // Only the view is checked here, because onFinish runs once and the timer has already
            // ended.
            if (textRef.get() == null) {
                stopTimer();
                return;
            }
            textRef.get().setText(ResUtils.getString(R.string.restart_get_code));
            textRef.get().setClickable(true);
            textRef.get().setTextColor(activity.getResources().getColor(R.color.color_4D8CF5));
        }

        public void stopTimer() {
            // Cancelling stops further onTick and onFinish calls for this countdown.
            cancel();
        }
    }
}
