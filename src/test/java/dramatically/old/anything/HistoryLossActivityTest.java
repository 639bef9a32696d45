package dramatically.old.anything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Trade history of one position: the screen asks the server for its deals (once) and lists the answer's records; a row
 * shows the record's open and close price, lot size and profit/loss.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryLossActivityTest {

    @Test
    public void listsDealsFromServerAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"data\":["
                + "{\"type\":2,\"direction\":\"1\",\"symbol\":\"GOLD\",\"symbolName\":\"GOLD\",\"openPrice\":\"1900.5\",\"closePrice\":\"1910.5\","
                + "\"tradeLot\":\"0.10\",\"winLoss\":\"100.00\",\"positionId\":\"11\",\"lixi\":\"0\"},"
                + "{\"type\":2,\"direction\":\"2\",\"symbol\":\"GOLD\",\"symbolName\":\"GOLD\",\"openPrice\":\"1920.0\",\"closePrice\":\"1915.0\","
                + "\"tradeLot\":\"0.20\",\"winLoss\":\"100.00\",\"positionId\":\"12\",\"lixi\":\"0\"}]}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table and the settings store are made anew
        highly.ChairHand.concentrical = null;

        // as the history list starts it: product code, direction, name and product id (all under the hidden key)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryLossActivity.class).putExtra("", "7");
        HistoryLossActivity activity = Robolectric.buildActivity(HistoryLossActivity.class, intent).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && activity.adapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS)); // one request per load

        RecyclerView.ViewHolder row = activity.adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        activity.adapter.onBindViewHolder(row, 1);
        usually.HistoryWinLossAdapter.HistoryViewHolder holder = (usually.HistoryWinLossAdapter.HistoryViewHolder) row;
        assertEquals("1920.0", holder.openPrice.getText().toString());
        assertEquals("1915.0", holder.closePrice.getText().toString());
        assertEquals("0.20", holder.tradeLot.getText().toString());
        assertEquals("100.00", holder.winLoss.getText().toString());
        server.shutdown();
    }
}
