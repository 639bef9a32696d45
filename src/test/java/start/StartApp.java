/*
 * Boots the app under Robolectric the way a launcher tap would and records each screen it reaches.
 * show draws a view tree into a PNG and prints the visible texts that collect gathers. Without the
 * activity property, start runs a first launch through the agreement and the splash. It then
 * clears the dialog record and checks that a second launch skips the agreement.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the trading app as the launcher does, through its real Application, and saves each screen it shows
 * under target/screens/ with the texts on it. With -Dactivity=CLASS it starts that one screen by intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts the shots taken by this instance. show increments it before use, so with an empty
     * prefix the first file is "1-agreement.png".
     */
    int shot = 0;
    public String prefix = "";

    @Test
    public void start() throws Exception {
        // An empty default selects the full launcher run.
        String screen = System.getProperty("activity", "");
        if (!screen.isEmpty()) {
            Activity activity = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), screen));
            show(activity, activity.getClass().getSimpleName());
            return;
        }
        // fresh install: the agreement comes first, then the splash and the main screen
        Activity welcome = launch(launcherIntent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        show(agreement.getWindow().getDecorView(), "agreement");
        ((AlertDialog) agreement).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click posts its work to the main looper; idling lets the dialog close and the splash
        // begin before throughSplash draws it.
        ShadowLooper.idleMainLooper();
        Activity main = throughSplash(welcome);
        assertEquals("SafetyAccompanyActivity", main.getClass().getSimpleName());
        // second start: the agreement is given, so splash and main screen follow at once
        ShadowDialog.reset();
        Activity again = launch(launcherIntent());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("SafetyAccompanyActivity", throughSplash(again).getClass().getSimpleName());
    }

    Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // the APK has two launcher entries (the second app's too): the trading app's is ComWelcomeActivity
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, "com.base.act.ComWelcomeActivity");
    }

    public Activity launch(Intent intent) throws Exception {
        // Resolving the component by name lets any activity named in an intent be built. A class
        // that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through create, start, resume and visible; idling then runs
        // whatever those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    Activity throughSplash(Activity launcher) throws Exception {
        show(launcher, "splash");
        // Four seconds of virtual time let the splash's delayed start run; a missing intent then
        // fails the assertNotNull.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        Activity main = launch(next);
        show(main, main.getClass().getSimpleName());
        return main;
    }

    public void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), name);
    }

    public void show(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that has not been laid out can have a width or height of 0, and createBitmap
        // rejects zero sizes, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The pre-increment numbers files in the order they are shot, and prefix keeps separate
        // runs apart within the same directory.
        File file = new File(dir, prefix + (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen " + file + ":" + texts);
    }

    void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextView subclasses, so their labels are collected too; empty texts add
        // nothing.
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
