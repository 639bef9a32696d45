package especially.complain.wild;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import highly.ServerConfig;
import highly.UserStore;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Change password, the refusals before the request: an old password other than the stored one is refused, and so
 * is a change with the right one while no network is connected; neither sends anything nor opens a result dialog.
 * (Their messages pass the toast's hidden exclusion list, "" here, which holds back every text.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordRefusalTest {

    @Test
    public void wrongOldPasswordAndNoNetworkSendNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        UserStore.getInstance().password = "old1pass";
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.pass2Input.setText("");

        activity.passInput.setText("old1pasS");
        click(activity);
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        activity.passInput.setText("old1pass");
        click(activity);
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertNull(activity.dialog);
        UserStore.getInstance().password = "";
        server.shutdown();
    }

    private static void click(ChangePasswordActivity activity) {
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
