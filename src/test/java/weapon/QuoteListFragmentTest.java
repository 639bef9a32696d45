package weapon;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.HashSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * The recommended products come from the server's answer (asked as the home quote panel asks, through the request
 * chain to a local server); shown, the quote list reads its type's products (answer 5005 of the quote core) on a
 * worker thread and subscribes their quotes with the recommended ones. The products' ids pass hidden (their key
 * is ""), so none enters a type: the list stays hidden and the recommended quotes are subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteListFragmentTest {

    @After
    public void forgetTheAnswer() {
        // the answer's notices share the products' hidden key: the home panel of a later test would show them
        counselor.JetSelf.notices.clear();
        counselor.JetSelf.lanital.clear();
        counselor.JetSelf.setReady(false);
    }

    @Test
    public void shownListSubscribesTheServersProducts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() { // every asker gets the products (the app may ask too)
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":[71,52]}}");
            }
        });
        monitor.PageEventsTest.clearBus(); // earlier tests' screens still observe the bus: the post below woke them to ask this server
        PossibilityIdentification.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":\"71\"}]");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        counselor.JetSelf.loading = false; // an earlier test's app may have asked already
        counselor.JetSelf.setReady(false);
        counselor.JetSelf.load(activity, false);
        for (int i = 0; i < 300 && counselor.JetSelf.getIds().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();

        QuoteListFragment fragment = QuoteListFragment.newInstance("", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        sustain.JetSelf.reluctate().subscribed.clear();
        fragment.key = ""; // its type and flag share the hidden argument name "", so the flag took the type's place
        fragment.setUserVisibleHint(true);
        for (int i = 0; i < 100 && sustain.JetSelf.reluctate().subscribed.isEmpty(); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(new HashSet<>(Arrays.asList(71, 52)), new HashSet<>(sustain.JetSelf.reluctate().subscribed));
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
    }
}
