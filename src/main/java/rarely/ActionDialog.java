/*
 * Builds a general alert dialog on top of BaseDialog, plus factory methods for specific prompts:
 * clearing the cache, exiting, quitting, download, contact and risk checks. A factory fills the
 * public fields (title, content, gravity, close icon, ellipsize), and initView later copies them
 * into the inflated layout, so they must be set before the view is built. The generic factories
 * and the resource-based one route through create or createWithEllipsize. Those two size the
 * dialog to 280 dp centered horizontally and record it in the shared static BaseDialog.instance.
 * Clicks reach the OnActionClickListener as a view id, and each prompt branches on
 * R.id.action_btn_pos.
 */
package rarely;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ancient.RiskRequest;



import cancer.ApiClient;

import consciousness.seed.basically.athlete.ChannelService;

import cultural.ScreenUtil;

import department.AppManager;
import department.OnActionClickListener;

import encourage.narrow.great.perspective.EatBlack;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppState;
import highly.Navigator;
import highly.PreferenceStore;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.Timer;
import java.util.TimerTask;

import money.ContactHelper;

import musical.BaseDialog;

import newly.StringCodec;

import point.BaseActivity;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.BaseApplication;

import sustain.DataManager;

public class ActionDialog extends BaseDialog {
    /**
     * 对话框标题
     */
    public String title = "";

    /**
     * 对话框内容
     */
    public String content = "";

    /**
     * 对话框右上角 关闭 图标是否显示
     */
    public boolean closeVisible = false;

    /**
     * 对话框内容对齐方式 默认为居中
     */
    public int contentGravity = Gravity.CENTER;

    /**
     * 确认勾选按钮
     */
    public TextView checkView;

    /**
     * 是否需要对所有的显示文本进行省略展示
     */
    public boolean ellipsize = false;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_action_content;
        cancelable = true;
        canceledOnTouchOutside = true;
    }

    @Override
    public void initView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.dialog_content_text);
        TextView titileView = (TextView) view.findViewById(R.id.dialog_title);
        ImageView closeView = (ImageView) view.findViewById(R.id.icon_view_close);
        View dividerView = view.findViewById(R.id.divider_view);
        checkView = (TextView) view.findViewById(R.id.tv_action_check);

        if (textView != null) {
            textView.setText(content);
            textView.setGravity(contentGravity);
            if (ellipsize) {
                textView.setMaxLines(4);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if (null != titileView) {
            if (null != title && title.length() > 0) {
                titileView.setText(title);
                if (ellipsize) {
                    titileView.setLines(1);
                    titileView.setEllipsize(TextUtils.TruncateAt.END);
                }
                titileView.setVisibility(View.VISIBLE);

                // The divider separates title from body, so it appears only when both are present;
                // a title with no content removes it.
                if (null != content && content.length() > 0) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }

            } else {
                titileView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        }

        if (null != closeView) {
            closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }

        // Both buttons are handled by the onClick this dialog inherits as a click listener, unlike
        // the close icon, which gets its own listener below.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The listener receives the close icon's id, so handlers that test only for
                // action_btn_pos treat closing like any non-confirm choice.
                actionClickListener.onActionClick(R.id.icon_view_close);
                dismiss();
            }
        });
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    /**
     * Alias for setCloseVisible; like it, only takes effect if called before initView.
     */
    public void setShowClose(boolean showClose) {
        setCloseVisible(showClose);
    }

    /** On a light page the dialog's panel is white. */
    public void applyLightStyle() {
        // Does nothing when the dialog has no window yet; otherwise the whole decor view is
        // painted white.
        if (getWindow() != null) {
            getWindow().getDecorView().setBackgroundColor(android.graphics.Color.WHITE);
        }
    }

    public TextView showCheckView() {
        // Requires initView to have run, since checkView is only assigned there.
        checkView.setVisibility(View.VISIBLE);
        return checkView;
    }

    /**
     * 两个按钮的弹窗
     *
     * @param _activity       parent activity
     * @param title           弹窗标题
     * @param content         内容
     * @param posBtnTipString 确定按钮文字提示
     * @param negBtnTipString 取消按钮文字提示
     * @param onActionClick   回调处理
     */
    public static ActionDialog create(Activity _activity, String title, String content, String posBtnTipString, String negBtnTipString, OnActionClickListener onActionClick) {
        // Null or empty strings are skipped, leaving title and content at their "" defaults and
        // leaving that button's text unset.
        ActionDialog dialog = new ActionDialog(_activity);
        dialog.layoutId = R.layout.dialog_action_content;
        if (null != onActionClick) {
            dialog.setOnActionClickListener(onActionClick);
        }
        if (title != null && !title.equals("")) {
            dialog.title = title;
        }
        if (content != null && !"".equals(content)) {
            dialog.content = content;
        }
        if (posBtnTipString != null && !"".equals(posBtnTipString)) {
            dialog.setPositiveButton(posBtnTipString, true);
        }
        if (negBtnTipString != null && !"".equals(negBtnTipString)) {
            dialog.setNegativeButton(negBtnTipString, true);
        }

        // Example: a 1080 px wide screen at density 3.0 gives dialogWidth 840 and a margin of 120
        // on each side, centering the dialog. A screen narrower than 280 dp makes the margin
        // negative.
        int width = ScreenUtil.getInstance().getScreenWidth(_activity);
        int dialogWidth = (int) (ScreenUtil.getInstance().getDensity(_activity) * 280);//转换成像素值
        int margin = (width - dialogWidth) / 2;
        dialog.setMargins(margin, 0, margin, 0);

        // Replaces whatever dialog was stored before; the risk dialog's listener later dismisses
        // whatever this field holds.
        BaseDialog.instance = dialog;//记录在全局变量中
        return dialog;
    }


    /**
     * 两个按钮的弹窗，可对显示文本进行省略展示
     *
     * @param _activity       parent activity
     * @param ellipsize       是否对显示文本进行省略展示
     * @param title           标题
     * @param content         内容
     * @param posBtnTipString 确定按钮文字提示
     * @param negBtnTipString 取消按钮文字提示
     * @param onActionClick   点击回调
     */
    public static ActionDialog createWithEllipsize(Activity _activity, boolean ellipsize, String title, String content, String posBtnTipString, String negBtnTipString, OnActionClickListener onActionClick) {
        ActionDialog dialog = new ActionDialog(_activity);
        dialog.layoutId = R.layout.dialog_action_content;
        // The only difference from create: the ellipsize flag is set before the view is built.
        dialog.ellipsize = ellipsize;
        if (null != onActionClick) {
            dialog.setOnActionClickListener(onActionClick);
        }
        if (title != null && !title.equals("")) {
            dialog.title = title;
        }
        if (content != null && !"".equals(content)) {
            dialog.content = content;
        }
        if (posBtnTipString != null && !"".equals(posBtnTipString)) {
            dialog.setPositiveButton(posBtnTipString, true);
        }
        if (negBtnTipString != null && !"".equals(negBtnTipString)) {
            dialog.setNegativeButton(negBtnTipString, true);
        }

        int width = ScreenUtil.getInstance().getScreenWidth(_activity);
        int dialogWidth = (int) (ScreenUtil.getInstance().getDensity(_activity) * 280);//转换成像素值
        int margin = (width - dialogWidth) / 2;
        dialog.setMargins(margin, 0, margin, 0);

        BaseDialog.instance = dialog;//记录在全局变量中
        return dialog;
    }

    /**
     * 只有内容的弹窗
     *
     * @param _activity     parent activity
     * @param content       内容文字
     * @param onActionClick 点击回调
     */
    public static ActionDialog createContentDialog(Activity _activity, String content, OnActionClickListener onActionClick) {
        // Both button texts are empty, so create calls neither setPositiveButton nor
        // setNegativeButton; the buttons keep whatever BaseDialog and the layout give them.
        return create(_activity, "", content, "", "", onActionClick);
    }

    public static ActionDialog createTitleContentDialog(Activity _activity, String title, String content, OnActionClickListener onActionClick) {
        return create(_activity, title, content, "", "", onActionClick);
    }

    /**
     * 只有内容的弹窗，文字由资源Id指定
     *
     * @param _activity       parent activity
     * @param contentId       内容文字Id
     * @param posBtnTipId     确定按钮文字提示
     * @param negBtnTipId     取消按钮文字提示
     * @param onActionClick   onActionClick
     */
    public static ActionDialog createWithRes(Activity _activity, int contentId, int posBtnTipId, int negBtnTipId, OnActionClickListener onActionClick) {
        // An id of 0 means no text and maps to "", which create then skips. Example: contentId set
        // with both button ids 0 gives a content-only dialog with no button text set.
        String content = contentId != 0 ? BaseApplication.getStringRes(contentId) : "";
        String posBtnTipString = posBtnTipId != 0 ? BaseApplication.getStringRes(posBtnTipId) : "";
        String negBtnTipString = negBtnTipId != 0 ? BaseApplication.getStringRes(negBtnTipId) : "";
        return create(_activity, "", content, posBtnTipString, negBtnTipString, onActionClick);
    }

    /**
     * 系统缓存 是否确定清除缓存提示
     */
    public static ActionDialog createClearCacheDialog(BaseActivity activity) {
        // Only the confirm button acts: it clears the cache, toasts success when an activity was
        // given, and resets two stored flags.
        ActionDialog dialog = createContentDialog(activity, BaseApplication.getStringRes(R.string.system_cache_dialog_content), new OnActionClickListener() {
            @Override
            public void onActionClick(int resId) {
                if (resId == R.id.action_btn_pos) {
                    DataManager.getInstance().clearCache();
                    if (activity != null) {
                        activity.showToast(BaseApplication.getStringRes(R.string.system_cache_success_msg));
                    }
                    // Two boolean preferences are written false after the cache has been cleared.
                    PreferenceStore.getInstance().putBoolean(StringCodec.decode("", ""), false);
                    PreferenceStore.getInstance().putBoolean(StringCodec.decode("", ""), false);
                }
            }
        });

        BaseDialog.instance = dialog;
        return dialog;
    }

    /**
     * 退出确认提示
     */
    public static ActionDialog createExitDialog(Activity activity) {
        final ActionDialog dialog = createContentDialog(activity, BaseApplication.getStringRes(R.string.exit_dialog_content), new OnActionClickListener() {
            @Override
            public void onActionClick(int resId) {
                if (resId == R.id.action_btn_pos) {
                    // Shuts down the data layer first, then waits 200 ms before tearing down
                    // activities and the process.
                    DataManager.getInstance().shutdown();
                    Timer exitTimer = new Timer();
                    exitTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the teardown is posted
                            // back to the UI thread, where activities and services are touched.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PossibilityIdentification.instance().unsubscribe();
                                    BaseApplication.getInstance().clearActivities(activity);
                                    // With keepAlive set, the app is released and exited without
                                    // killing the process. A running ChannelService is stopped
                                    // before exit and kill. Otherwise the app exits and the
                                    // process is killed.
                                    if (ChannelService.keepAlive) {
                                        AppManager.getInstance().release();
                                        AppManager.getInstance().exit(null);
                                    } else if (ChannelService.isRunning) {
                                        BaseApplication.getInstance().stopService(new Intent(BaseApplication.getInstance(), ChannelService.class));
                                        AppManager.getInstance().exit(null);
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    } else {
                                        AppManager.getInstance().exit(null);
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                }
                            });
                        }
                    }, 200);
                }
            }
        });
        BaseDialog.instance = dialog;
        return dialog;
    }

    /**
     * 退出确认提示，确认后回到主页面或通知退出
     */
    public static ActionDialog createQuitDialog(Activity activity) {
        ActionDialog dialog = createContentDialog(activity, BaseApplication.getStringRes(R.string.exit_dialog_title_quit), new OnActionClickListener() {
            @Override
            public void onActionClick(int resId) {
                if (resId == R.id.action_btn_pos) {
                    // The login state is set to false before anything else, on either exit path.
                    ApiClient.updateLoginState(activity, false);
                    // The main activity is cached under its simple class name plus mainNum; the
                    // lookup can return null, which the posted runnable checks.
                    final SafetyAccompanyActivity mainActivity =
                        (SafetyAccompanyActivity) approach.ObjectCache
                            .getActivity(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (AppState.getInstance().isExitDirect()) {
                        // This activity finishes first. The main activity's quit is posted to the
                        // main looper, so it runs on a later loop pass after this click handling
                        // returns.
                        activity.finish();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (mainActivity != null) {
                                    mainActivity.quit();
                                }
                            }
                        });
                    } else {
                        // In this branch the current activity is not finished; the call only
                        // receives a decoded key and Boolean.TRUE.
                        boom.JetSelf.ventrodorsal().hula(StringCodec.decode("", ""), Boolean.TRUE);
                    }
                }
            }
        });
        BaseDialog.instance = dialog;
        return dialog;
    }

    /**
     * App下载显示对话框
     */
    public static void showDownloadDialog(BaseActivity activity, String content) {
        ActionDialog dialog = create(activity, "", content, BaseApplication.getStringRes(R.string.app_network_btn4), BaseApplication.getStringRes(R.string.dialog_to_btn_contact_2), new OnActionClickListener() {
            @Override
            public void onActionClick(int resId) {
                // Any id other than the confirm button, including the negative button and the
                // close icon, leads to the contact flow.
                if (resId == R.id.action_btn_pos) {
                    Navigator.openDownloadPage(activity);
                } else {
                    new ContactHelper().contact(activity);
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示对话框
     *
     * @param activity
     * @param content
     */
    public static void showContactDialog(Activity activity, String content) {
        // Only the confirm button acts. The second button carries the brand_login text, but its
        // click does nothing in this listener.
        ActionDialog dialog = create(activity, "", content, BaseApplication.getStringRes(R.string.dialog_to_btn_contact_2), BaseApplication.getStringRes(R.string.brand_login), new OnActionClickListener() {
            @Override
            public void onActionClick(int resId) {
                if (resId == R.id.action_btn_pos) {
                    new ContactHelper().contact(activity);
                }
            }
        });
        // create has already stored this dialog; it is then shown through the shared field.
        BaseDialog.instance = dialog;
        BaseDialog.instance.show();
    }

    /**
     * 显示风险提示对话框
     *
     * @param activity
     */
    public static ActionDialog createRiskDialog(Activity activity) {
        final ActionDialog riskDialog =
            createTitleContentDialog(activity, BaseApplication.getStringRes(R.string.risk_title_show), BaseApplication.getStringRes(R.string.risk_content_show), new OnActionClickListener() {
                    @Override
                    public void onActionClick(int resId) {
                        if (resId == R.id.action_btn_pos) {
                            final SafetyAccompanyActivity mainActivity =
                                (SafetyAccompanyActivity) approach.ObjectCache
                                    .getActivity(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            // Without a cached main activity the listener returns here, which also
                            // skips the dismiss block at its end.
                            if (mainActivity == null) {
                                return;
                            }
                            // Loading is shown before the request; both onSuccess and onFailure
                            // hide it, so the indicator does not stay up either way.
                            mainActivity.showLoading();
                            RiskRequest request = new RiskRequest(mainActivity);
                            // The request is sent with 0 as its first argument; results arrive
                            // asynchronously through the callback.
                            request.request(0, new RequestCallback() {
                                @Override
                                public void onSuccess(Object obj) {
                                    try {
                                        // The callback object's string form is parsed as JSON. If
                                        // the data has a result, the result page opens; otherwise
                                        // the check page opens with false.
                                        EatBlack response =
                                            ApiClient.gson.fromJson(obj.toString(), EatBlack.class);
                                        // A parsing or navigation exception is caught so that
                                        // hideLoading below still runs.
                                        if (response.getData().hasResult())
                                            Navigator.showRiskResult(mainActivity, response.getData().getResult());
                                        else
                                            Navigator.showRiskCheck(mainActivity, false);
                                    } catch (Exception e) {
                                    }

                                    if (mainActivity != null) {
                                        mainActivity.hideLoading();
                                    }

                                }

                                @Override
                                public void onFailure(String category, String comment) {
                                    if (mainActivity != null) {
                                        mainActivity.hideLoading();
                                    }
                                }
                            });
                        }
                        // Runs for any clicked id once the main activity was found. It dismisses
                        // the globally stored dialog and clears the reference so it is not
                        // dismissed twice.
                        if (BaseDialog.instance != null) {
                            BaseDialog.instance.dismiss();
                            BaseDialog.instance = null;
                        }
                    }
                });
        // Button labels are set here because createTitleContentDialog passes empty button texts,
        // which create skips.
        riskDialog.setPositiveButton(BaseApplication.getStringRes(R.string.testing), true);
        riskDialog.setNegativeButton(BaseApplication.getStringRes(R.string.btn_close), true);
        BaseDialog.instance = riskDialog;
        return riskDialog;
    }

}
