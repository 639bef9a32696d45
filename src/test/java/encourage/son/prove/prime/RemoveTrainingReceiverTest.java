/*
 * Checks that a custom push message handed to the receiver's onMessage ends up as the notice
 * pop-up on the screen it is given, with the message body as the pop-up's text. The test points
 * the base URL at a local MockWebServer and clears the cached address table so the screen's
 * startup calls reach that server. It then builds the screen, calls onMessage directly and drains
 * the main looper before it asserts.
 */
package encourage.son.prove.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Notices: a pass-through message that the push SDK hands to the manifest's receiver is shown on the open screen
 * as the notice pop-up with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveTrainingReceiverTest {

    @Test
    public void passThroughMessageShowsTheNoticePopup() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request gets the same canned body, so however many calls the screen makes while
        // opening, each one is answered.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"\":{}}");
            }
        });
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // Clearing this static field makes the next lookup build its table again from the base URL
        // set just above, rather than keep one read by an earlier test.
        highly.SilentGate.hematoma = null;
        // setup() takes the activity through create, start and resume, so the receiver sees a
        // screen that is already open.
        point.JetSelf screen = Robolectric.buildActivity(encourage.seem.pie.village.TomorrowFriendshipActivity.class).setup().get();
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.title = "Notice";
        message.message = "Maintenance tonight";
        message.extra = "{}";

        new RemoveTrainingReceiver().onMessage(screen, message);
        // Runs anything the receiver posted to the main thread, so the pop-up state is settled
        // before the assertions read it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.tipPopup.isShowing());
        assertEquals("Maintenance tonight", screen.tipPopup.content.getText().toString());
        server.shutdown();
    }
}
