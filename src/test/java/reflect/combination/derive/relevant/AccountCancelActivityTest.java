package reflect.combination.derive.relevant;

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
 * Account cancel: the code typed is sent to the server of the base-URL setting and an accepted cancel shows the
 * success dialog, whose confirm signs the account out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelActivityTest {

    @Test
    public void typedCodeReachesServerAndConfirmedCancelSignsOut() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        AccountCancelActivity activity = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        highly.AppConfig.getInstance().loggedIn = true;

        activity.codeInput.setText("123456");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        for (int i = 0; i < 250 && activity.successDialog == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertTrue(activity.successDialog.isShowing());
        activity.successDialog.findViewById(hyh.ph.bn.R.id.action_btn_pos).performClick();
        assertFalse(composition.AccountHelper.isSignedIn());
        server.shutdown();
    }
}
