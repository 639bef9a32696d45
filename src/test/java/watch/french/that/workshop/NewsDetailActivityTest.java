package watch.french.that.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * News detail: the article page loads from the server of the base-URL setting (a local server), and a secure article
 * runs no plain-HTTP scripts. The intent's extras share one hidden key, so the test hands in the stored item alone.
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

    /** A secure article's plain-HTTP scripts are blocked (its plain-HTTP images still load). */
    @Test
    public void secureArticleRunsNoPlainHttpScripts() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("", new father.JetSelf());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, detail.webView.getSettings().getMixedContentMode());
    }
}
