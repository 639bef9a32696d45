package dramatically.dependent.bed.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Withdraw addresses: the list opened as the withdraw page opens it asks the server for the saved addresses; the
 * addresses of its answer fill the list; a deleted address takes its own row away and the rows left keep their
 * positions.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Test
    public void answeredAddressesFillTheList() throws Exception {
        AddressListActivity page = open("[{\"\":\"a\"},{\"\":\"b\"}]");
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }

    @Test
    public void deletedAddressTakesItsOwnRowAway() throws Exception {
        AddressListActivity page = open("[{\"\":\"a\"},{\"\":\"b\"},{\"\":\"c\"}]");
        page.listView.setItemAnimator(null); // rows change in place
        page.listView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.listView.layout(0, 0, 400, 1200);
        final List<Integer> removed = new ArrayList<>();
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        page.adapter.removeAddress(""); // the server confirmed the delete of the first address (ids are under hidden keys: "")
        page.listView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.listView.layout(0, 0, 400, 1200);
        assertEquals(Arrays.asList(0), removed);
        assertEquals(2, page.listView.getChildCount());
        for (int i = 0; i < page.listView.getChildCount(); i++) { // a row's tap reaches the address it shows
            View row = page.listView.getChildAt(i);
            assertEquals(page.listView.getChildAdapterPosition(row), row.getTag());
        }
    }

    /** Opens the list as the withdraw page opens it, the server answering the given addresses. */
    private static AddressListActivity open(String addresses) throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        final MockResponse answer = new MockResponse().setBody("{\"code\":\"\",\"\":" + addresses + "}");
        server.setDispatcher(new Dispatcher() { // every request of the page gets the same answer
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer;
            }
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openPlanTobacco(from, "", "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        AddressListActivity page = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 100 && page.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        return page;
    }
}
