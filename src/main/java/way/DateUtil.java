/*
 * Static aliases that forward to TimeUtil.
 */
package way;

import java.util.Date;

/**
 * 日期工具：{@link TimeUtil} 在充值记录列表处的名字。
 */
public class DateUtil {

    public static String format(Date date) {
        return TimeUtil.formatDate(date);
    }

    public static String formatDate(Date date) {
        return TimeUtil.formatDate(date);
    }

    public static String dateOf(int period) {
        return TimeUtil.formatPeriodStart(period);
    }

    /**
     * Returns TimeUtil.threeMonthsAgo, not the current time.
     */
    public static Date now() {
        return TimeUtil.threeMonthsAgo();
    }
}
