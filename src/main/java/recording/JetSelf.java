package recording;

/**
 * 时间格式化的另一个名字：{@link TimeFormatter} 本身，各成员转交它的同名方法。
 */
public class JetSelf extends TimeFormatter {

    public static JetSelf shared;

    // one formatter under several names: every instance formats with the one instance's formats and time zone
    {
        formats = TimeFormatter.getInstance().formats;
    }

    public static JetSelf munich() {
        if (shared == null) {
            shared = new JetSelf();
        }
        return shared;
    }

    public String lanital(long timepoint) { return formatDateTime(timepoint); }

    public String backstairs(long timepoint) { return formatDate(timepoint); }

    public String grenadier(long timepoint) { return formatTime(timepoint); }

    public String imprudent(long timepoint) { return formatTimeMillis(timepoint); }

    public String nombles(long timepoint) { return formatDateShortMillis(timepoint); }

    public void orphrey(int offset) { setOffset(offset); }

    /** The zone the one formats were set to (they keep it on the one instance). */
    @Override
    public String getTimeZoneId() {
        return TimeFormatter.getInstance().getTimeZoneId();
    }
}
