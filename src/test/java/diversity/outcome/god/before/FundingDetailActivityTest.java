package diversity.outcome.god.before;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Funding detail: the trade tab asks the server for its history and shows the rows it answers, or the empty state. */
@RunWith(RobolectricTestRunner.class)
public class FundingDetailActivityTest {
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    FundingDetailActivity openWith(String answer) throws Exception {
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        FundingDetailActivity activity = Robolectric.buildActivity(FundingDetailActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && activity.emptyView.getVisibility() != View.VISIBLE
                && activity.tradeAdapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void asksForTradeHistoryAndShowsEmptyAnswer() throws Exception {
        FundingDetailActivity activity = openWith("{\"code\":\"\",\"\":{}}");
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void answeredRowsShowInTheList() throws Exception {
        FundingDetailActivity activity = openWith("{\"code\":\"\",\"data\":{\"totalIncome\":\"5\",\"totalOutcome\":\"3\","
                + "\"list\":[{\"type\":81,\"amount\":\"5\"},{\"type\":100,\"amount\":\"-3\"}]}}");
        activity.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.listView.layout(0, 0, 1080, 1920);
        assertEquals(2, activity.listView.getChildCount());
    }
}
