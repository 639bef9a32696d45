/*
 * Hosts the day's task fragment, given an empty record list, in a bare FragmentActivity with a
 * MockWebServer as the base URL. It checks that the empty view is visible, then clicks that view's
 * button and waits for a request to reach the server.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Event tasks of the day: with no task it shows its empty view, whose button starts the deposit flow (it asks the local server first). */
@RunWith(RobolectricTestRunner.class)
public class ActivityTaskDayFragmentTest {

    @Test
    public void emptyDayOffersTheDeposit() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued answer; the test only checks that a request arrives, not what the answer
        // leads to.
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityTaskDayFragment tasks = ActivityTaskDayFragment.newInstance(new demonstration.RecordList());
        // commitNow adds the fragment synchronously, so its views exist for the visibility check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        assertEquals(View.VISIBLE, tasks.emptyLayout.getVisibility());

        tasks.emptyViewButton.performClick();
        // Null here means the click sent no request within five seconds.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }
}
