package watch.french.hypothesis.honest;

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

/** Wallet records, opened by the navigator for one record type: the list asks the server and shows a row per record it answers. */
@RunWith(RobolectricTestRunner.class)
public class PowerfulLoseActivityTest {

    @Test
    public void answeredRecordsFillTheList() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[{},{}]}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openPowerfulLose(screen, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        PowerfulLoseActivity records = Robolectric.buildActivity(PowerfulLoseActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        politics.JetSelf list = records.historyLoader;
        for (int i = 0; i < 50 && list.adapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.adapter.getItemCount());
        assertEquals(View.GONE, list.emptyTitleLayout.getVisibility());
        server.shutdown();
    }
}
