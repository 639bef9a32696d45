package popular;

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

/** Community list: shown, it asks the local server for its first page; an empty page shows the empty view,
 * a refused one ends the refresh and shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void asksForItsFirstPageAndShowsAnEmptyList() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment community = CommunityFragment.newInstance("1");
        community.userVisible = true;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, community.emptyTitleLayout.getVisibility());
        assertEquals(View.GONE, community.recyclerView.getVisibility());
        server.shutdown();
    }

    @Test
    public void aRefusedPageEndsTheRefreshAndShowsTheErrorView() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment community = CommunityFragment.newInstance("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();

        community.recyclerView.refresh();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(community.recyclerView.refreshing);
        assertEquals(View.VISIBLE, community.netErrorLayout.getVisibility());
        server.shutdown();
    }
}
