/*
 * Tests the bonus screen against a MockWebServer that holds one queued answer. The screen's own
 * setup() sends the request, so the base URL must point at the server before the activity is
 * built. The test then waits for the request, lets the main looper run what the answer posted, and
 * checks the list, the empty view and the total.
 */
package watch.stare.considerable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Bonus details: opened, it asks the local server for the last 90 days and lists the answer's entries with their total. */
@RunWith(RobolectricTestRunner.class)
public class PhotographerLakeActivityTest {

    @Test
    public void listsTheServersBonuses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"totalIncome\":\"12.5\",\"data\":[{\"jointime\":1700000000000,\"income\":\"12.5\",\"remark\":\"r\"}]}}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // This reset happens before setup(), which makes the request straight away.
        highly.SilentGate.hematoma = null;
        PhotographerLakeActivity bonus = Robolectric.buildActivity(PhotographerLakeActivity.class).setup().get();

        // takeRequest waits up to five seconds and gives null if nothing asked, which fails this
        // check.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Robolectric runs work posted to the main looper only when it is idled below. The pause
        // gives the answer time to be handled and posted there.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The answer's inner data array has one entry, so the list gets one item.
        assertEquals(1, bonus.adapter.getItemCount());
        // A non-empty list keeps the empty view gone.
        assertEquals(View.GONE, bonus.emptyView.getVisibility());
        assertTrue(bonus.totalIncomeView.getText().toString().contains("12.5"));
        server.shutdown();
    }
}
