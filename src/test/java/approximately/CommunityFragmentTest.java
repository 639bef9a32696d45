package approximately;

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

/** Community post list: a pull-to-refresh whose post request is refused ends the refresh and shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void aRefusedPostRequestEndsTheRefreshAndShowsTheErrorView() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        int accountType = highly.AppConfig.getInstance().accountType;
        highly.AppConfig.getInstance().accountType = 1;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment community = CommunityFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();

        community.mListView.refresh();
        for (int i = 0; i < 2; i++) {
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            Thread.sleep(300);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        highly.AppConfig.getInstance().accountType = accountType;

        assertFalse(community.mListView.refreshing);
        assertEquals(View.VISIBLE, community.mNetErrorLayout.getVisibility());
        server.shutdown();
    }
}
