/*
 * Checks that the page's start mode picks its fragment. Mode 1 under the page's extra key attaches
 * the search fragment, leaves the other fragment unbuilt, and sends at least one request to the
 * mock server. Clearing the static address table first makes requests go to the mock server's base
 * URL.
 */
package consciousness.complete.everyone.dozen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flash/calendar page: its start mode picks the page it opens (1: the flash list, which asks the local server for its news; else the calendar). */
@RunWith(RobolectricTestRunner.class)
public class PerformCultureActivityTest {

    @Test
    public void modeOneOpensTheFlashList() throws Exception {
        MockWebServer server = new MockWebServer();
        // Four empty-list answers are queued so each request the list page makes on start gets a
        // reply.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[]}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformCultureActivity.class).putExtra("", 1);
        PerformCultureActivity page = Robolectric.buildActivity(PerformCultureActivity.class, intent).setup().get();
        // The search fragment must exist, be attached to the fragment manager, and the other
        // fragment must stay null. This shows mode 1 builds only one of the two pages.
        assertNotNull(page.searchFragment);
        assertNull(page.nuclearFragment);
        assertTrue(page.getSupportFragmentManager().getFragments().contains(page.searchFragment));
        // Waits up to five seconds, since the request leaves from a background thread after the
        // fragment is shown.
        assertNotNull(server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS));
        server.shutdown();
    }
}
