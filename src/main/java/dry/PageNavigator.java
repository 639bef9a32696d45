/*
 * Central place for opening the app's screens by explicit Intent. Methods taking only a Context
 * start the screen and expect nothing back. Methods taking an Activity pass extras such as
 * dataItem, selectDate, fromPage or key and use startActivityForResult, so the result returns to
 * the caller's onActivityResult with the request code given. Extra names here must match what each
 * opened screen reads.
 */
package dry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.nhjy_mj.activity.NHJYAddBussiessActivity;
import com.app.nhjy_mj.activity.NHJYAddCustomerActivity;
import com.app.nhjy_mj.activity.NHJYAddProjectActivity;
import com.app.nhjy_mj.activity.NHJYAddReport2Activity;
import com.app.nhjy_mj.activity.NHJYAddReport3Activity;
import com.app.nhjy_mj.activity.NHJYAddTargetActivity;
import com.app.nhjy_mj.activity.NHJYAddTripActivity;
import com.app.nhjy_mj.activity.NHJYFeedActivity;
import com.app.nhjy_mj.activity.NHJYForgetActivity;
import com.app.nhjy_mj.activity.NHJYIndexActivity;
import com.app.nhjy_mj.activity.NHJYLoginActivity;
import com.app.nhjy_mj.activity.NHJYProjectActivity;
import com.app.nhjy_mj.activity.NHJYSettingActivity;
import com.app.nhjy_mj.activity.NHJYUserinfoActivity;
import com.app.nhjy_mj.activity.NHJYWebviewActivity;

/**
 * 页面统一跳转管理类
 * 
 */

public class PageNavigator {
	/** 跳转到首页 */
    public static void openIndex(Context context) {
        // Starts the home screen with no extras and no result expected.
        Intent intent = new Intent();
        intent.setClass(context, NHJYIndexActivity.class);
        context.startActivity(intent);
    }
    /**
     * 跳转到跳转到视图
     * @param caller 调用的Activity
     * @param title 显示在视图上的标题
     * @param id 视图的id
     * @param item 视图要显示的item
     * @param key 视图的key
     */
    public static void openWebview(Activity caller, String title, String id, KeyValue item, String key) {
        // The opened screen receives title, id and key as strings and the KeyValue under "item";
        // its result returns with request code 1000.
        Intent intent = new Intent();
        intent.setClass(caller, NHJYWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("item", item);
        intent.putExtra("id", id);
        intent.putExtra("key", key);
        caller.startActivityForResult(intent, 1000);
    }
    /** 跳转到触动界面 */
    public static void openFeed(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NHJYFeedActivity.class);
        context.startActivity(intent);
    }
    /** 跳转到新增目标 */
    public static void openAddTarget(Activity caller, String date) {
        Intent intent = new Intent();
        // The date is passed as a string under selectDate; request code 1006 is shared with
        // openAddProject and openProject, so a result with that code can come from any of the
        // three.
        intent.putExtra("selectDate",date);
        intent.setClass(caller, NHJYAddTargetActivity.class);
        caller.startActivityForResult(intent, 1006);
    }
    /** 跳转到新增客户 */
    public static void openAddCustomer(Activity caller, KeyValue itOut) {
        Intent intent = new Intent();
        // The customer data travels under dataItem; the result returns with request code 1002.
        intent.putExtra("dataItem",itOut);
        intent.setClass(caller, NHJYAddCustomerActivity.class);
        caller.startActivityForResult(intent, 1002);
    }
    /** 跳转到新增拜访第二步 */
    public static void openAddReport2(Activity caller, KeyValue itOut) {
        Intent intent = new Intent();
        // Uses the same dataItem extra as the third step; the two report steps differ only in
        // target screen and request code, 1003 here and 1004 there.
        intent.putExtra("dataItem",itOut);
        intent.setClass(caller, NHJYAddReport2Activity.class);
        caller.startActivityForResult(intent, 1003);
    }
    /** 跳转到新增拜访第三步 */
    public static void openAddReport3(Activity caller, KeyValue itOut) {
        Intent intent = new Intent();
        intent.putExtra("dataItem", itOut);
        intent.setClass(caller, NHJYAddReport3Activity.class);
        caller.startActivityForResult(intent, 1004);
    }
    /** 跳转到登录页面 */
    public static void openLogin(Activity caller, String key, String fromPage) {
        Intent intent = new Intent();
        intent.setClass(caller, NHJYLoginActivity.class);
        // key and fromPage are string extras here; request code 1005 is shared with openUserinfo.
        intent.putExtra("key", key);
        intent.putExtra("fromPage", fromPage);
        caller.startActivityForResult(intent, 1005);
    }
    /** 跳转到新增行程 */
    public static void openAddTrip(Activity caller, KeyValue onDate, String date) {
        Intent intent = new Intent();
        // The trip screen gets the KeyValue under dataItem and the date string under selectDate;
        // request code 1001.
        intent.putExtra("dataItem",onDate);
        intent.putExtra("selectDate",date);
        intent.setClass(caller, NHJYAddTripActivity.class);
        caller.startActivityForResult(intent, 1001);
    }
    /** 跳转到新增项目 */
    public static void openAddProject(Activity caller, int fromPage) {
        Intent intent = new Intent();
        // fromPage is an int extra here, unlike the string fromPage of openLogin, so the receiving
        // screen must read it as an int.
        intent.putExtra("fromPage",fromPage);
        intent.setClass(caller, NHJYAddProjectActivity.class);
        caller.startActivityForResult(intent, 1006);
    }
    /** 跳转到个人信息 */
    public static void openUserinfo(Activity caller, String mobile, String pass,String updateCustomerUuid) {
        Intent intent = new Intent();
        intent.setClass(caller, NHJYUserinfoActivity.class);
        // mobile, pass and updateCustomerUuid go as string extras; the result returns with 1005,
        // the code openLogin also uses.
        intent.putExtra("mobile",mobile);
        intent.putExtra("pass",pass);
        intent.putExtra("updateCustomerUuid",updateCustomerUuid);
        caller.startActivityForResult(intent,1005);
    }
    /** 跳转到项目机会 */
    public static void openProject(Activity caller, int fromPage) {
        Intent intent = new Intent();
        // Same int fromPage extra and request code 1006 as openAddProject, but opens the project
        // list screen.
        intent.putExtra("fromPage",fromPage);
        intent.setClass(caller, NHJYProjectActivity.class);
        caller.startActivityForResult(intent, 1006);
    }

    /** 跳转到忘记密码 */
    public static void openForget(Context context) {
        Intent intent = new Intent();
        // Context-only call like openIndex: no extras, no result.
        intent.setClass(context, NHJYForgetActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到设置 */
    public static void openSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NHJYSettingActivity.class);
        context.startActivity(intent);
    }

    /** 跳转到新增商机 */
    public static void openAddBussiness(Activity caller,KeyValue item) {
        Intent intent = new Intent();
        // Request code 1007 is used only by this method, so its result cannot be confused with
        // another screen's.
        intent.putExtra("dataItem", item);
        intent.setClass(caller, NHJYAddBussiessActivity.class);
        caller.startActivityForResult(intent, 1007);
    }
}
