/*
 * Opens the deposit screen against a MockWebServer with eight queued answers and lets its startup
 * requests finish. It then clicks the deposit button inside its fragment and polls the main looper
 * until the activity starts another one. Last, it checks that the click sent at least one more
 * request and that the started activity is the deposit result page.
 */
package reflect.combination.derive.satisfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import hyh.ph.bn.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deposit: the pay button sends the order to the server, and its answer opens the deposit result page. */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    @Test
    public void payButtonSendsTheOrderAndOpensTheResultPage() throws Exception {
        MockWebServer server = new MockWebServer();
        // A queued server answers only as many requests as were enqueued; eight leaves room for
        // the startup requests and the order.
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{}}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counted after startup, so the later check sees only requests made by the click.
        int before = server.getRequestCount();
        // Zeroed so ClickHelper does not refuse the click as too fast.
        recognize.ClickHelper.lastClickTime = 0;
        activity.depositFragment.rootView.findViewById(R.id.tv_deposit).performClick();

        Intent next = null;
        // Up to 50 polls at 100 ms. getNextStartedActivity takes the next started intent, or
        // returns null when none was started.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Strictly more than before: the click itself must have sent a request.
        assertTrue(server.getRequestCount() > before);
        assertNotNull(next);
        assertEquals(dramatically.vacation.concert.blind.DepositResultActivity.class.getName(), next.getComponent().getClassName());
        server.shutdown();
    }
}
