package com.app.nhjy_mj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.app.nhjy_mj.activity.NHJYWebImageActivity;
import com.app.nhjy_mj.activity.NHJYSettingActivity;
import com.app.nhjy_mj.activity.NHJYUserinfoActivity;
import com.app.nhjy_mj.activity.NHJYWebviewActivity;
import com.nhjyglobal.app.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import util.CacheUtils;

/** The second app: login answered by a local server, the add screens, and the lists they fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecondAppTest {
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        NHJYApp.context = RuntimeEnvironment.getApplication();
        CacheUtils.cacheDir = NHJYApp.context.getFilesDir().getPath() + "/cache";
        util.UserPreferences.instance = null;
        util.ActivityStack.instance = null;
        // consent given once already, so the main screen opens without the privacy dialog
        util.UserPreferences.getInstance().putBoolean("firstPrivate", true);
        server = new MockWebServer();
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void tap(View view) {
        naturally.CommonUtil.lastCallTime = 0;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    static Intent nextStarted(Activity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    NHJYLoginActivity loginScreen(String phone, String password) throws Exception {
        // the way in: the second app's launcher entry opens the login screen as its home
        Intent intent = nextStarted(Robolectric.buildActivity(com.app.nhjy_mj.activity.NHJYLaunchActivity.class).setup().get());
        NHJYLoginActivity login = Robolectric.buildActivity(NHJYLoginActivity.class, intent).setup().get();
        login.loginFragment.phoneEdit.setText(phone);
        login.loginFragment.passwordEdit.setText(password);
        login.loginFragment.openCheckBox.setChecked(true);
        ShadowLooper.idleMainLooper();
        return login;
    }

    @Test
    public void loginAnsweredByServerOpensIndex() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        NHJYLoginActivity login = loginScreen("13800000000", "abc12345");

        tap(login.loginFragment.signInButton);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        Intent next = nextStarted(login);

        assertEquals("/public/v1/login", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"phoneNumber\":\"13800000000\""));
        assertEquals(NHJYIndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(util.UserPreferences.getInstance().loggedIn);
        NHJYIndexActivity index = Robolectric.buildActivity(NHJYIndexActivity.class, next).setup().get();
        assertTrue(index.currentFragment instanceof original.HomeFragment);
    }

    @Test
    public void loginRefusedByServerStaysWithItsMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"message\":\"wrong password\"}"));
        NHJYLoginActivity login = loginScreen("13800000000", "abc12345");

        tap(login.loginFragment.signInButton);
        server.takeRequest(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && login.tipView == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(login.tipView);
        assertFalse(login.isFinishing());
        assertFalse(util.UserPreferences.getInstance().loggedIn);
        assertFalse(login.loginFragment.loggingIn);
    }

    @Test
    public void passwordLoginAfterARefusedCodeRequestOpensIndex() throws Exception {
        highly.AppConfig.getInstance().config.put("code_login", true);
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"message\":\"no code\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        NHJYLoginActivity login = loginScreen("13800000000", "abc12345");

        tap(login.loginFragment.signInButton);
        Intent next = nextStarted(login);
        highly.AppConfig.getInstance().config.remove("code_login");

        assertEquals("/public/v1/verification/code", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertNotNull("nothing opened after the login", next);
        assertEquals(NHJYIndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void customerNeedsItsRequiredFieldsThenIsSaved() throws Exception {
        NHJYAddCustomerActivity screen = Robolectric.buildActivity(NHJYAddCustomerActivity.class).setup().get();
        type(screen, R.id.input_view1, "visit");
        type(screen, R.id.input_view2, "Acme");
        tap(screen.submitButton);
        assertFalse(screen.isFinishing());
        assertEquals("", CacheUtils.readCacheFile(CacheUtils.customerFile));

        type(screen, R.id.input_view8, "new");
        tap(screen.submitButton);

        assertTrue(screen.isFinishing());
        assertEquals(1200, shadowOf(screen).getResultCode());
        assertEquals("Acme", naturally.TripDataUtil.getInstance().queryCustomers().get(0).getString("tripCustomer"));
    }

    static Activity submit(Class<? extends Activity> type, Intent intent, int[] ids, String... texts) {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], texts[i]);
        }
        tap(screen.findViewById(R.id.cal_in_button));
        return screen;
    }

    @Test
    public void businessIsSaved() {
        submit(NHJYAddBussiessActivity.class, new Intent(), new int[]{R.id.input_view1, R.id.input_view2, R.id.input_view3,
                R.id.input_view4, R.id.input_view5, R.id.input_view6, R.id.input_view7}, "2024/05/01", "Acme", "P1", "won", "call back", "2024/05/01", "2024/05/09");
        assertEquals("Acme", naturally.TripDataUtil.getInstance().querySaleRecords("won", "").get(0).getString("tripCustomer"));
    }

    @Test
    public void projectIsSavedAndHandedBack() {
        Activity screen = submit(NHJYAddProjectActivity.class, new Intent().putExtra("fromPage", 2), new int[]{R.id.input_view2}, "Tower");
        assertEquals("Tower", shadowOf(screen).getResultIntent().getStringExtra("inputTarget"));
        assertEquals("Tower", naturally.TripDataUtil.getInstance().getRecordsForType(2).get(0).getString("inputTarget"));
    }

    @Test
    public void targetIsSavedForItsDay() {
        submit(NHJYAddTargetActivity.class, new Intent(), new int[]{R.id.input_view1, R.id.input_view2}, "2024/05/01", "ten calls");
        assertEquals("ten calls", naturally.TripDataUtil.getInstance().findRecordByDate("2024/05/01").getString("inputTarget"));
    }

    @Test
    public void tripEndingBeforeItStartsIsRefused() {
        int[] ids = {R.id.input_view1, R.id.input_view2, R.id.input_view3, R.id.input_view4, R.id.input_time1, R.id.input_time2};
        submit(NHJYAddTripActivity.class, new Intent(), ids, "2024/05/01", "Kickoff", "Acme", "P1", "15:00", "09:00");
        assertEquals(0, naturally.TripDataUtil.getInstance().getAllRecords().size());

        submit(NHJYAddTripActivity.class, new Intent(), ids, "2024/05/01", "Kickoff", "Acme", "P1", "09:00", "15:00");
        assertEquals("Kickoff", naturally.TripDataUtil.getInstance().getSortedRecordsOnDate("2024/05/01").get(0).getString("tripTitle"));
    }

    static void pickTime(Activity screen, int field, int hour, int minute) {
        naturally.CommonUtil.lastCallTime = 0;
        screen.findViewById(field).performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tripFromNoonIsListedAsPmAndStaysPmWhenSavedAgain() throws Exception {
        String today = util.DateUtil.getInstance().formatDate(new java.util.Date()).replace("-", "/");
        Activity add = submit(NHJYAddTripActivity.class, new Intent().putExtra("selectDate", today),
                new int[]{R.id.input_view2, R.id.input_view3, R.id.input_view4}, "Lunch", "Acme", "P1");
        pickTime(add, R.id.input_time1, 12, 30);
        pickTime(add, R.id.input_time2, 13, 0);
        tap(add.findViewById(R.id.cal_in_button));
        assertEquals("0", naturally.TripDataUtil.getInstance().getAllRecords().get(0).getString("amStartTime")); // read back as 1 or 0

        util.UserPreferences.getInstance().loggedIn = true;
        NHJYIndexActivity index = Robolectric.buildActivity(NHJYIndexActivity.class).setup().get();
        RecyclerView trips = index.homeFragment.view.findViewById(R.id.list_view);
        RecyclerView.ViewHolder holder = trips.getAdapter().createViewHolder(trips, 0);
        trips.getAdapter().bindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("PM 12:30", ((TextView) row.findViewById(R.id.title_time_view)).getText().toString());
        naturally.CommonUtil.lastCallTime = 0;
        row.findViewById(R.id.item_layout).performClick();
        tap(Robolectric.buildActivity(NHJYAddTripActivity.class, nextStarted(index)).setup().get().findViewById(R.id.cal_in_button));
        dry.KeyValue saved = naturally.TripDataUtil.getInstance().getAllRecords().get(0);
        assertEquals("0 0", saved.getString("amStartTime") + " " + saved.getString("amEndTime"));
    }

    @Test
    public void deletingOrUpdatingATripTheStoreLacksStoresNothing() throws Exception {
        Activity add = submit(NHJYAddTripActivity.class, new Intent().putExtra("selectDate", "2024/05/01"), new int[]{R.id.input_view2}, "Kickoff");
        naturally.CommonUtil.lastCallTime = 0;
        add.findViewById(R.id.del_btn).performClick();
        tap(((occupy.ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).agreeButton);
        assertEquals(0, naturally.TripDataUtil.getInstance().getAllRecords().size());

        dry.KeyValue trip = new dry.KeyValue();
        naturally.CommonUtil.putJsonFields(trip, new org.json.JSONObject("{id:1,date:'2024/05/01',tripTitle:'Kickoff',"
                + "tripCustomer:'Acme',tripProject:'P1',startTime:'9:00',endTime:'10:00'}"));
        CacheUtils.deleteItem(CacheUtils.customerFile, trip);
        assertEquals(0, naturally.TripDataUtil.getInstance().queryCustomers().size());

        NHJYAddTripActivity edit = (NHJYAddTripActivity) submit(NHJYAddTripActivity.class, new Intent().putExtra("dataItem", trip), new int[0]);
        assertEquals("update tip for a trip the store lacks", null, edit.tipView);
    }

    @Test
    public void visitAndStatusReportsAreSaved() {
        submit(NHJYAddReport2Activity.class, new Intent(), new int[]{R.id.input_view1, R.id.input_view2, R.id.input_view3, R.id.input_view5},
                "Acme", "2024/05/01", "P1", "open");
        submit(NHJYAddReport3Activity.class, new Intent(), new int[]{R.id.input_view1, R.id.input_view2, R.id.input_view3, R.id.input_view4},
                "2024/05/01", "Acme", "done", "Review");
        assertEquals(1, naturally.TripDataUtil.getInstance().queryReports("P1", "2024/05/01").size());
        assertEquals(0, naturally.TripDataUtil.getInstance().queryReports("P2", "").size());
        assertEquals("Review", naturally.TripDataUtil.getInstance().queryStatusRecords("done", "").get(0).getString("tripTitle"));
    }

    @Test
    public void statusPickedForAReportCountsInItsBar() throws Exception {
        NHJYAddReport3Activity form = Robolectric.buildActivity(NHJYAddReport3Activity.class, new Intent()).setup().get();
        naturally.CommonUtil.lastCallTime = 0;
        form.statusInput.performClick();
        assertEquals(3, form.statusPicker.listView.getAdapter().getCount());
        form.statusPicker.listView.performItemClick(null, 1, 1);
        type(form, R.id.input_view1, "2024/05/01");
        type(form, R.id.input_view2, "Acme");
        type(form, R.id.input_view4, "Review");
        tap(form.findViewById(R.id.cal_in_button));

        util.UserPreferences.getInstance().loggedIn = true;
        NHJYIndexActivity index = Robolectric.buildActivity(NHJYIndexActivity.class).setup().get();
        index.switchTab("REPORT", 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ui.StatusReportFragment statuses = (ui.StatusReportFragment) index.reportFragment.fragments.get("REPORT3");
        tap(statuses.view.findViewById(R.id.choose_view3));
        assertEquals(3, statuses.bottomLayout.getChildCount());
        assertEquals("0%", ((TextView) statuses.bottomLayout.getChildAt(0).findViewById(R.id.radio_seek_title1)).getText().toString());
        assertEquals("100%", ((TextView) statuses.bottomLayout.getChildAt(1).findViewById(R.id.radio_seek_title1)).getText().toString());
    }

    @Test
    public void savedRecordsFillTheLists() throws Exception {
        String today = util.DateUtil.getInstance().formatDate(new java.util.Date()).replace("-", "/");
        CacheUtils.addItemWithLimit(CacheUtils.tripCacheFile, naturally.TripDataUtilTest.trip(today, "09:00"), 20);
        CacheUtils.addItemWithLimit(CacheUtils.customerFile, new org.json.JSONObject().put("tripCustomer", "Acme"), 20);
        util.UserPreferences.getInstance().loggedIn = true;

        NHJYIndexActivity index = Robolectric.buildActivity(NHJYIndexActivity.class).setup().get();
        RecyclerView trips = index.homeFragment.view.findViewById(R.id.list_view);
        assertEquals(1, trips.getAdapter().getItemCount());

        index.switchTab("REPORT", 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        original.ReportListFragment customers = (original.ReportListFragment) index.reportFragment.fragments.get("REPORT1");
        assertEquals(1, customers.adapter.getItemCount());
    }

    @Test
    public void reportTabsAddControlShowsItsWordAndOpensTheCustomerForm() throws Exception {
        NHJYIndexActivity index = Robolectric.buildActivity(NHJYIndexActivity.class).setup().get();
        index.switchTab("REPORT", 0);
        ShadowLooper.idleMainLooper();
        TextView add = (TextView) index.reportFragment.dataButton;
        assertTrue(add.isShown() && add.getText().length() > 0 && add.getHeight() >= add.getLineHeight());
        tap(add);
        assertEquals(NHJYAddCustomerActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    static void settle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void forgottenPasswordChecksTheCodeThenResets() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"data\":\"token1\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        NHJYForgetActivity screen = Robolectric.buildActivity(NHJYForgetActivity.class).setup().get();
        screen.forgetFragment.phoneInput.setText("13800000000");
        screen.forgetFragment.codeInput.setText("1234");
        ShadowLooper.idleMainLooper();
        tap(screen.forgetFragment.signInButton);
        assertEquals("/public/v1/validateResetPwdCaptcha", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        settle(20);

        account.ResetPasswordFragment reset = screen.loginFragment;
        assertEquals("token1", reset.token);
        reset.passwordInput.setText("abc12345");
        reset.confirmPasswordInput.setText("abc12345");
        ShadowLooper.idleMainLooper();
        tap(reset.submitButton);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        settle(20);

        assertEquals("/public/v1/resetPwd", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"verificationCode\":\"token1\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsRowOpensItsPageFromTheServer() {
        NHJYSettingActivity screen = Robolectric.buildActivity(NHJYSettingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.list_view);
        assertEquals(4, rows.getAdapter().getItemCount());
        naturally.CommonUtil.lastCallTime = 0;
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        NHJYWebviewActivity page = Robolectric.buildActivity(NHJYWebviewActivity.class, next).setup().get();
        assertEquals(server.url("/news/h5/" + NHJYApp.getResString(R.string.nhjy_id_about)).toString(), shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.webView.getSettings().getMixedContentMode()); // a secure page runs no plain-HTTP scripts
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        assertFalse(page.findViewById(R.id.net_error_btn).isShown()); // the retry control hides with the error part
        page.cancelTimeout();
    }

    @Test
    public void feedbackIsSentThenTheScreenCloses() throws Exception {
        NHJYFeedActivity screen = Robolectric.buildActivity(NHJYFeedActivity.class).setup().get();
        type(screen, R.id.input_text, "works well");
        tap(screen.submitButton);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(screen.tipView);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void projectListShowsSavedProjectsAndDeletesThem() throws Exception {
        CacheUtils.addItemWithLimit(CacheUtils.projectCacheFile, new org.json.JSONObject().put("inputTarget", "Tower"), 20);
        NHJYProjectActivity screen = Robolectric.buildActivity(NHJYProjectActivity.class).setup().get();
        assertEquals(1, screen.adapter.getItemCount());

        screen.adapter.deleteItem(screen.adapter.getItem(0), 0);

        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(0, naturally.TripDataUtil.getInstance().getRecordsForType(1).size());
    }

    @Test
    public void imagesPageFromTheChosenOne() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putStringArrayList("list_image", new java.util.ArrayList<>(java.util.Arrays.asList(server.url("/a.png").toString(), server.url("/b.png").toString())));
        bundle.putInt("index", 1);
        NHJYWebImageActivity screen = Robolectric.buildActivity(NHJYWebImageActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertTrue(((TextView) screen.viewPager.getChildAt(0).findViewById(R.id.indicator)).getText().toString().endsWith(" 2 2"));
    }

    @Test
    public void userInfoFormNeedsBothFieldsThenTheServerDecides() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"message\":\"id refused\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"data\":0}"));
        Intent intent = new Intent().putExtra("mobile", "13800000000").putExtra("pass", "abc12345").putExtra("updateCustomerUuid", "9");
        NHJYUserinfoActivity screen = Robolectric.buildActivity(NHJYUserinfoActivity.class, intent).setup().get();
        String formTitle = screen.titleView.getText().toString();
        screen.fragment.nameInput.setText("Li Lei");
        tap(screen.fragment.view.findViewById(R.id.kyc_submit));
        assertEquals(0, server.getRequestCount());

        screen.fragment.idInput.setText("110101199001011234");
        tap(screen.fragment.view.findViewById(R.id.kyc_submit));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        settle(20);
        assertEquals("/public/v1/kyc", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"customerUuid\":\"9\",\"realName\":\"Li Lei\",\"idNumber\":\"110101199001011234\""));
        assertEquals("id refused", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(formTitle, screen.titleView.getText().toString());

        tap(screen.fragment.view.findViewById(R.id.kyc_submit));
        server.takeRequest(5, TimeUnit.SECONDS);
        settle(20);
        assertEquals(NHJYApp.getResString(R.string.nhjy_open_info_shenhe), screen.titleView.getText().toString());
    }
}
