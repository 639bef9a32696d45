/*
 * Shows a full-width notification popup at the top of an activity that closes itself after
 * dismissDelay milliseconds and, when tapped, routes the user according to a JSON payload.
 * createPopup must run first, since it inflates the view, keeps the text views that setContent
 * fills, and builds the PopupWindow that show, dismiss and isShowing use. setContent stores
 * jsonData and titleText, and the click listener reads them only at tap time, so the most recent
 * call decides where a tap leads. A tap, the close icon and the timer that show starts all end in
 * dismiss.
 */
package maintain;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.ActivityStack;

import dramatically.quality.gently.fine.WebPageActivity;

import encourage.son.describe.joke.InstallDistrictActivity;

import highly.Preferences;

import hyh.ph.bn.R;

import money.PageOpener;

import org.json.JSONObject;

import reflect.combination.decrease.small.TwoRememberActivity;

public class NotificationPopup {
    /**
     * Null until createPopup builds it; dismiss and isShowing treat null as nothing shown.
     */
    public  PopupWindow popupWindow = null;
    public  View anchorView = null;
    public  String jsonData = "";

    public  ImageView icon;
    public  TextView title;
    public  TextView content;
    public  TextView button;
    public  ImageView closeIcon;

    public String titleText = "";

    /**
     * 自动消失的间隔时间
     * 单位毫秒
     */
    public  int dismissDelay = 6000;
    public  Handler handler = new Handler();

    /**
     * Text is replaced even while the popup is open, but show runs only when it is not already
     * showing, so no new auto-dismiss timer starts and an earlier timer still closes the updated
     * popup.
     */
    public  void setContent(Activity activity, String jsonData, String titleText, String contentText){
        this.jsonData = jsonData;
        this.titleText = titleText;

        if (title != null) {
            title.setText(titleText);
        }

        if (content != null) {
            content.setText(contentText);
        }

        if (!isShowing()) {
            show(activity);
        }
    }

    public  void createPopup(Activity activity, View anchor) {
        anchorView = anchor;
        View view = LayoutInflater.from(activity).inflate( R.layout.notify_point_view , null);
        icon = view.findViewById(R.id.notification_icon);
        title = view.findViewById(R.id.notification_title);
        content = view.findViewById(R.id.notification_content);
        button = view.findViewById(R.id.notification_btn);
        closeIcon = view.findViewById(R.id.notification_close);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int dwUrlAction = 0;
                boolean bNavPage = false;
                boolean bDetail = false;
                // Navigation starts from whatever activity is on top at tap time, not from the one
                // passed to createPopup.
                Activity activity = ActivityStack.getInstance().currentActivity();
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // This else-if chain sets at most one of the three flags; a missing or null
                    // action key leaves all of them unset, so the title-based branch below
                    // decides.
                    if (!jsonObject.isNull( newly.TextDecoder.decode( "", ""  ))) {
                        String strUrlAction = jsonObject.getString( newly.TextDecoder.decode( "", ""  ));
                        if( strUrlAction.equals(newly.TextDecoder.decode( "", ""  ))) {
                            dwUrlAction = 1;
                        }else if( strUrlAction.equals(newly.TextDecoder.decode( "", ""  )) ){
                            bDetail = true;
                        }else if( strUrlAction.equals(newly.TextDecoder.decode( "", ""  )) ){
                            bNavPage = true;
                        }

                    }

                    if (dwUrlAction != 0) {
                        Preferences.getInstance().putInt( newly.TextDecoder.decode( "", ""  ), 0);
                        new PageOpener().open(activity);
                    } else if( bDetail ){
                        // The detail page opens only when a decoded field exists and is a
                        // non-empty string, and not when the top activity is already a
                        // TwoRememberActivity; otherwise the tap just dismisses.
                        if (!jsonObject.isNull( newly.TextDecoder.decode( "", "" )) &&
                                !jsonObject.optString( newly.TextDecoder.decode( "", "" )).equals("")){
                            if( !(activity instanceof TwoRememberActivity) ) {
                                //跳转到详情
                                father.JetSelf kind = new father.JetSelf();
                                kind.putValue(newly.TextDecoder.decode("", ""), throughout.ValueParser.parse(jsonObject.optString(newly.TextDecoder.decode("", ""))));
                                highly.Router.openDetail(activity, kind);
                            }
                        }
                    } else if( bNavPage ){
                        highly.Router.openPage(activity, newly.TextDecoder.decode( "", ""  ));
                    } else {
                        // A title matching either notice-type string opens the notice list, which
                        // is skipped when InstallDistrictActivity is already on top; any other
                        // title is handled as a system message.
                        if( titleText.equals(suffer.ResUtils.getString(R.string.activity_index_notify_type1)) ||
                                titleText.equals(suffer.ResUtils.getString(R.string.activity_index_notify_type2)) ){
                            if( !(activity instanceof InstallDistrictActivity) ) {
                                highly.Router.openNoticeList(activity);
                            }
                        }else{
                            //系统消息跳转到系统消息详情
                            father.JetSelf kind = new father.JetSelf();
                            // All JSON fields are copied into kind, one field's string is stored
                            // again under another key, and a third key gets the localized
                            // system-message-details text before the detail page opens.
                            episode.JsonHelper.fillFromJson(kind, jsonObject);
                            String strTitle = kind.getString(newly.TextDecoder.decode( "", "" ));
                            kind.putString(newly.TextDecoder.decode( "", "" ), strTitle);
                            kind.putString(newly.TextDecoder.decode( "", "" ), suffer.ResUtils.getString(R.string.system_message_details));
                            highly.Router.openMessageDetail( activity, kind );
                            // A WebPageActivity on top is finished after the detail page starts,
                            // so back navigation does not return to it.
                            if (activity instanceof WebPageActivity) {
                                activity.finish();
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Runs after every tap, including after an exception was swallowed above, so a tap
                // closes the popup whether or not navigation happened.
                dismiss();
            }
        });
        closeIcon.setOnClickListener(view1  -> onCloseClicked(view1));
        // Full width and a fixed 115 dp height, converted to pixels by DeviceUtils for this
        // activity.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,  cultural.DeviceUtils.getInstance().dp(115F,activity));
        popupWindow.setBackgroundDrawable(wood.CompatUtils.getDrawable(activity, android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle( R.style.TopAnimation );
        popupWindow.setFocusable(false);

    }

    /**
     * 开始自动关闭倒计时
     */
    public  void scheduleDismiss(){
        // Each call posts a separate runnable; after dismissDelay milliseconds (6000 unless
        // changed) it calls dismiss, which changes nothing if the popup is already closed.
        if (handler!=null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, dismissDelay);
        }
    }
    /**
     *  显示弹出窗
     * @param activity 用于获取顶层视图的页面
     */
    public  void show(Activity activity) {
        try {
            // A finishing activity is skipped, so no popup appears and no timer starts; otherwise
            // the popup is placed at the top of the decor view with no offset.
            if (!activity.isFinishing()) {
                anchorView = activity.getWindow().getDecorView();
                popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);
                scheduleDismiss();
            }
        }catch (WindowManager.BadTokenException e){

        }
    }
    /**
     * 关闭弹出窗
     */
    public  void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    private  void onCloseClicked(View view) {
        dismiss();
    }

    public boolean isShowing(){
        return  (popupWindow != null) && popupWindow.isShowing();
    }
}
