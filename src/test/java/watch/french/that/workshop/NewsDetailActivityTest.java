package watch.french.that.workshop;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * News detail: the article page loads from the server of the base-URL setting (a local server). The intent's extras
 * share one hidden key, so the test hands in the stored item alone.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void loadsTheArticleFromTheLocalServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("", new father.JetSelf());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(detail.currentUrl, detail.currentUrl.startsWith(server.url("/").toString()));
        server.shutdown();
    }
}
