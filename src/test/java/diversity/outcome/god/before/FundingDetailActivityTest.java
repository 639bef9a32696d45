/*
 * Opens the funding-detail screen against a local server and waits for its empty state. Eight
 * identical empty-object replies are queued so the screen's startup requests get answers. The test
 * first waits for a request to arrive. It then polls up to 50 times at 100 ms each, about five
 * seconds, and drains the main looper each round until the empty view shows.
 */
package diversity.outcome.god.before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Funding detail: the trade tab asks the server for its history and shows the empty state for an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class FundingDetailActivityTest {

    @Test
    public void asksForTradeHistoryAndShowsEmptyAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // This is cleared after the base URL is set, so the next screen uses this server's
        // address.
        highly.SilentGate.hematoma = null;

        FundingDetailActivity activity = Robolectric.buildActivity(FundingDetailActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && activity.emptyView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        server.shutdown();
    }
}
