package reflect.combination.derive.satisfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import hyh.ph.bn.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deposit: the pay button sends the order to the server, and its answer opens the deposit result page;
 * the note button shows the server's notice in the deposit rule dialog, and closing it tells the page. */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    /** The deposit page, in a new process, against this server. */
    private static DepositActivity openOn(MockWebServer server) throws Exception {
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void payButtonSendsTheOrderAndOpensTheResultPage() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{}}"));
        }
        DepositActivity activity = openOn(server);
        int before = server.getRequestCount();
        recognize.ClickHelper.lastClickTime = 0;
        activity.depositFragment.rootView.findViewById(R.id.tv_deposit).performClick();

        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(server.getRequestCount() > before);
        assertNotNull(next);
        assertEquals(dramatically.vacation.concert.blind.DepositResultActivity.class.getName(), next.getComponent().getClassName());
        server.shutdown();
    }

    @Test
    public void noteShowsTheServersNoticeAndClosingCallsBack() throws Exception {
        final String[] answer = {"{\"code\":\"\",\"data\":{}}"};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer[0]);
            }
        });
        DepositActivity activity = openOn(server);
        answer[0] = "{\"code\":\"\",\"data\":[{\"content\":\"Pay by card\"}]}";
        activity.depositFragment.rootView.findViewById(R.id.tv_note).performClick();
        for (int i = 0; i < 50 && activity.depositFragment.dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        space.RuleDialog notice = activity.depositFragment.dialog;
        assertTrue(notice.isShowing());
        assertEquals(activity.getString(R.string.deposit_guide), notice.titleText.getText().toString());
        assertTrue(shadowOf(notice.contentWebView).getLastLoadData().data.contains("Pay by card"));

        notice.closeButton.performClick();
        assertNull(activity.depositFragment.dialog);
        server.shutdown();
    }
}
