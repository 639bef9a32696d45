package watch.portrait.traffic.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.core.graphics.ColorUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Network check: each line of the address table is measured against the local server and its result kept; the closing tip reads on its background. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckActivityTest {

    @Test
    public void measuresEveryLocalLine() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 40; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        NetworkCheckActivity check = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        assertTrue(check.expectedCount > 0);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && !(check.tipsView1.getBackground() instanceof ColorDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(check.expectedCount, check.results.length());
        int text = check.tipsView1.getCurrentTextColor();
        int back = ((ColorDrawable) check.tipsView1.getBackground()).getColor();
        double ratio = ColorUtils.calculateContrast(text, back);
        assertTrue("contrast " + ratio, ratio >= 4.5); // the tip reads on its background
        server.shutdown();
    }
}
