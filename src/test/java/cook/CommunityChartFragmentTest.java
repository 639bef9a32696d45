package cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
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
import org.robolectric.Shadows;

/** Community chart analyses: shown, it asks the local server for its first page; an empty page shows the empty view;
 * a refused first page ends the refresh and shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChartFragmentTest {

    @Test
    public void asksForItsFirstPageAndShowsAnEmptyList() throws Exception {
        MockWebServer server = new MockWebServer();
        CommunityChartFragment community = shownAnswering(server, "{\"code\":\"\"}");

        assertEquals(View.VISIBLE, community.emptyLayout.getVisibility());
        assertEquals(View.GONE, community.listView.getVisibility());
        server.shutdown();
    }

    @Test
    public void aRefusedFirstPageEndsTheRefreshAndShowsTheErrorView() throws Exception {
        MockWebServer server = new MockWebServer();
        CommunityChartFragment community = shownAnswering(server, "{\"code\":\"1\"}");

        assertEquals(View.VISIBLE, community.netErrorLayout.getVisibility());
        assertFalse(community.listView.refreshing);
        server.shutdown();
    }

    /** The list, shown, once the server has given this answer to its first page. */
    private static CommunityChartFragment shownAnswering(MockWebServer server, String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityChartFragment community = CommunityChartFragment.newInstance(1, 1, false);
        community.userVisible = true;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return community;
    }
}
