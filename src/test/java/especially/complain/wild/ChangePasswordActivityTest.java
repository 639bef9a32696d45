package especially.complain.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import highly.ServerConfig;
import highly.UserStore;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Change password: with the old password empty nothing is sent; with the old password typed the request reaches
 * the server of the base-URL setting and a refused change shows the failure dialog. (The new password's pattern
 * is a hidden string, "" here, which only an empty new password matches; an empty one is not checked.)
 * The refusals before the request: an old password other than the stored one is refused, and so is a change with
 * the right one while no network is connected; neither sends anything nor opens a result dialog. (Their messages
 * pass the toast's hidden exclusion list, "" here, which holds back every text.) An accepted change, confirmed,
 * clears the kept password and signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    MockWebServer server;
    ChangePasswordActivity activity;

    @Before
    public void openScreen() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        UserStore.getInstance().password = "old1pass";
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.pass2Input.setText("");
    }

    @After
    public void closeServer() throws Exception {
        UserStore.getInstance().password = "";
        server.shutdown();
    }

    @Test
    public void emptyOldPasswordIsRefusedAndTypedChangeReachesServer() throws Exception {
        click();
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
    }

    @Test
    public void wrongOldPasswordAndNoNetworkSendNothing() throws Exception {
        activity.passInput.setText("old1pasS");
        click();
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        activity.passInput.setText("old1pass");
        click();
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertNull(activity.dialog);
    }

    @Test
    public void confirmedChangeSignsOut() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\"}");
            }
        });
        UserStore.getInstance().loggedIn = true;
        activity.passInput.setText("old1pass");
        click();
        for (int i = 0; i < 250 && activity.dialog == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        activity.dialog.findViewById(hyh.ph.bn.R.id.tv_dialog_btn1).performClick();
        assertEquals("", UserStore.getInstance().password);
        assertFalse(UserStore.getInstance().loggedIn);
    }

    void click() {
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
