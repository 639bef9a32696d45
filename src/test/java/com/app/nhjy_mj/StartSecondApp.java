package com.app.nhjy_mj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the second app through its way in (its launcher entry opens the login screen as its home), logs in against a
 * server on this machine and shows the main screen; each screen is saved under target/screens/ with the texts
 * on it. With -Dactivity=CLASS it starts that one screen by intent instead (-Dkey / -DfromPage for the login).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSecondApp {
    // the trading app's screen tool launches and saves the screens
    start.StartApp screens = new start.StartApp();

    @Test
    public void start() throws Exception {
        screens.prefix = "nhjy-";
        NHJYApp.context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        String screen = System.getProperty("activity", "");
        if (!screen.isEmpty()) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("key", System.getProperty("key", "2")).putExtra("fromPage", System.getProperty("fromPage", "mainHome"));
            screens.show(screens.launch(intent), screen.substring(screen.lastIndexOf('.') + 1));
            server.shutdown();
            return;
        }
        Activity caller = Robolectric.buildActivity(com.app.nhjy_mj.activity.NHJYLaunchActivity.class).setup().get();
        com.app.nhjy_mj.activity.NHJYLoginActivity login =
                (com.app.nhjy_mj.activity.NHJYLoginActivity) screens.launch(shadowOf(caller).getNextStartedActivity());
        screens.show(login, "login");
        login.loginFragment.phoneEdit.setText("13800000000");
        login.loginFragment.passwordEdit.setText("abc12345");
        login.loginFragment.openCheckBox.setChecked(true);
        ShadowLooper.idleMainLooper();
        login.loginFragment.signInButton.performClick();
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(login).getNextStartedActivity();
        }
        Activity index = screens.launch(next);
        if (!util.UserPreferences.getInstance().getBoolean("firstPrivate")) {
            screens.show(android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "privacy");
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.nhjyglobal.app.R.id.btAgree).performClick();
            ShadowLooper.idleMainLooper();
        }
        screens.show(index, "index");
        server.shutdown();
    }
}
