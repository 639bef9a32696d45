package install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Withdraw form, the fee query for a typed amount: an answer refusing it (an error code with its message) holds the
 * next button back, and a later answered query for the same amount (a refusal leaves it unqueried) frees it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DepoDrawFeeTest {

    @Test
    public void refusedFeeQueryHoldsTheButtonUntilAnAnsweredOne() throws Exception {
        final AtomicInteger feeAnswers = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // a fee query carries values (amount and bank, under hidden names); the account requests none
                if (request.getBody().clone().readUtf8().equals("{}")) {
                    return new MockResponse().setBody("{}");
                }
                return feeAnswers.getAndIncrement() == 0 ? new MockResponse().setBody("{\"code\":\"1\",\"msg\":\"refused\"}")
                        : new MockResponse().setBody("{\"code\":\"\",\"\":{}}");
            }
        });
        DepoDrawFragment form = openForm(server);

        form.inputMoney.setText("100");
        form.cancelRefresh();
        form.queryFee();
        waitForAnswer(form);
        assertFalse(form.signInButton.isClickable());

        form.queryFee();
        waitForAnswer(form);
        assertTrue(form.signInButton.isClickable());
        form.releaseTimers(); // the fee refresh timer would post into the next test
        server.shutdown();
    }

    @Test
    public void anAmountChangedWhileItsFeeLoadsIsQueriedOnceTheLoadEnds() throws Exception {
        final CountDownLatch firstAnswer = new CountDownLatch(1);
        final AtomicInteger feeQueries = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getBody().clone().readUtf8().equals("{}") && feeQueries.getAndIncrement() == 0) {
                    firstAnswer.await(); // the first fee answer comes late
                }
                return new MockResponse().setBody("{\"code\":\"\",\"\":{}}");
            }
        });
        DepoDrawFragment form = openForm(server);

        form.inputMoney.setText("100");
        form.queryFee();
        form.inputMoney.setText("200");
        // the refresh fires 3 s after the change, while the fee for 100 still loads; that answer comes at 4 s
        for (int i = 0; i < 400 && !form.lastQuery.equals("200"); i++) {
            if (i == 200) {
                firstAnswer.countDown();
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("200", form.lastQuery);
        form.releaseTimers();
        server.shutdown();
    }

    /** Opens the withdraw form against the given local server, as a new process would. */
    private static DepoDrawFragment openForm(MockWebServer server) throws Exception {
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        return Robolectric.buildActivity(reflect.pop.supposed.WithdrawActivity.class).setup().get().historyFragment;
    }

    private static void waitForAnswer(DepoDrawFragment form) throws InterruptedException {
        for (int i = 0; i < 250 && form.loading; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(form.loading);
    }
}
