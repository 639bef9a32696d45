package distant.running.rarely;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebSettings;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Web page: opened from a screen through the navigator with a local page's address, the page loads it in its web view; a secure page runs no plain-HTTP scripts. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheGivenLocalPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String address = server.url("/page.html").toString();
        android.app.Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openProposedFeed(screen, address);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();

        WebActivity page = Robolectric.buildActivity(WebActivity.class, opened).setup().get();

        assertEquals(address, Shadows.shadowOf(page.webView).getLastLoadedUrl());
        server.shutdown();
    }

    /** A secure page's plain-HTTP scripts are blocked (its plain-HTTP images still load). */
    @Test
    public void securePageRunsNoPlainHttpScripts() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("", "https://example.test/page.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.webView.getSettings().getMixedContentMode());
    }
}
