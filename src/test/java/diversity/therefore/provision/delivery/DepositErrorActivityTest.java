package diversity.therefore.provision.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deposit failure page, opened by the navigator with the payment's message: it shows the message and reports it to the server. */
@RunWith(RobolectricTestRunner.class)
public class DepositErrorActivityTest {

    @Test
    public void failureIsShownAndReported() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openCouldTerrorism(screen, "card declined", "card declined");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        DepositErrorActivity page = Robolectric.buildActivity(DepositErrorActivity.class, opened).setup().get();

        assertEquals("card declined", page.contentText.getText().toString());
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertTrue(report.getBody().readUtf8().contains("card declined"));
        server.shutdown();
    }
}
