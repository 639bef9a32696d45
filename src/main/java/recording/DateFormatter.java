package recording;

/**
 * 日期格式化：{@link TimeFormatter} 的日期格式（秒数）在这些调用方的名字下。
 */
public class DateFormatter extends TimeFormatter {
    public static DateFormatter shared;

    // one formatter under several names: every instance formats with the one instance's formats and time zone
    {
        formats = TimeFormatter.getInstance().formats;
    }

    public static DateFormatter getInstance() {
        if (shared == null) {
            shared = new DateFormatter();
        }
        return shared;
    }

    @Override
    public String format(long timepoint) {
        return formatDate(timepoint);
    }

    public String format(java.util.Date date) {
        return formatDate(date);
    }
}
