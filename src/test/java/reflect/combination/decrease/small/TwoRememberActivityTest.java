/*
 * Starts the chat activity against a MockWebServer that gives every request the same answer.
 * Static state is reset before each test and the server is shut down after it. The first test
 * waits for the details request, lets its answer run on the main thread, then waits for a second
 * request. The second test sets a session and polls until the chat connection reports connected.
 * It then types and sends a message and reads it back from the chat client's history for the
 * connection's target id.
 */
package reflect.combination.decrease.small;

import static org.junit.Assert.assertNotNull;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chat: opened without a group, the one-to-one chat asks the local server for its details; answered, it joins the chat and asks for the chat's notices. */
@RunWith(RobolectricTestRunner.class)
public class TwoRememberActivityTest {
    /**
     * Made fresh in startServer for each test and shut down in stopServer.
     */
    MockWebServer server;

    @org.junit.Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher answers any number of requests, so a screen that makes more than expected
        // is not left waiting on an empty queue.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":{}}}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
    }

    @org.junit.After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensAndAsksForTheChatDetails() throws Exception {
        Robolectric.buildActivity(TwoRememberActivity.class).setup();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Gives the first answer time to be posted, so idling the looper runs the callback that
        // sends the second request.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
    }

    /** Chat: signed in, the chat takes its token from the local server and connects; a message typed in and sent reaches the chat. */
    @Test
    public void sendsATypedMessage() throws Exception {
        // The session is set and the static shamoy field is cleared before the activity starts.
        ancient.JetSelf.session = "session";
        traditional.RongConnectionManager.shamoy = null;
        TwoRememberActivity chat = Robolectric.buildActivity(TwoRememberActivity.class).setup().get();
        // Polls at most 20 times at 100 ms; if it never connects, the loop just ends and the send
        // is still tried.
        for (int i = 0; i < 20 && !traditional.JetSelf.lanital().connected; i++) {
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        chat.tomogram.setText("hello");
        // Both TimeUtil stamps are zeroed so the send click counts as the first.
        way.TimeUtil.lastTapTime = 0;
        way.TimeUtil.lastRefreshTime = 0;
        chat.superfetate.performClick();

        // The history is keyed by the connection's target id, and its last message must be the one
        // just sent.
        java.util.List<io.rong.imlib.model.Message> sent = io.rong.imlib.RongIMClient.getInstance().history.get(traditional.JetSelf.lanital().targetId);
        assertNotNull(sent);
        org.junit.Assert.assertEquals("hello", ((io.rong.message.TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        // Restored so later tests don't inherit the session or the field.
        ancient.JetSelf.session = "";
        traditional.RongConnectionManager.shamoy = null;
    }
}
