package treat;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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

/** UT withdraw form: an amount changed while the fee of the one before still loads is checked once that load ends. */
@RunWith(RobolectricTestRunner.class)
public class UtDrawFeeTest {

    @Test
    public void anAmountChangedWhileItsFeeLoadsIsCheckedOnceTheLoadEnds() throws Exception {
        final CountDownLatch firstAnswer = new CountDownLatch(1);
        final AtomicInteger feeQueries = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // a fee check carries the amount; the form's info request carries none
                if (!request.getBody().clone().readUtf8().equals("{}") && feeQueries.getAndIncrement() == 0) {
                    firstAnswer.await(); // the first fee answer comes late
                }
                return new MockResponse().setBody("{\"code\":\"\",\"\":{}}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UtDrawFragment form = new UtDrawFragment();
        form.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();

        form.moneyInput.setText("100");
        form.checkMoney();
        form.moneyInput.setText("200");
        // the refresh fires 3 s after the change, while the fee for 100 still loads; that answer comes at 4 s
        for (int i = 0; i < 400 && !form.lastCheckedAmount.equals("200"); i++) {
            if (i == 200) {
                firstAnswer.countDown();
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("200", form.lastCheckedAmount);
        form.releaseResources();
        server.shutdown();
    }
}
