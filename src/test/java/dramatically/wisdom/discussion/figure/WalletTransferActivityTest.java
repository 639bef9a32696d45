/*
 * Queues eight identical answers and opens WalletTransferActivity against the local server. It
 * waits for the first request and lets the replies settle on the main thread, then checks that
 * clicking the wallet's transfer button starts another activity. ServerConfig's base URL and the
 * cleared hematoma field are set before the activity is built, because its requests go out during
 * setup.
 */
package dramatically.wisdom.discussion.figure;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wallet transfer: the wallet page asks the server for its assets; its transfer button starts the next screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferActivityTest {

    @Test
    public void asksForAssetsAndTransferButtonStartsNextScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued answers are handed out one per request in order, which leaves room for several
        // requests from the page's setup.
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        WalletTransferActivity activity = Robolectric.buildActivity(WalletTransferActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Ten rounds of a 100 ms sleep and a looper idle give the answers about a second to arrive
        // and be applied before the click.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Set to 0 before the click so a value left by an earlier test cannot carry into this one.
        recognize.ClickHelper.lastClickTime = 0;
        activity.wallet.transferButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        server.shutdown();
    }
}
