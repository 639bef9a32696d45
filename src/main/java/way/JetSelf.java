/*
 * Static one-line forwards to TimeUtil: a login check, two rapid-action checks, date formatting,
 * threeMonthsAgo, and formatPeriodStart for a type.
 */
package way;

import java.util.Date;

/**
 * 时间工具的另一个名字：各成员转交 {@link TimeUtil}。
 */
public class JetSelf {

    public static boolean helix() { return TimeUtil.isLoggedIn(); }

    public static boolean hulda() { return TimeUtil.isRapidTap(); }

    public static boolean imprudent() { return TimeUtil.isRapidRefresh(); }

    public static String munich(Date date) { return TimeUtil.formatDate(date); }

    public static Date ventrodorsal() { return TimeUtil.threeMonthsAgo(); }

    public static String hula(int type) { return TimeUtil.formatPeriodStart(type); }
}
