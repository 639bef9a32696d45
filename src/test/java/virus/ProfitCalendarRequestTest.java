package virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import highly.RequestCallback;
import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import watch.delivery.middle.son.IeWilling;

/** The profit calendar asks the base-URL server for a date range; its answer gives the month total and the days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfitCalendarRequestTest {

    @Test
    public void rangeReachesServerAndAnswerGivesTotalAndDays() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"totalTotalProfit\":\"12.5\",\"profitAndLossReportList\":"
                + "[{\"reportDate\":\"2026-12-01\",\"takeProfit\":\"20\"},{\"reportDate\":\"2026-12-02\",\"takeProfit\":\"-7.5\"}]}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        final Object[] got = new Object[1];
        new ProfitCalendarRequest().requestProfitCalendar(RuntimeEnvironment.getApplication(), "2026-12-01", "2026-12-15",
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        got[0] = new Gson().fromJson((String) data, IeWilling.class);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        got[0] = code;
                    }
                });
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getBody().readUtf8().contains("2026-12-15"));
        for (int i = 0; i < 50 && got[0] == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        IeWilling result = (IeWilling) got[0];
        assertEquals("12.5", result.getTotalProfit());
        assertEquals(2, result.getProfitAndLossReportList().size());
        assertEquals("-7.5", result.getProfitAndLossReportList().get(1).getTakeProfit());
        server.shutdown();
    }
}
