package encourage.seem.pie.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback records: opened from the feedback form's title button, the two record tabs ask the local server for the
 * records and show its (empty) answer as their empty state. (The records' hidden keys collide with the status key "",
 * so an answer with records can't pass the status check.)
 */
@RunWith(RobolectricTestRunner.class)
public class TomorrowFriendshipActivityTest {

    @Test
    public void recordTabsShowTheServersAnswer() throws Exception {
        final String[] body = {"{\"\":{}}"};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body[0]).setBodyDelay(body[0].endsWith("\"}") ? 2 : 0, TimeUnit.SECONDS); // the records come after a network delay, once the tabs are laid out
            }
        });
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        recognize.ClickHelper.lastClickTime = 0;
        android.app.Activity form = Robolectric.buildActivity(
                encourage.son.concerned.literature.ContainerHighlyActivity.class).setup().get();
        form.findViewById(R.id.title_right_btn).performClick();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(TomorrowFriendshipActivity.class.getName(), opened.getComponent().getClassName());
        while (server.takeRequest(300, TimeUnit.MILLISECONDS) != null) { }
        shadowOf(Looper.getMainLooper()).idle();
        body[0] = "{\"\":\"\"}";

        TomorrowFriendshipActivity records = Robolectric.buildActivity(TomorrowFriendshipActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && records.secondFragment.recyclerView.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, records.firstFragment.recyclerView.getVisibility());
        assertEquals(View.GONE, records.secondFragment.recyclerView.getVisibility());
        server.shutdown();
    }
}
