package distant.plate.basically.sand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Funding records: the deposit page asks the server for its list, shows the empty state for an empty answer and the records of a full one. */
@RunWith(RobolectricTestRunner.class)
public class DepositWithdrawRecordActivityTest {

    @Test
    public void depositPageAsksForItsListAndShowsEmptyAnswer() throws Exception {
        suggest.JetSelf page = openDepositPageAnswering("[]");
        assertEquals(View.GONE, page.listView.getVisibility());
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
    }

    @Test
    public void depositPageShowsTheRecordsOfItsAnswer() throws Exception {
        suggest.JetSelf page = openDepositPageAnswering("[{\"id\":1},{\"id\":2}]");
        assertEquals(2, page.allAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }

    /** Opens the records screen against a local server whose every answer holds the given list, until the deposit page has taken it. */
    private static suggest.JetSelf openDepositPageAnswering(String list) throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":" + list + "}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        DepositWithdrawRecordActivity activity = Robolectric.buildActivity(DepositWithdrawRecordActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        suggest.JetSelf page = (suggest.JetSelf) activity.fragments.get(0);
        for (int i = 0; i < 50 && page.listView.getVisibility() != View.GONE && page.allAdapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        return page;
    }
}
