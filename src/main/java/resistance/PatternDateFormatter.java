/*
 * Formats an entry's date as a String with one SimpleDateFormat built at construction in the
 * default locale; DateFormatter.DEFAULT holds an instance of this class.
 */
package resistance;

import active.Entry;
import newly.Strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 按固定模式格式化日期
 */
public class PatternDateFormatter implements DateFormatter {
    // 格式日期
    public final DateFormat formatter;

    public PatternDateFormatter() {
        formatter =
                new SimpleDateFormat(Strings.decode("", ""),
                        Locale.getDefault());
    }

    @Override
    public String format(Entry entry) {
        return formatter.format(entry.getDate());
    }
}
