package bite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import grain.critic.imagination.bite.PricePoint;

import java.util.ArrayList;

import org.junit.Test;

public class TimeDataCacheTest {

    static ArrayList<PricePoint> points(long... times) {
        ArrayList<PricePoint> list = new ArrayList<>();
        for (long t : times) {
            PricePoint p = new PricePoint();
            p.mTime = t;
            list.add(p);
        }
        return list;
    }

    @Test
    public void nextRequestStartsAtTheLastReceivedPointAndAClearStartsOver() {
        TimeDataCache cache = new TimeDataCache();
        cache.addData(points(60, 120));
        cache.addData(points(180));
        assertEquals(3, cache.timeList.size());
        assertEquals(180, cache.queryTime);

        cache.clear();
        assertFalse(cache.hasData());
        assertEquals(0, cache.queryTime);
    }
}
