package recording;

/**
 * 时间格式化 {@link TimeFormatter} 在下单页的名字下：formatPrice 把成交时间（秒）写成日期时间。
 */
public class Formats extends TimeFormatter {

    public static Formats shared;

    // one formatter under several names: every instance formats with the one instance's formats and time zone
    {
        formats = TimeFormatter.getInstance().formats;
    }

    public static Formats getInstance() {
        if (shared == null) {
            shared = new Formats();
        }
        return shared;
    }

    public String formatPrice(int timepoint) {
        return formatDateTime((long) timepoint);
    }
}
