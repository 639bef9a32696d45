/*
 * Opens the ID-card page against a local server and lets its startup requests finish. It then
 * records the request count, presses submit with no photos picked, waits again and checks four
 * things: that the count did not move, that the submitting flag is off, that the current step is
 * still the same object and that the activity is not finishing.
 */
package especially.complain.tired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** ID-card page: with no card photos picked, submitting sends nothing and the page stays on the photos step. */
@RunWith(RobolectricTestRunner.class)
public class YeahSpecialistActivityTest {

    @Test
    public void refusesToSubmitWithoutPhotos() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        counselor.Recommended.setReady(false);
        // The static time of the last click is set to zero so a value left by another test cannot
        // affect the click below.
        recognize.ClickHelper.lastClickTime = 0;
        YeahSpecialistActivity card = Robolectric.buildActivity(YeahSpecialistActivity.class).setup().get();

        // The sleep and the drain let the requests the page makes on opening land before the count
        // is read, so the later comparison measures only the submit click.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int before = server.getRequestCount();
        card.intersexuality.signInButton.performClick();
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, server.getRequestCount());
        assertFalse(card.intersexuality.submitting);
        // Reference equality: the page's current step is still the very photos-step object, not a
        // later one.
        assertTrue(card.shammy == card.intersexuality);
        assertFalse(card.isFinishing());
        server.shutdown();
    }
}
