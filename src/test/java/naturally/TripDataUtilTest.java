/*
 * Writes trips into the trip cache file through CacheUtils and reads one day back through
 * TripDataUtil. Only that date's trips are expected, ordered by start time. A second test adds to
 * the target cache file with a limit of one and expects the second add to be refused.
 */
package naturally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.app.nhjy_mj.NHJYApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.CacheUtils;

/** The second app keeps its trips in a local file; the home list shows one day's trips, earliest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripDataUtilTest {

    @Before
    public void handContext() {
        // Set before each test so that code reading NHJYApp.context finds the test application.
        NHJYApp.context = RuntimeEnvironment.getApplication();
    }

    public static JSONObject trip(String date, String start) throws Exception {
        // tripTitle repeats the start time, so the order can be read back from the titles.
        // dateStartTime joins date and time, for example "2024/05/01 09:30".
        return new JSONObject().put("date", date).put("dateStartTime", date + " " + start).put("tripTitle", start);
    }

    @Test
    public void dayListKeepsTheDaySortedByStart() throws Exception {
        CacheUtils.addItemWithLimit(CacheUtils.tripCacheFile, trip("2024/05/01", "15:00"), 20);
        CacheUtils.addItemWithLimit(CacheUtils.tripCacheFile, trip("2024/05/02", "08:00"), 20);
        // This trip is added after the 15:00 trip of the same day, so the expected order shows
        // sorting rather than insertion order.
        CacheUtils.addItemWithLimit(CacheUtils.tripCacheFile, trip("2024/05/01", "09:30"), 20);

        dry.ListModel day = TripDataUtil.getInstance().getSortedRecordsOnDate("2024/05/01");

        assertEquals(2, day.size());
        assertEquals("09:30", day.get(0).getString("tripTitle"));
        assertEquals("15:00", day.get(1).getString("tripTitle"));
    }

    @Test
    public void storeRefusesPastItsLimit() throws Exception {
        CacheUtils.addItemWithLimit(CacheUtils.targetCacheFile, trip("2024/05/01", "10:00"), 1);
        // With one item already stored under a limit of 1, the add returns false.
        assertFalse(CacheUtils.addItemWithLimit(CacheUtils.targetCacheFile, trip("2024/05/02", "10:00"), 1));
    }
}
