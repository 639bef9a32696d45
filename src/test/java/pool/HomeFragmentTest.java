package pool;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Home page with one configured channel: shown, its channel asks the server of the base-URL setting for its list;
 * pulled to refresh, it asks again for its blocks (banner, events, channel list).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void refreshAsksTheServerForItsLists() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the address table is read from the setting once a process
        counselor.Recommended.setReady(false); // a fresh process has no recommended products loaded yet
        highly.ConfigStore.getInstance().config = new org.json.JSONObject("{\"\":[{\"\":true}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        while (server.takeRequest(500, TimeUnit.MILLISECONDS) != null) shown++;
        assertTrue(shown > 0);

        home.refreshAll();
        int refreshed = 0;
        while (server.takeRequest(500, TimeUnit.MILLISECONDS) != null) refreshed++;
        assertTrue(refreshed > 0);
        server.shutdown();
    }
}
