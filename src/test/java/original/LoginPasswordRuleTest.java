/*
 * Drives the login screen through its real launch path against a MockWebServer and counts requests
 * to see which typed passwords pass the form's check. The cache directory and two static instances
 * are reset first, so the app starts without earlier state. The launch activity runs first, and
 * the intent it starts opens the login activity. Each tap clears a shared call time and idles the
 * main looper, so a refused password leaves the request count at zero while an accepted one
 * reaches the server.
 */
package original;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.activity.NHJYLaunchActivity;
import com.app.nhjy_mj.activity.NHJYLoginActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The second app's login: a typed password must be 8 to 16 letters and digits with at least one of each; a
 * shorter or longer one, one without a digit or a letter, or one with another sign is refused before any request,
 * and the 8- and 16-character ones at the bounds are sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPasswordRuleTest {

    @Test
    public void onlyEightToSixteenMixedLettersAndDigitsAreSent() throws Exception {
        NHJYApp.context = RuntimeEnvironment.getApplication();
        util.CacheUtils.cacheDir = NHJYApp.context.getFilesDir().getPath() + "/cache";
        util.UserPreferences.instance = null;
        util.ActivityStack.instance = null;
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Every request gets the same body, so only the request count tells whether a tap
                // sent anything.
                return new MockResponse().setBody("{\"code\":\"1\",\"message\":\"refused\"}");
            }
        });
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        Robolectric.buildActivity(NHJYLaunchActivity.class).setup();
        // The login activity is built from the intent the launch activity started, so it gets
        // whatever that path puts in it.
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NHJYLoginActivity login = Robolectric.buildActivity(NHJYLoginActivity.class, intent).setup().get();
        LoginFragment form = login.loginFragment;
        form.phoneEdit.setText("13800000000");
        form.openCheckBox.setChecked(true);

        // Tried in turn: 7 characters, 17 characters, letters only, digits only, and one with a
        // hyphen; each must leave the count at zero.
        for (String refused : new String[] {"abc1234", "abcd1234efgh56789", "abcdefgh", "12345678", "abc-1234"}) {
            form.passwordEdit.setText(refused);
            tap(form);
            // The password itself is the failure message, so a failing run names the one that was
            // sent.
            assertEquals(refused, 0, server.getRequestCount());
        }
        form.passwordEdit.setText("abc12345");
        tap(form);
        // takeRequest waits up to five seconds and returns null if nothing arrives.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Lets the first answer be handled so the next tap starts from a form that is no longer
        // logging in.
        waitForAnswer(form);
        form.passwordEdit.setText("abcd1234efgh5678");
        tap(form);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        waitForAnswer(form);
        server.shutdown();
    }

    private static void tap(LoginFragment form) {
        // Zeroing lastCallTime before each tap makes every tap look far from the previous one.
        naturally.CommonUtil.lastCallTime = 0;
        long now = SystemClock.uptimeMillis();
        // A DOWN then UP at the same point makes the button's own touch handling fire the click.
        // That click is posted to the main looper, hence the idle afterwards.
        form.signInButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        form.signInButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void waitForAnswer(LoginFragment form) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about two seconds. Each idle lets a response callback
        // posted to the main thread run.
        for (int i = 0; i < 100 && form.loggingIn; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
