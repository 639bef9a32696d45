package distant.plate.basically.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chart analysis detail: opened by the navigator, it asks the server for the analysis and shows it in place of the loading animation. */
@RunWith(RobolectricTestRunner.class)
public class BringBedroomActivityTest {

    @Test
    public void answeredAnalysisIsShown() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[{}]}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openBringBedroom(screen, 7);
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        BringBedroomActivity detail = Robolectric.buildActivity(BringBedroomActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && detail.contentLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(detail.chartData);
        assertEquals(View.VISIBLE, detail.contentLayout.getVisibility());
        assertEquals(View.GONE, detail.animView.getVisibility());
        assertEquals(View.GONE, detail.netErrorLayout.getVisibility());
        server.shutdown();
    }
}
