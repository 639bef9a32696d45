package encourage.tendency.gently;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Log in: with the phone field empty the screen refuses and sends nothing; with a phone and a password typed,
 * the login request reaches the server of the base-URL setting (127.0.0.1) and a refused login leaves the
 * screen showing the sign-in button again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPhoneIsRefusedAndTypedLoginReachesServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(403);
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.userNameField.setText("");
        activity.passwordField.setText("secret1");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        activity.userNameField.setText("13800000000");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null);
        for (int i = 0; i < 50 && activity.loginHelper.loading; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, activity.loginHelper.loading);
        assertEquals(activity.getString(R.string.login_sign_in_register), activity.signInButton.getText().toString());
        server.shutdown();
    }
}
