package distant.lay.coal.central;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import highly.ServerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Events centre: opened, it asks the local server for the events and lists the answer's events; its countdown refresh updates each event's row. */
@RunWith(RobolectricTestRunner.class)
public class CookiePayActivityTest {

    @Test
    public void listsTheServersEvents() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":[{\"\":\"1\"}]}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        CookiePayActivity events = Robolectric.buildActivity(CookiePayActivity.class).setup().get();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.adapter.getItemCount());
        assertEquals(View.GONE, events.emptyView.getVisibility());
        events.releaseResources();
        server.shutdown();
    }

    @Test
    public void countdownRefreshUpdatesEachEventRow() {
        CookiePayActivity events = Robolectric.buildActivity(CookiePayActivity.class).setup().get();
        events.eventList = new demonstration.RecordList();
        events.eventList.add(new father.JetSelf());
        events.eventList.add(new father.JetSelf());
        final List<Integer> changed = new ArrayList<>();
        events.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                for (int i = 0; i < itemCount; i++) {
                    changed.add(positionStart + i);
                }
            }
        });

        events.adapter.updateCountdowns();
        assertEquals(Arrays.asList(0, 1), changed);
        events.releaseResources();
    }
}
