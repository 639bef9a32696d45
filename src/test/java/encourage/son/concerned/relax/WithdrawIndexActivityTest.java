package encourage.son.concerned.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Withdraw entry: opened by the navigator, it asks the server for the withdraw ways and offers them when it answers some. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawIndexActivityTest {

    @Test
    public void answeredWaysAreOffered() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[{},{}]}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openJewishWooden(screen, "13800000000");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        WithdrawIndexActivity index = Robolectric.buildActivity(WithdrawIndexActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && index.typeLayout1.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, index.typeLayout1.getVisibility());
        assertEquals(View.VISIBLE, index.typeLayout2.getVisibility());
        assertEquals(View.GONE, index.animView.getVisibility());
        assertFalse(index.isFinishing());
        server.shutdown();
    }
}
