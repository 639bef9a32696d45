package watch.french.wild.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch list's edit page: with no product watched it shows the empty view, whose icon opens the add-product
 * page; the done button sends the list's JSON to the server and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOptionalActivityTest {

    @Test
    public void emptyListLeadsToAddPageAndDoneSendsTheList() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        EditOptionalActivity screen = Robolectric.buildActivity(EditOptionalActivity.class).setup().get();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.deleteLayout.getVisibility());

        screen.emptyIcon.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(especially.complain.conservative.RoleTradeActivity.class.getName(), next.getComponent().getClassName());

        recognize.ClickHelper.lastClickTime = 0;
        screen.findViewById(R.id.title_right_btn).performClick();
        RecordedRequest request = null;
        for (int i = 0; i < 100 && request == null; i++) {
            ShadowLooper.idleMainLooper();
            request = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("POST", request.getMethod());
        // the watch list goes as its JSON (RecordList.toJson), under the request's hidden key
        String listJson = demonstration.RecordList.toJson(highway.QuoteRepository.getInstance().getQuoteList().getItems());
        assertEquals(new org.json.JSONObject().put("", listJson).toString(), request.getBody().readUtf8());
        assertTrue(screen.isFinishing());
        server.shutdown();
    }
}
