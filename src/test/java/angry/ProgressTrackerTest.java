/*
 * Drives a ProgressTracker through one download and records every callback as a string, so a
 * single list comparison checks both the values and their order. A report made before any total is
 * set leaves no progress line. Later reports add up and become percentages of the total, and
 * finish emits end and zeroes both counters.
 */
package angry;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The upgrade download's progress: percentages of the announced length, the end reported once and the count reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressTrackerTest {

    @Test
    public void reportsPercentOfLengthThenEnds() {
        final List<String> seen = new ArrayList<>();
        ProgressTracker tracker = new ProgressTracker() {
            @Override
            public void onProgress(int newPercent, long done, long total) {
                seen.add(newPercent + ":" + done + "/" + total);
            }

            @Override
            public void onLog(String message) {
                seen.add("error");
            }

            @Override
            public void onEnd() {
                seen.add("end");
            }

            @Override
            public void onStart() {
                seen.add("start");
            }
        };
        // The 10 reported before setTotal leaves no trace: the first line shows 50 done, not 60.
        tracker.report(10);
        tracker.setTotal(200);
        tracker.report(50);
        tracker.report(150);
        tracker.finish();
        // 50 of 200 is 25%; 50 + 150 = 200 gives 100%; onStart and onLog are never called here.
        assertEquals("[25:50/200, 100:200/200, end]", seen.toString());
        assertEquals(0, tracker.done);
        assertEquals(0, tracker.total);
    }
}
