/*
 * Opens PerformCultureActivity against a MockWebServer and takes its searchFragment as the
 * FlashFragment. Checks that one request goes out and that an answer with no items shows emptyView
 * and hides dateView.
 */
package apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** Flash news (the news-type screen's first mode): shown, it asks the local server for the newest items; an empty answer shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class FlashFragmentTest {

    @Test
    public void asksForTheNewestItemsAndShowsAnEmptyList() throws Exception {
        MockWebServer server = new MockWebServer();
        // The answer carries only a code field and no data at all.
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // Cleared so that the request builds its address table again from the new baseUrl.
        highly.SilentGate.hematoma = null;
        FlashFragment flash = Robolectric.buildActivity(consciousness.complete.everyone.dozen.PerformCultureActivity.class)
                .setup().get().searchFragment;

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Sleeping and then idling lets the answer reach the main looper before the views are
        // checked.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, flash.emptyView.getVisibility());
        assertEquals(View.GONE, flash.dateView.getVisibility());
        server.shutdown();
    }
}
