/*
 * Holds a K-line period code; periods lists the ten codes in the order of the label above, from
 * one minute to monthly.
 */
package print;

import java.io.Serializable;

/**
 * K线周期：请求K线时带的周期代码。日、周、月线为 5、6、7（按日期显示时间），其余按时刻显示。
 */
public class PeriodInfo implements Serializable {

    /** 1分、5分、15分、30分、60分、2小时、4小时、日、周、月 */
    public static PeriodInfo[] periods = {
            new PeriodInfo(1), new PeriodInfo(2), new PeriodInfo(3), new PeriodInfo(4), new PeriodInfo(35),
            new PeriodInfo(37), new PeriodInfo(38), new PeriodInfo(5), new PeriodInfo(6), new PeriodInfo(7)};

    public int interval;

    public PeriodInfo(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Returns the same value as getInterval.
     */
    public int munich() {
        return interval;
    }
}
