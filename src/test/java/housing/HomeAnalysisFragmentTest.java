package housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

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

/** Home analysis list: shown while its first page is still on its way, it asks for that page once, so the next
 * load-more asks for the second page. */
@RunWith(RobolectricTestRunner.class)
public class HomeAnalysisFragmentTest {

    @Test
    public void shownWhileTheFirstPageIsPendingAsksForItOnce() throws Exception {
        StringBuilder page = new StringBuilder("{\"code\":\"\",\"\":[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\"}");
        }
        page.append("]}");
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(page.toString()));
        server.enqueue(new MockResponse().setBody(page.toString()));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        counselor.Session.ready = true;
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            HomeAnalysisFragment analysis = HomeAnalysisFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, analysis).commitNow();
            analysis.setUserVisibleHint(true);

            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            server.takeRequest(1, TimeUnit.SECONDS);
            for (int i = 0; i < 250 && (analysis.loading || analysis.adapter.getItemCount() == 0); i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(300); // a second answer, if one was asked for
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertEquals(10, analysis.adapter.getItemCount());
            assertEquals(analysis.firstPage + 1, analysis.page);
        } finally {
            counselor.Session.ready = false;
            server.shutdown();
        }
    }
}
