/*
 * A MockWebServer answers every request with the same JSON, the main screen is built, and a custom
 * push message goes straight to the receiver's onMessage. The SDK manager's customerId must still
 * be null after the message arrives. It must become non-null only after the popup's content view
 * is clicked.
 */
package maintain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import cn.udesk.UdeskSDKManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Customer service: a pushed notice whose action (hidden key "") is the service chat, clicked on the open screen,
 * enters the customer-service chat (vendor SDK stand-in) with a customer code.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPopupTest {

    @Test
    public void clickedServiceNoticeEntersTheServiceChat() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Every request path gets the same body, so the screen's startup requests all
                // receive an answer.
                return new MockResponse().setBody("{\"\":{}}");
            }
        });
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        // customerId starts as null, so a non-null value at the end can only come from the steps
        // in this test.
        UdeskSDKManager.getInstance().customerId = null;
        point.JetSelf screen = Robolectric.buildActivity(encourage.seem.pie.village.TomorrowFriendshipActivity.class).setup().get();
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.title = "Service";
        message.message = "An agent answered";
        message.extra = "{\"\":\"\"}";
        new encourage.son.prove.prime.RemoveTrainingReceiver().onMessage(screen, message);
        // Lets work posted to the main thread finish. The null check that follows shows that
        // receiving the message alone does not enter the chat.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(UdeskSDKManager.getInstance().customerId);

        // Clicking the popup's content view is the step expected to set the customer id.
        screen.tipPopup.popupWindow.getContentView().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(UdeskSDKManager.getInstance().customerId);
        server.shutdown();
    }
}
