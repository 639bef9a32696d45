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
import com.app.nhjy_mj.activity.NHJYIndexActivity;
import com.app.nhjy_mj.activity.NHJYLoginActivity;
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

    NHJYLoginActivity loginScreen(String phone, String password) {
        Intent intent = new Intent().putExtra("key", "2").putExtra("fromPage", "mainHome");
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
}
