package dramatically.quality.gently.fine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Web page: a page item loads its address (a page of the local server) in the page's web view. (Opened through the
 * navigator, the item's share flag lands on the same hidden key as its address, so the test hands the item in itself.)
 * Pending: father.JetSelf keeps no value under an empty key, so with the hidden keys passed through as "" no page item
 * carries an address (the screen opens and loads "").
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void loadsTheLocalPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String address = server.url("/page.html").toString();
        father.JetSelf page = new father.JetSelf();
        page.put("", address);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).putExtra("", page);

        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, opened).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String loaded = web.fragment.webView.getUrl();
        assertTrue(loaded, loaded.startsWith(address));
        server.shutdown();
    }
}
