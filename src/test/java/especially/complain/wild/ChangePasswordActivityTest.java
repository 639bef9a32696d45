package especially.complain.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;
import highly.UserStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Change password: with the old password empty nothing is sent; with the old password typed the request reaches
 * the server of the base-URL setting and a refused change shows the failure dialog. (The new password's pattern
 * is a hidden string, "" here, which only an empty new password matches; an empty one is not checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void emptyOldPasswordIsRefusedAndTypedChangeReachesServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        UserStore.getInstance().password = "old1pass";
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        activity.pass2Input.setText("");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        activity.passInput.setText("old1pass");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        for (int i = 0; i < 250 && activity.dialog == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertTrue(activity.dialog.isShowing());
        server.shutdown();
    }
}
