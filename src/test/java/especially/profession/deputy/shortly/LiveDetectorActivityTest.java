package especially.profession.deputy.shortly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Liveness check: the account's ID number comes from the server, the tip marks it, and the camera is asked for. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetectorActivityTest {

    @Test
    public void authInfoLeadsToTheCameraRequest() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"user\":{\"cnp\":\"1850101123456\"}}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        LiveDetectorActivity activity = Robolectric.buildActivity(LiveDetectorActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 50 && shadow.getLastRequestedPermission() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(shadow.getLastRequestedPermission());
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);
        assertEquals("live_detect_auth 850101123456 live_detect_auth_key", activity.authTips.getText().toString());
        server.shutdown();
    }
}
