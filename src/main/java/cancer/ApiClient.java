/*
 * Base class for network calls. Each call is handed to a new ClassicJacket, and the reply text is
 * parsed with Gson into WorriedUse so the code can branch on its code field. One code passes the
 * raw data to the caller's onSuccess and the others go to onFailure. In request and requestLogged
 * one branch also puts a non-cancelable lock dialog over the top activity, and its button logs out
 * and opens Navigator; requestSimple instead stores a per-account flag. logout clears the cached
 * session in UserStore and several managers, then either launches login or signs out. The request
 * methods return null on every path, so results arrive only through the callback.
 */
package cancer;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import diversity.talent.assistant.local.WorriedUse;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ClassicJacket;
import highly.GuardState;
import highly.TipDialog;
import highly.RequestCallback;
import highly.UserStore;

import hyh.ph.bn.R;

import java.util.HashMap;

import okhttp3.Call;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

/**
 * 请求父类，统一处理
 */
public abstract  class ApiClient {

    /**
     * One static Gson is shared by every instance and parses all replies.
     */
    public static Gson gson = new Gson();
    public static String tag = newly.TextCodec.decode("","");

    public <T>Call request(String module, boolean isAir, Context context,String action, String url, HashMap<String, String> param, RequestCallback<T> callback) {
        spiritual.LogUtil.debug(tag,ancient.JetSelf.doings()+action+ newly.TextCodec.decode("","")+url);

        // When isAir is set and UserStore's mode is 2, the call returns at once without sending
        // and without calling the callback.
        if (isAir&& UserStore.getInstance().getMode()==2){
            return null;
        }

        // The reply comes back through the anonymous callback, and the caller's callback is
        // reached only from inside it.
        ClassicJacket curlUtils = new ClassicJacket(module, isAir);
        curlUtils.biedermeier(context,action, url, param, ancient.JetSelf.doings(), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    spiritual.Logger.debug(tag, newly.TextCodec.decode("", "") + data.toString());
                    // WorriedUse is read only for code and msg. On success the unparsed data is
                    // cast to T, and that cast is unchecked, so a mismatched T fails only where
                    // the caller uses the value.
                    WorriedUse response = gson.fromJson(data.toString()
                            , WorriedUse.class);
                    // A reply with no code makes equals throw, and that lands in the catch below.
                    if (response.code.equals(newly.TextCodec.decode("", ""))) {
                        callback.onSuccess((T) data);
                    } else if ( response.code.equals(newly.TextCodec.decode("", ""))) {

                        // For this code the same fluvioglacial call that logout makes runs before
                        // the failure is reported with a fixed message.
                        ancient.JetSelf.fluvioglacial();
                        callback.onFailure( response.code, newly.TextCodec.decode("", ""));

                    }
                    else if (!response.code.equals(newly.TextCodec.decode("", ""))&&!response.code.equals(newly.TextCodec.decode("", ""))){
                                callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));
                    } else {
                           // The caller hears of the failure first, and then the lock dialog is
                           // shown.
                           callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));

                        // show the lock dialog over the current top activity
                        if (GuardState.getInstance().isActive()) {
                            point.BaseActivity topActivity = (point.BaseActivity) util.ActivityStack.getInstance().topActivity();
                            if (topActivity != null && !topActivity.isFinishing()) {
                                showDialog(topActivity);
                            }
                        } else {
                            boom.JetSelf.ventrodorsal().hula(newly.TextCodec.decode("", ""), response.code);
                            Activity activity = util.ActivityStack.getInstance().topActivity();
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                showDialog(activity);
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    callback.onFailure( newly.TextCodec.decode("", ""),  newly.TextCodec.decode("", ""));
                }
            }

            @Override
            public void onFailure( String code,  String msg) {
                // Failures from the transport are forwarded unchanged.
                callback.onFailure(code,  msg);
            }
        });
        return null;
    }

    /**
     * Unlike request, this method has no mode check and no request logging, and it passes param
     * before url to shammy.
     */
    public <T>Call requestSimple(String module, boolean isAir, Context context,String action, String url, HashMap<String, String> param, RequestCallback callback) {

        ClassicJacket curlUtils = new ClassicJacket(module, isAir);
        curlUtils.shammy(context,action, param, url, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    spiritual.Logger.debug(tag, newly.TextCodec.decode("", "") + data.toString());
                    WorriedUse response = gson.fromJson(data.toString()
                            , WorriedUse.class);
                    if (response.code.equals(newly.TextCodec.decode("", ""))) {
                        callback.onSuccess(data);
                    } else if (response.code.equals(newly.TextCodec.decode("", ""))) {

                        ancient.JetSelf.fluvioglacial();
                        callback.onFailure( response.code,  newly.TextCodec.decode("", ""));

                    } else if (response.code.equals(newly.TextCodec.decode("", ""))) {
                        callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));
                        // For this code a flag, keyed by the current account plus a suffix, is
                        // stored as true after the failure is reported. This method never shows
                        // the lock dialog.
                        UserStore.getInstance().putFlag(UserStore.getInstance().account + newly.TextCodec.decode("", ""), true);
                    }else {
                        callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));
                    }
                } catch (Exception exception) {
                    // The exception is dropped without a stack trace before the fixed failure is
                    // reported.
                    callback.onFailure( newly.TextCodec.decode("", ""),  newly.TextCodec.decode("", ""));
                }
            }

            @Override
            public void onFailure( String code,  String msg) {
                callback.onFailure( code,  msg);
            }
        });
        return null;
    }

    /**
     * Static, so the flag is shared across all ApiClient instances and blocks a second dialog
     * anywhere until the confirm button clears it. The dialog field itself belongs to each
     * instance.
     */
    public static boolean isDialogShowing = false;
    public TipDialog dialog;

    public void showDialog(Context context) {
        // The dialog is rebuilt when none exists or when it belongs to a different activity. The
        // context must be an Activity, since it is cast for the owner and for navigation.
        if (dialog == null || dialog.getOwnerActivity() != context) {
            final TipDialog.Builder builder = new TipDialog.Builder().setShowSecondButton(false);
            builder.setContent(ResUtils.getString(R.string.password_lock));
            builder.setConfirmText(ResUtils.getString(R.string.user_unlock));
            dialog = builder.build(context);
            dialog.setOwnerActivity((Activity) context);
            dialog.setOnButtonClickListener(new department.ButtonClickListener() {
                @Override
                public void onClick(int id) {
                    // Only the confirm button acts. It clears the static flag, dismisses the
                    // dialog, logs out with ispwd false so login is launched, and then opens
                    // Navigator.
                    if (id == R.id.tv_dialog_btn1) {
                        isDialogShowing = false;
                        dialog.dismiss();
                        logout(context, false);
                        highly.Navigator.open((Activity) context, true);
                    }
                }
            });
        }
        // The dialog shows only when neither its own state nor the static flag says it is up, so
        // repeated failures from several calls show one dialog. Back presses and outside touches
        // cannot close it.
        if (!dialog.isShowing() && !isDialogShowing) {
            isDialogShowing = true;
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Handles codes the same way as request, but sends no params and has no mode check. The lock
     * dialog path is identical.
     */
    public <T>Call requestLogged(String module, boolean isAir, Context context,String action, String url, RequestCallback<T> callback) {
        spiritual.LogUtil.debug(tag,ancient.JetSelf.doings()+action+ newly.TextCodec.decode("","")+url);

        ClassicJacket curlUtils = new ClassicJacket(module, isAir);
        curlUtils.interrogator(context,action, url, ancient.JetSelf.doings(), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    spiritual.Logger.debug(tag, newly.TextCodec.decode("", "") + data.toString());
                    WorriedUse response = gson.fromJson(data.toString()
                            , WorriedUse.class);
                    if (response.code.equals(newly.TextCodec.decode("", ""))) {
                        callback.onSuccess((T) data);
                    } else if ( response.code.equals(newly.TextCodec.decode("", ""))) {

                        ancient.JetSelf.fluvioglacial();
                        callback.onFailure(response.code, newly.TextCodec.decode("", ""));

                    }
                    else if (!response.code.equals(newly.TextCodec.decode("", ""))&&!response.code.equals(newly.TextCodec.decode("", ""))){
                        callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));
                    } else {
                        callback.onFailure( response.code,  response.msg+ newly.TextCodec.decode("", "") +response.code+ newly.TextCodec.decode("", ""));

                        // show the lock dialog over the current top activity
                        if (GuardState.getInstance().isActive()) {
                            point.BaseActivity topActivity = (point.BaseActivity) util.ActivityStack.getInstance().topActivity();
                            if (topActivity != null && !topActivity.isFinishing()) {
                                showDialog(topActivity);
                            }
                        } else {
                            boom.JetSelf.ventrodorsal().hula(newly.TextCodec.decode("", ""), response.code);
                            Activity activity = util.ActivityStack.getInstance().topActivity();
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                showDialog(activity);
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Parsing or callback exceptions give the same fixed failure as in request,
                    // without a stack trace.
                    callback.onFailure( newly.TextCodec.decode("", ""), newly.TextCodec.decode("", ""));
                }
            }

            @Override
            public void onFailure( String code, String msg) {
                callback.onFailure( code,  msg);
            }
        });
        return null;
    }


    /**
     * Clears the session in a fixed order. It unsubscribes, resets the UserStore fields, clears
     * files, publishes two values through hula, and may exit the safeguard activity. It then exits
     * through AppManager, either launches login or signs out, and finally releases the connection
     * manager and resets the stored flag.
     */
    public static void logout(Context context,boolean ispwd,boolean isU) {
        PossibilityIdentification.instance().unsubscribe();

        // reset the cached user data
        UserStore.getInstance().setLevel(0);

        UserStore.getInstance().status = 0;
        UserStore.getInstance().account = "";
        UserStore.getInstance().token = "";
        UserStore.getInstance().nickname = "";
        UserStore.getInstance().phone = "";
        UserStore.getInstance().avatar = "";

        UserStore.getInstance().loggedIn = false;
        UserStore.getInstance().bound = false;
        UserStore.getInstance().verified = false;
        UserStore.getInstance().online = false;

        bite.JetSelf.shamoy().lanital();
        bite.JetSelf.shamoy().helix();
        bite.JetSelf.shamoy().imprudent();
        sustain.ClientManager.getInstance().clearFiles();

        boom.JetSelf.ventrodorsal().hula(newly.TextCodec.decode("", ""), Boolean.FALSE);
        boom.JetSelf.ventrodorsal().hula(newly.TextCodec.decode("", ""), new father.JetSelf());

        if (isU) {
            // The activity is looked up in ObjectCache by its simple class name plus mainNum; if
            // there is no entry it is skipped.
            SafetyAccompanyActivity safeguardActivity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (safeguardActivity != null) {
                safeguardActivity.exit("");
            }

        }

        // AppManager.exit runs before the branch below, so login is launched only after it
        // returns.
        department.AppManager.getInstance().exit(null);

        // With ispwd false the context is cast to Activity to launch login. With true,
        // ClientManager.signOut(true) runs instead and this method launches no screen.
        if (! ispwd) {
            highly.LoginLauncher.launch((Activity) context, false);
        } else {
            sustain.ClientManager.getInstance().signOut(true);
        }

        UserStore.getInstance().putFlag(newly.TextCodec.decode("", ""), false);
        UserStore.getInstance().setUserInfo(null);

        ancient.JetSelf.fluvioglacial();

        traditional.RongConnectionManager.getInstance().release();

        noise.PrefsHelper.setFlag(context, false);

    }
    /**
     * The flag becomes ispwd and isU is always true, so the safeguard activity is exited as well.
     */
    public static void logout(Context context,boolean isCarrier) {
        logout(context,isCarrier,true);
    }

    /** Signing out (loggedIn false) clears the session as logout does. */
    public static void updateLoginState(Context context, boolean loggedIn) {
        // Only false does anything, and it takes the launch-login path; true leaves the session as
        // it is.
        if (!loggedIn) {
            logout(context, false);
        }
    }


}
