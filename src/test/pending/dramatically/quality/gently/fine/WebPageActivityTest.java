package dramatically.quality.gently.fine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import hyh.ph.bn.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Web page: a page item opened from a screen loads its address (a page of the local server) in the page's web view.
 * Pending: the progress bar parses its colour from a hidden string, which passes through as "" (Color.parseColor fails).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void loadsTheLocalPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String address = server.url("/page.html").toString();
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        father.JetSelf page = new father.JetSelf();
        page.put("", address);
        highly.JetSelf.openRejectCycle(screen, page);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();

        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, opened).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WebView view = web.findViewById(R.id.webview);
        String loaded = Shadows.shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(address));
        server.shutdown();
    }
}
