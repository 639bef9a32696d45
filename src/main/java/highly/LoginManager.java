/*
 * Keeps one shared login manager that holds login-screen flags, stores phone history and
 * remembered passwords in the "login" preferences, and routes account requests from the caller to
 * the account and status APIs and back through callbacks. verify optionally queries status first
 * and then falls through to runAction, which sends the verify request, so both paths end in a
 * single ResultHandler call. launch and startSession mark SessionState as logging in, open a
 * silent auto-login LoginDialog, and on its callback update SessionState, finish the activity and
 * then notify the caller. The captcha methods build a CaptchaDialog whose input is sent to the
 * account API.
 */
package highly;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import hyh.ph.bn.R;

import org.json.JSONObject;

public class LoginManager {

    /**
     * Used as the log tag when startSession writes its debug line.
     */
    public static final String tag = newly.StringCipher.decode("", "");

    /**
     * Set through setListener; dismiss forwards to it and drops the event while it is null.
     */
    public ActivityListener listener;

    public static LoginManager instance = new LoginManager();
    /**
     * Each call builds new AccountApi and StatusApi objects and replaces the old ones, so anything
     * they held from an earlier call is lost. The null branch only runs if instance has been set
     * to null, because the field is created eagerly.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }

        instance.initHandlers();
        return instance;
    }

    /**
     * Replaced each time showCaptcha or checkCaptcha is called, so it refers to the most recently
     * built dialog.
     */
    public village.CaptchaDialog captchaDialog;
    public infection.AccountApi infectionHandler;
    public virus.StatusApi virusHandler;
    public final void initHandlers() {
        infectionHandler = new infection.AccountApi();
        virusHandler = new virus.StatusApi();
    }

    // 登录页的状态：登录方式、进行中与待办的标记、当前账户；历史账户、上次手机号、记住的密码与开关存在偏好里
    public boolean autoLogin = false;
    public boolean startupFinished = true;
    public int loginStep = 0;
    public boolean loggingIn = false;
    public boolean loginFinished = false;
    public String currentAccount = "";
    public boolean phoneLogin = false;
    public boolean pendingLogin = false;
    public boolean pendingBind = false;
    public boolean pendingGuide = false;
    public boolean pendingVerify = false;
    public boolean pendingNotice = false;
    public int loginMode = 0;

    /**
     * Every preference helper below goes through this file, so ResUtils must already hold a
     * context before the first read or write.
     */
    public final android.content.SharedPreferences prefs() {
        return suffer.ResUtils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public int getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(int mode) {
        loginMode = mode;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Only forwards to getBoolean; saveBoolean below likewise only forwards to putBoolean.
     */
    public boolean checkBoolean(String key, boolean def) {
        return getBoolean(key, def);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Stored history that cannot be parsed as a JSON array yields an empty list. Non-string
     * elements come back as their string form through optString.
     */
    public java.util.ArrayList<String> getHistory() {
        java.util.ArrayList<String> history = new java.util.ArrayList<>();
        org.json.JSONArray array;
        try {
            array = new org.json.JSONArray(prefs().getString("history", "[]"));
        } catch (org.json.JSONException e) {
            return history;
        }
        for (int i = 0; i < array.length(); i++) {
            history.add(array.optString(i));
        }
        return history;
    }

    public String getLastPhone() {
        return prefs().getString("phone", "");
    }

    /**
     * Removing before adding moves an existing number to the end instead of repeating it, so the
     * list runs from oldest to newest with no duplicates. For example, [a, b, c] with b becomes
     * [a, c, b]. The same write also stores the number as the last phone.
     */
    public void setCurrentPhone(String phone) {
        java.util.ArrayList<String> history = getHistory();
        history.remove(phone);
        history.add(phone);
        prefs().edit().putString("phone", phone).putString("history", new org.json.JSONArray(history).toString()).apply();
    }

    /**
     * When remembering is off this returns "" even if a password is still stored under "password."
     * plus the phone.
     */
    public String getPassword(String phone) {
        return isRememberPassword() ? prefs().getString("password." + phone, "") : "";
    }

    /**
     * When remembering is off, an empty string is written over that phone's entry, which clears
     * any password saved earlier.
     */
    public void savePassword(String phone, String password) {
        prefs().edit().putString("password." + phone, isRememberPassword() ? password : "").apply();
    }

    public boolean isRememberPassword() {
        // Defaults to true, so passwords are remembered until the switch is turned off.
        return prefs().getBoolean("remember", true);
    }

    public void setRememberPassword(boolean remember) {
        prefs().edit().putBoolean("remember", remember).apply();
    }

    // a login (or a registration that logs in) went through: no login is pending or running any more
    public void onLoginSuccess() {
        pendingLogin = false;
        loggingIn = false;
        loginFinished = true;
    }

    public void initialize(Context context) {
        new money.Initializer().init(context);
    }

    public interface ActivityListener {
        public void onEvent(final Activity activity, final String info);
    }

    public interface ResultHandler {
        public void onSuccess();
        public void onFailure();
        public void onResult(String tag, String bundle);
    }

    /**
     * With status checks enabled, a true flag in the returned object means success. Any other
     * reply, or an error, goes on to runAction when autoStart is set and otherwise reports
     * onFailure. With status checks disabled, it goes straight to runAction.
     */
    public void verify(final Activity activity, final String backstairs, final String code,
        final boolean autoStart, final LoginManager.ResultHandler resultHandler) {
        if (SdkConfig.getInstance().isStatusCheckEnabled()) {
            virusHandler.queryStatus(activity, backstairs, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    JSONObject obj = null;
                    // The reply must be a JSONObject; any other type makes this cast throw.
                    obj = (JSONObject)data;

                    if (obj != null && obj.optBoolean(newly.StringCipher.decode("", ""))) {
                        if (resultHandler != null) {
                            resultHandler.onSuccess();
                        }
                    } else {
                        if (autoStart) {
                            runAction(activity, backstairs, code, resultHandler);
                        } else {
                            if (resultHandler != null) {
                                resultHandler.onFailure();
                            }
                        }
                    }
                }

                @Override
                public void onError(String errLabel, String errInfo) {
                    if (autoStart) {
                        runAction(activity, backstairs, code, resultHandler);
                    } else {
                        if (resultHandler != null) {
                            resultHandler.onFailure();
                        }
                    }
                }
            });


            // Without this return, runAction would run here as well as from the callback.
            return;
        }

        runAction(activity, backstairs, code, resultHandler);
    }

    /**
     * When verify is disabled, this reports onFailure at once. A request error reaches the handler
     * through onResult with its label and info, not through onFailure, so callers can tell a
     * server error apart from the disabled case.
     */
    public void runAction(final Activity activity, final String backstairs, final String code, final LoginManager.ResultHandler resultHandler) {
        if (SdkConfig.getInstance().isVerifyEnabled()) {
            infectionHandler.requestVerify(activity, backstairs, code, new ApiCallback() {
                @Override
                public void onSuccess(Object code) {
                    if (resultHandler != null) {
                        resultHandler.onSuccess();
                    }
                }

                @Override
                public void onError(String errLabel, String errInfo) {
                    if (resultHandler != null) {
                        resultHandler.onResult(errLabel, errInfo);
                    }
                }
            });


            return;
        }

        if (resultHandler != null) {
            resultHandler.onFailure();
        }
    }

    public void dismiss(Activity activity, String info) {
        if (listener != null) {
            listener.onEvent(activity, info);
        }
    }

    /**
     * Sets login state 1 and marks the login screen as showing before the dialog opens. The
     * caption is used both as the shown name and as the account, and advisory goes into the
     * dialog's extra field.
     */
    public void launch(final Activity activity, String caption, String advisory, final boolean backupCard,
        final boolean needCheckBackup, final ApiCallback handler) {
        highly.SessionState.getInstance().setLoginState(1);
        highly.SessionState.getInstance().loginShowing = true;
        highly.SessionState.getInstance().putFlag(newly.StringCipher.decode("", ""), true);

        final orientation.LoginDialog loginActivity = new orientation.LoginDialog(activity);
        loginActivity.displayName = caption;
        loginActivity.account = caption;
        loginActivity.extra = advisory ;
        loginActivity.autoLogin = true;
        loginActivity.silent = true;
        loginActivity.setCallback(new state.LoginCallback() {
            @Override
            public void onSuccess(Object data) {
                if (loginActivity != null) {
                    // The callback is cleared before dismiss so the dialog cannot report again
                    // after this result.
                    loginActivity.setCallback(null);
                    loginActivity.dismiss();
                }

                // Only one of three warnings is shown. The choice depends on backupCard and then
                // needCheckBackup, and JetSelf.shamoy is set only on the backupCard path.
                if (SdkConfig.getInstance().isBackupWarningEnabled()) {
                    if (backupCard) {
                        ancient.JetSelf.shamoy = true;
                        if (needCheckBackup) {
                            Hints.warn(activity, newly.StringCipher.decode("", ""), 215);
                        } else {
                            Hints.warn(activity, newly.StringCipher.decode("", ""), 208);
                        }

                    } else {
                        Hints.warn(activity, newly.StringCipher.decode("", ""), 206);
                    }

                }

                // The activity is closed with result 120 before the handler hears of the success.
                activity.setResult(120);
                activity.finish();

                if (handler != null) {
                    handler.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int error, String errorInfo) {
                if (loginActivity != null) {
                    loginActivity.setCallback(null);
                    loginActivity.dismiss();
                }

                // A failure resets the account status and sets login state 0, so the session no
                // longer counts as logging in.
                SessionState.getInstance().accountStatus = 0;
                SessionState.getInstance().setLoginState(0);
                activity.finish();

                if (handler != null) {
                    // The numeric error is turned into a string for ApiCallback's label.
                    handler.onError("" + error, errorInfo);
                }
            }
        });
        // Guest, phone-bound and verification flags are cleared before the dialog shows, so flags
        // from an earlier account do not carry over into this login.
        highway.FloatingBall.getInstance().hide();
        SessionState.getInstance().guestLogin = false;
        SessionState.getInstance().phoneBound = false;
        SessionState.getInstance().realNameVerified = false;
        SessionState.getInstance().adultVerified = false;
        loginActivity.show(true);
    }

    public void verifyPassword(final Activity activity, final String backstairs, String hask, final ApiCallback handler) {
        // Passes the request through unchanged and relays either result. A null handler means the
        // result is dropped.
        infectionHandler.verifyPassword(activity, backstairs, hask, new ApiCallback() {
            @Override
            public void onSuccess(Object code) {
                if (handler != null) {
                    handler.onSuccess(code);
                }
            }

            @Override
            public void onError(String errLabel, String errInfo) {
                if (handler != null) {
                    handler.onError(errLabel, errInfo);
                }
            }
        });
    }

    public void setPassword(final Activity activity, final String backstairs, String rawPassword, String paykey,
        final ApiCallback handler) {
        // The account API takes paykey before rawPassword, which is the reverse of this method's
        // parameter order, so both orders must be kept in step.
        infectionHandler.setPassword(activity, backstairs, paykey, rawPassword, new ApiCallback() {
            @Override
            public void onSuccess(Object code) {
                if (handler != null) {
                    handler.onSuccess(code);
                }
            }

            @Override
            public void onError(String errLabel, String errInfo) {
                if (handler != null) {
                    handler.onError(errLabel, errInfo);
                }
            }
        });
    }

    public void bindAccount(final Activity activity, final String caption, String advisory, String superids,
        final ApiCallback handler) {
        // The fifth argument is always an empty string here.
        infectionHandler.bindAccount(activity, caption, advisory, superids, "", new ApiCallback() {
            @Override
            public void onSuccess(Object code) {
                if (handler != null) {
                    handler.onSuccess(code);
                }
            }

            @Override
            public void onError(String errLabel, String errInfo) {
                if (handler != null) {
                    handler.onError(errLabel, errInfo);
                }
            }
        });
    }

    public void showCaptcha(final Activity activity, final String backstairs, final ApiCallback handler) {
        captchaDialog = new village.CaptchaDialog(activity, suffer.BaseApplication.loadString(R.string.captcha_key), new village.CaptchaDialog.OnInputListener() {
            @Override
            public void onInput(String captcha) {
                // Input is sent as typed, even when empty; checkCaptcha is the variant that
                // rejects empty input before sending.
                infectionHandler.submitCaptcha(activity, backstairs, captcha, new ApiCallback() {
                    @Override
                    public void onSuccess(Object code) {
                        if (handler != null) {
                            handler.onSuccess(code);
                        }
                    }

                    @Override
                    public void onError(String errLabel, String errInfo) {
                        if (handler != null) {
                            handler.onError(errLabel, errInfo);
                        }
                    }
                });
            }
        });
    }

    public void checkCaptcha(final Activity activity, final String backstairs, final ApiCallback handler) {
        captchaDialog = new village.CaptchaDialog(activity, suffer.BaseApplication.loadString(R.string.captcha_key), new village.CaptchaDialog.OnInputListener() {
            @Override
            public void onInput(String captcha) {
                // Empty input is reported as an error with empty info, and no request is made.
                if (TextUtils.isEmpty(captcha)) {
                    if (handler != null) {
                        handler.onError(newly.StringCipher.decode("", ""), "");
                    }
                } else {
                    infectionHandler.checkCaptcha(activity, backstairs, captcha, new ApiCallback() {
                        @Override
                        public void onSuccess(Object code) {
                            if (handler != null) {
                                handler.onSuccess(code);
                            }
                        }

                        @Override
                        public void onError(String errLabel, String errInfo) {
                            if (handler != null) {
                                handler.onError(errLabel, errInfo);
                            }
                        }
                    });
                }

            }
        });
    }

    public void setListener(ActivityListener l) {
        this.listener = l;
    }

    /**
     * Records unionid as the current account and marks a non-quick login as pending before the
     * dialog is built. Unlike launch, it leaves the shown name empty and does not clear the guest
     * or verification flags.
     */
    public void startSession(final Activity activity, String unionid, String options, final ApiCallback handler) {
        highly.SessionState.getInstance().setCurrentAccount(unionid);

        spiritual.Logger.debug(tag, newly.StringCipher.decode("", "") + unionid);
        SessionState.getInstance().loginPending = true;
        SessionState.getInstance().quickLogin = false;
        highly.SessionState.getInstance().account = unionid;
        highly.SessionState.getInstance().loginShowing = true;

        final orientation.LoginDialog loginActivity = new orientation.LoginDialog(activity);
        loginActivity.displayName = "";
        loginActivity.account = unionid;
        loginActivity.extra = options;

        highly.SessionState.getInstance().setLoginState(1);
        loginActivity.autoLogin = true;
        loginActivity.silent = true;
        loginActivity.setCallback(new state.LoginCallback() {
            @Override
            public void onSuccess(Object data) {
                if (loginActivity != null) {
                    loginActivity.setCallback(null);
                    loginActivity.dismiss();
                }

                // The dialog is already dismissed at this point, so this only resets the flag on
                // this dialog object.
                loginActivity.autoLogin = false;
                SessionState.getInstance().loggedIn = true;
                SessionState.getInstance().loggedOut = false;
                Hints.toast(activity, newly.StringCipher.decode("", ""), 17);


                // As in launch, the activity finishes before the handler is notified.
                activity.finish();

                if (handler != null) {
                    handler.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int error, String errorInfo) {
                SessionState.getInstance().accountStatus = 0;
                SessionState.getInstance().setLoginState(0);

                // Clearing loginPending undoes the mark set when the session started.
                SessionState.getInstance().loginPending = false;

                // Codes 1100-1199 share one message with the code appended
                if (error >= 1100 && error < 1200) {
                    errorInfo = SdkConfig.getInstance().getErrorMessages().optString(newly.StringCipher.decode("", ""))
                        + newly.StringCipher.decode("", "") + error + newly.StringCipher.decode("", "");
                } else {
                    errorInfo = SdkConfig.getInstance().getErrorMessages().optString("" + error);
                }

                if (handler != null) {
                    handler.onError("" + error, errorInfo);
                }

                // Logged after the handler call, so a handler that throws skips this line.
                spiritual.Logger.error(newly.StringCipher.decode("", "") + errorInfo);
            }
        });

        highway.FloatingBall.getInstance().hide();
        loginActivity.show(true);
    }
}
