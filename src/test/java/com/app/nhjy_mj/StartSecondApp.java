package com.app.nhjy_mj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the second app through its way in (its launcher entry opens the login screen as its home), logs in against a
 * server on this machine and shows the main screen; each screen is saved under target/screens/ with the texts
 * on it. With -Dactivity=CLASS it starts that one screen by intent instead (-Dkey / -DfromPage for the login).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSecondApp {
    int shot = 0;

    @Test
    public void start() throws Exception {
        NHJYApp.context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\"}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        String screen = System.getProperty("activity", "");
        if (!screen.isEmpty()) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("key", System.getProperty("key", "2")).putExtra("fromPage", System.getProperty("fromPage", "mainHome"));
            show(launch(intent), screen.substring(screen.lastIndexOf('.') + 1));
            server.shutdown();
            return;
        }
        Activity caller = Robolectric.buildActivity(com.app.nhjy_mj.activity.NHJYLaunchActivity.class).setup().get();
        com.app.nhjy_mj.activity.NHJYLoginActivity login =
                (com.app.nhjy_mj.activity.NHJYLoginActivity) launch(shadowOf(caller).getNextStartedActivity());
        show(login, "login");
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
        Activity index = launch(next);
        if (!util.UserPreferences.getInstance().getBoolean("firstPrivate")) {
            show(android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "privacy");
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.nhjyglobal.app.R.id.btAgree).performClick();
            ShadowLooper.idleMainLooper();
        }
        show(index, "index");
        server.shutdown();
    }

    Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), name);
    }

    void show(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, "nhjy-" + (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen " + file + ":" + texts);
    }

    void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
