/*
 * Checks the funding-record screen's period rule directly. The test puts Date tags on the start
 * and end views and calls checkDateRange after each change. The screen is built against a local
 * server with eight queued replies, so its startup requests get answers.
 */
package distant.plate.basically.sand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Funding records, the chosen period: a start after the end is refused, and so is a period longer than 90 days;
 * 90 days exactly is searched.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPeriodRuleTest {

    /**
     * DAY is a long, so 1000 * DAY (86,400,000,000 ms) and 91 * DAY are computed in long and do
     * not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void startAfterEndOrOverNinetyDaysIsRefused() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[]}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        DepositWithdrawRecordActivity activity = Robolectric.buildActivity(DepositWithdrawRecordActivity.class).setup().get();
        // The end is fixed 1000 days after the epoch, so subtracting 91 days still leaves a
        // positive time.
        Date end = new Date(1000 * DAY);

        activity.endTimeView.setTag(end);
        // Exactly 90 days before the end is the longest period that passes.
        activity.startTimeView.setTag(new Date(end.getTime() - 90 * DAY));
        assertTrue(activity.checkDateRange());
        // 91 days is one day past the limit.
        activity.startTimeView.setTag(new Date(end.getTime() - 91 * DAY));
        assertFalse(activity.checkDateRange());
        // A start one day after the end is refused even though the span is short.
        activity.startTimeView.setTag(new Date(end.getTime() + DAY));
        assertFalse(activity.checkDateRange());
        server.shutdown();
    }
}
