/*
 * Static helpers for checking login and building date strings and dates for query ranges, plus two
 * debounce checks. The debounce checks keep their last timestamps in static fields that every
 * caller shares. Each call records the current time, so a call both tests the interval since the
 * previous call and starts the next interval.
 */
package way;

import android.text.TextUtils;
import android.util.Log;

import highly.UserSession;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static final String TAG = newly.StringDecoder.decode("", "");
    public static DecimalFormat decimalFormat = new DecimalFormat();

    public static double pendingAmount = 0;
    public static double lastAmount = 0;
    public static double totalAmount = 0;

    /**
     * 上次点击时间
     */
    public static long lastTapTime = 0;
    /**
     * 响应间隔
     */
    public static long tapInterval = 500L;


    /**
     * 上次刷新时间
     */
    public static long lastRefreshTime = 0;
    /**
     * 刷新间隔
     */
    public static long refreshInterval = 1000L;

    /*
     * 判定登陆状态
     */
    public static boolean isLoggedIn() {
        spiritual.LogUtil.log(TAG, newly.StringDecoder.decode("", "") + UserSession.getInstance().getUserId());
        // Both the user id and the session token must be non-empty; TextUtils.isEmpty also treats
        // null as empty.
        return !TextUtils.isEmpty(UserSession.getInstance().getUserId())
                && !TextUtils.isEmpty(UserSession.getInstance().token);
    }

    public static String formatPeriodStart(int kLineType) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        calendar.setTime(new Date());

        // The time is set to midnight of the current day before the range is applied; milliseconds
        // are not cleared.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Type 2 goes back six days, giving a seven-day span that includes today. For example, day
        // 10 becomes day 4. Type 3 goes back one month. Type 4 moves to January 1 of the current
        // year. Type 1 and any other value keep today's midnight.
        if (kLineType == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, 0);
        } else if (kLineType == 2) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else if (kLineType == 3) {
            calendar.add(Calendar.MONTH, -1);
        } else if (kLineType == 4) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, 0);
        }

        return (sdf.format(calendar.getTime()));
    }

    /**
     * 快速点击
     */
    public static boolean isRapidTap() {
        long curTapTime = System.currentTimeMillis();
        spiritual.LogUtil.trace(newly.StringDecoder.decode("", "") + curTapTime);
        long tapTimeInterval = curTapTime - lastTapTime;

        lastTapTime = System.currentTimeMillis();

        spiritual.LogUtil.trace(newly.StringDecoder.decode("", "") + lastTapTime);
        // Taps at 1000 ms and 1300 ms give an interval of 300, under 500, so the second tap counts
        // as rapid. The first call after startup sees an interval from time 0, which is too long
        // to count. A zero or negative interval also returns false.
        if (tapTimeInterval > 0 && tapTimeInterval < tapInterval)
            return true;
        else
            return false;
    }

    /*
     * 刷新间隔判定
     */
    public static boolean isRapidRefresh() {
        long curRefreshTime = System.currentTimeMillis();
        Log.i(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "") + curRefreshTime);
        spiritual.LogUtil.trace(newly.StringDecoder.decode("", "") + curRefreshTime);
        long refreshTimeInterval = curRefreshTime - lastRefreshTime;
        // Same scheme as isRapidTap, but with a 1000 ms window and its own timestamp field, so
        // taps and refreshes do not affect each other.
        lastRefreshTime = System.currentTimeMillis();
        Log.i(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "") + refreshTimeInterval);
        if (refreshTimeInterval > 0 && refreshTimeInterval < refreshInterval)
            return true;
        else
            return false;
    }

    /**
     * 转化时间
     */
    public static String formatDate(Date date) {
        // A null date throws NullPointerException here, before any formatting takes place.
        Log.d(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "") + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        return sdf.format(date);
    }

    /**
     * 查询3个月的记录
     *
     * @return 3个月前的时间段
     */
    public static Date threeMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Calendar clamps the day to the target month's length, so three months back from day 31
        // can land on day 30 or earlier.
        calendar.add(Calendar.MONTH, -3);
        Date date = calendar.getTime();
        return date;
    }

}
