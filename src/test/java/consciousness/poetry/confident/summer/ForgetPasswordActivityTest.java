package consciousness.poetry.confident.summer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Forgotten password: the first step refuses an empty phone without a request; with a phone and a code typed
 * the check reaches the server of the base-URL setting and an accepted answer swaps the step for the
 * reset-password form, whose accepted reset shows the success dialog. (The password pattern is a hidden string,
 * "" here, which refuses every typed password; empty fields are not checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void emptyPhoneIsRefusedAndAcceptedCodeOpensReset() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        activity.forgetFragment.codeEdit.setText("123456");
        activity.forgetFragment.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        activity.forgetFragment.accountEdit.setText("13800000000");
        activity.forgetFragment.signInButton.performClick();
        for (int i = 0; i < 250 && !activity.forgetFragment.isHidden(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertTrue(activity.forgetFragment.isHidden());
        assertFalse(activity.resetFragment.isHidden());

        activity.resetFragment.passwordEdit.setText("new1pass");
        activity.resetFragment.password2Edit.setText("new1pass");
        activity.resetFragment.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.getRequestCount());
        activity.resetFragment.passwordEdit.setText("");
        activity.resetFragment.password2Edit.setText("");
        activity.resetFragment.signInButton.performClick();
        for (int i = 0; i < 250 && activity.resetFragment.successDialog == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, server.getRequestCount());
        assertTrue(activity.resetFragment.successDialog.isShowing());
        server.shutdown();
    }
}
