/*
 * Shows a full-screen dialog that presents a coupon offer, fills its texts from a configuration
 * object and redeems the coupon when the action button is tapped. The constructor inflates the
 * layout and looks up the views. bind must then be called to store the configuration and to wire
 * the button and the show listener, because refreshText and redeemCoupon both read that
 * configuration. Redemption chains two requests on one ApiClient, a prepare step and then the
 * coupon exchange, and only a response whose decoded status field matches a decoded value counts
 * as success. On success the dialog closes and the static handleAction routes the configuration's
 * action code to a page, a login screen, a notice dialog or a web view, depending on the code and
 * on AppState's status.
 */
package solve;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import encourage.narrow.great.perspective.EatBlack;
import encourage.tendency.gently.LoginActivity;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppState;
import highly.RemoteConfig;
import highly.RequestCallback;

import hyh.ph.bn.R;

import money.ActionDialog;

import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

public class CouponDialog extends Dialog {

    /**
     * Set from the constructor's Activity by a cast, so the constructor throws ClassCastException
     * unless that Activity is a FragmentActivity.
     */
    public FragmentActivity host;
    /**
     * Stays null until bind runs, and stays null for good when the host is a LoginActivity.
     * refreshText returns early while it is null, but redeemCoupon reads it directly and assumes
     * bind has set it.
     */
    public father.JetSelf config;

    public ImageView adsImageView;

    /**
     * All view fields below are assigned in initViews during construction, so they are usable by
     * the time bind or refreshText runs.
     */
    public TextView btnView1;
    public TextView titleView;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;


    /**
     * initLayout runs here, inside the constructor, so every view field exists before any caller
     * can reach bind.
     */
    public CouponDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        host = (FragmentActivity)context;

        initLayout();
    }

    /**
     * When the host is a LoginActivity this returns before storing the config or adding any
     * listener. The dialog can still be shown, but its button does nothing and its texts are never
     * filled from a config.
     */
    public void bind(final father.JetSelf config) {

        if (host instanceof LoginActivity) {
            return;
        }

        this.config = config;

        // Tapping the action button starts the two-step redemption in redeemCoupon.
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemCoupon();
            }
        });

        // Refreshing on every show, not once in bind, makes each showing display the config's
        // current values.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                refreshText();
            }
        });


    }

    /**
     * 0x4D000000 is black at alpha 0x4D (77 of 255, about 30%), which gives a dimmed backdrop. -1
     * is MATCH_PARENT for width and height, so the window covers the whole screen.
     */
    @Override
    public void onStart() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(-1, -1);
    }

    //region 初始化

    public final void refreshText() {
        // Guards the case where bind was never called or returned early for a LoginActivity host.
        if (config == null) {
            return;
        }

        // The value read under this first decoded key goes into moneyView1. The local name is used
        // as it stands.
        String logourl = config.getString(newly.StringDecoder.decode("", ""));

        moneyView1.setText(logourl);
        moneyView2.setText(config.getString(newly.StringDecoder.decode("", "")));
        titleView.setText(config.getString(newly.StringDecoder.decode("", "")));
        btnView1.setText(config.getString(newly.StringDecoder.decode("", "")));

    }

    /**
     * Both the outer list_layout and the cancel button share one listener, so a tap on either one
     * dismisses the dialog.
     */
    public final void initViews(View view) {

        final View.OnClickListener dismissedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        View view1 = view.findViewById(R.id.list_layout);
        view1.setOnClickListener(dismissedListener);

        view.findViewById(R.id.btn_cancel).setOnClickListener(dismissedListener);

        //设置广告图片
        adsImageView = view.findViewById(R.id.ads_imageview);

        // The ad bitmap is loaded once, at construction, from ImageRes.adsImage using the
        // application context from ResUtils, and it does not change afterwards.
        Bitmap newbtm = ah.BitmapUtil.load(ResUtils.getContext(), nervous.ImageRes.adsImage);
        adsImageView.setImageBitmap(newbtm);

        moneyView1 = view.findViewById(R.id.money_view1);
        moneyView2 = view.findViewById(R.id.money_view2);
        moneyView3 = view.findViewById(R.id.money_view3);
        titleView = view.findViewById(R.id.title_view);
        btnView1 = view.findViewById(R.id.btn_view1);

        // The typefaces are applied only when moneyTypeface is set. The title and button use
        // titleTypeface, which this check does not test on its own.
        if (AppState.getInstance().moneyTypeface != null) {
            titleView.setTypeface(AppState.getInstance().titleTypeface);
            moneyView1.setTypeface(AppState.getInstance().moneyTypeface);
            moneyView2.setTypeface(AppState.getInstance().moneyTypeface);
            moneyView3.setTypeface(AppState.getInstance().moneyTypeface);
            btnView1.setTypeface(AppState.getInstance().titleTypeface);
        }


    }

    /**
     * The layout is inflated with no parent and then attached through addContentView with
     * MATCH_PARENT in both directions, so the root fills the dialog. If no inflater is returned,
     * the dialog keeps no content and no view fields are set.
     */
    public final void initLayout() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View root = inflater.inflate(R.layout.dialog_ads2_red_image, null, false);
            initViews(root);
            addContentView(root, new ViewGroup.LayoutParams(-1, -1));
        }

    }
    //endregion

    public final void redeemCoupon() {
        // 先完成前置请求，再兑换优惠券
        final int couponId = config.getInt(newly.StringDecoder.decode("", ""));
        // The coupon id is read from config before any request starts. The same ApiClient instance
        // serves both the prepare call and the exchange call.
        final ancient.ApiClient request = new ancient.ApiClient(host);

        // The exchange is sent only from inside the prepare success callback. A prepare failure
        // shows the failure toast and closes the dialog without trying the exchange.
        request.prepare(new science.PrepareCallback() {
            @Override
            public void onFailure(int errorCode, String s) {
                urban.Toaster.show(host, ResUtils.getString(R.string.dialog_coupon2_fail_tips));
                dismiss();
            }

            @Override
            public void onSuccess(int code) {
                // A failed exchange gets the same failure toast and dismissal as a failed prepare.
                request.exchangeCoupon(couponId, new RequestCallback() {
                    @Override
                    public void onFailure(String code, String message) {
                        urban.Toaster.show(host, ResUtils.getString(R.string.dialog_coupon2_fail_tips));
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The success payload is cast to String, so this callback expects the
                        // exchange request to deliver its raw response text.
                        String responseString = (String) obj;
                        // A response that is not JSON is dropped silently: no toast appears and
                        // the dialog stays open.
                        if (episode.JsonUtil.isJson(responseString)) {
                            try {
                                JSONObject response = new JSONObject(responseString);
                                // Success needs the decoded status field to equal the decoded
                                // expected value exactly. Any other value, or an exception while
                                // parsing, leaves the dialog open with no message.
                                if (response.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    urban.Toaster.show(host, ResUtils.getString(R.string.dialog_coupon2_suc_tips));
                                    dismiss();
                                    // The config's link becomes the action code for handleAction.
                                    // The empty button text means the link branch there does
                                    // nothing, and processing false means handleAction never
                                    // finishes the host.
                                    String link = config.getString(newly.StringDecoder.decode("", ""));
                                    String buttonText = "";
                                    handleAction(host, link, buttonText, false);
                                }
                            } catch (Exception e) {
                                // 解析失败时忽略
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * remind1 is the action code, remind is a link used only when no code is given, and processing
     * asks some branches to finish the activity after routing. The codes are compared in order and
     * the first match wins. A code that matches none of them does nothing.
     */
    public static void handleAction(final Activity activity, String remind1, String remind, boolean processing) {
        // An empty code, or one equal to this decoded value, is handled as a link instead of an
        // action.
        if (remind1.equals("") || remind1.equals(newly.StringDecoder.decode("",""))) {
            // 没有动作码时按链接处理
            if (remind!=null && !"".equals(remind)) {
                // A link containing the remotely configured host stays inside the app and does not
                // open a web page. An empty configured host skips this check.
                String host = RemoteConfig.getInstance().data.optString(newly.StringDecoder.decode("",""));
                if (!TextUtils.isEmpty(host)) {
                    if (remind.contains(host)) {
                        // Status 1 and every status except 2 both open the home page, while status
                        // 2 shows a notice instead.
                        if (AppState.getInstance().getStatus()==1) {
                            highly.Router.openHomePage(activity,false);
                        } else if (AppState.getInstance().getStatus()==2) {
                            activity.NoticeDialog level = new activity.NoticeDialog(activity);
                            (level).showNotice(1, newly.StringDecoder.decode("",""));
                        } else {
                            highly.Router.openHomePage(activity,false);
                        }
                        return;
                    }
                }

                // Any other link opens a web page described by five entries, the last of which
                // holds the link itself.
                father.JetSelf webModuleItem = new father.JetSelf();
                webModuleItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                webModuleItem.put(newly.StringDecoder.decode("",""), "");
                webModuleItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                webModuleItem.put(newly.StringDecoder.decode("",""), "");
                webModuleItem.put(newly.StringDecoder.decode("",""), remind);
                highly.Router.openWeb(activity, webModuleItem);


            }
            // The method returns here whether or not a link was given, so an empty link does
            // nothing at all.
            return;
        }


        // The page opens only in status 0, but the activity is finished whenever processing is
        // set, whatever the status.
        if (remind1.equals(newly.StringDecoder.decode("",""))) {
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openPage(activity, newly.StringDecoder.decode("",""));
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // Login is opened with request code 200. As in the branch above, finishing does not
            // depend on the status.
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // In this branch, and in the ones below that follow the same pattern, the activity is
            // finished only after the status-0 login redirect.
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);
                if (processing && activity != null) {
                    activity.finish();
                }
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openRecordList(activity, 1, 10);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);
                if (processing && activity != null) {
                    activity.finish();
                }
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openWithdraw(activity, 0);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // The target activity is found by its simple name plus mainNum. When it is not cached,
            // nothing is routed, yet the activity is still finished if processing is set.
            SafetyAccompanyActivity fbm = (SafetyAccompanyActivity)  approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
            if (fbm != null) {
                fbm.performAction(newly.StringDecoder.decode("",""),"");
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // Opens the invite screen for every status and never finishes the activity.
            highly.Router.openInvite(activity);

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            SafetyAccompanyActivity fbm = (SafetyAccompanyActivity)  approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
            if (fbm != null) {
                fbm.performAction(newly.StringDecoder.decode("",""),"");
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);

                if (processing && activity != null) {
                    activity.finish();
                }
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openDetail(activity, null,null);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // There is no status-0 login redirect here: every status except 2 opens the task page.
            if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1, newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openTask(activity);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            SafetyAccompanyActivity fbm = (SafetyAccompanyActivity)  approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
            if (fbm != null) {
                fbm.performAction(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            SafetyAccompanyActivity fbm = (SafetyAccompanyActivity)  approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
            if (fbm != null) {
                fbm.performAction(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            }

            if (processing && activity != null) {
                activity.finish();
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // Shows the ActionDialog whatever the status, and never finishes the activity.
            new ActionDialog().show(activity, false);

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // Unlike the other login redirects, this one never finishes the activity, even when
            // processing is set.
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openWallet(activity);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            // Status 1 and the fallback both open the home page, so only status 2 behaves
            // differently.
            if (AppState.getInstance().getStatus() == 1) {
                highly.Router.openHomePage(activity,false);
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                highly.Router.openHomePage(activity,false);
            }

        } else if (remind1.equals(newly.StringDecoder.decode("",""))) {
            if (AppState.getInstance().getStatus() == 0) {
                highly.Router.openLogin(activity, 200, 1);
                if (processing && activity != null) {
                    activity.finish();
                }
            } else if (AppState.getInstance().getStatus() == 2) {
                activity.NoticeDialog level = new activity.NoticeDialog(activity);
                (level).showNotice(1,newly.StringDecoder.decode("",""));
            } else {
                // This branch needs the activity to be a point.BaseActivity, because it casts
                // without a check. The loading indicator shown here is hidden again in both
                // callbacks.
                point.BaseActivity base = (point.BaseActivity)activity;
                base.showLoading();

                // The share content is fetched with argument 0 before any navigation happens. A
                // network failure shows an error message and does not route anywhere.
                new ancient.ApiClient(activity).requestInfo(0, new RequestCallback() {
                    @Override
                    public void onFailure(String code, String message) {
                        ((point.BaseActivity)activity).showMessage(ResUtils.getString(R.string.no_network_error3));
                        ((point.BaseActivity)activity).hideLoading();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        ((point.BaseActivity)activity).hideLoading();
                        try {
                            String responseString = obj.toString();
                            Gson gson = new Gson();
                            // Any exception raised while parsing or reading the result, including
                            // a missing data object, is caught and shows the same network error
                            // message.
                            EatBlack webResult = gson.fromJson(responseString, EatBlack.class);
                            // A successful result opens the share screen with its content. An
                            // unsuccessful one opens the default page instead.
                            if (webResult.getData().isSuccess()) {
                                highly.Router.openShare(activity,webResult.getData().getContent());
                            } else {
                                highly.Router.openDefault(activity,false);
                            }
                        } catch (Exception e) {
                            ((point.BaseActivity)activity).showMessage(ResUtils.getString(R.string.no_network_error3));
                        }
                    }
                });

            }
        }

    }
}
