/*
 * Process-wide cache of the time-share points received so far, with the start time and the time
 * the next request starts from. addData advances queryTime, and clear resets all three.
 */
package bite;

import grain.critic.imagination.bite.PricePoint;

import java.util.ArrayList;

/**
 * 分时数据缓存：已收到的分时点、分时的起始时间和下次请求的起点时间。
 */
public class TimeDataCache {

    public static TimeDataCache instance;

    public ArrayList<PricePoint> timeList = new ArrayList<>();
    public int startTime = 0;
    public int queryTime = 0;

    public static synchronized TimeDataCache getInstance() {
        if (instance == null) {
            instance = new TimeDataCache();
        }
        return instance;
    }

    /** 追加新收到的分时点，下次从最后一点的时间起请求 */
    public void addData(ArrayList<PricePoint> points) {
        // The list must be non-empty after adding because its last point is read next; an empty
        // first batch throws IndexOutOfBoundsException.
        timeList.addAll(points);
        // The point's mTime is narrowed to int by the cast.
        queryTime = (int) timeList.get(timeList.size() - 1).mTime;
    }

    public boolean hasData() {
        return !timeList.isEmpty();
    }

    public void clear() {
        timeList.clear();
        startTime = 0;
        queryTime = 0;
    }
}
