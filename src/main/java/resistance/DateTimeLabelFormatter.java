/*
 * Turns an entry's date into a label with one SimpleDateFormat created at construction, so its
 * pattern and the default locale are fixed for the life of the formatter.
 */
package resistance;

import active.Entry;
import newly.Strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 按固定模式将日期格式化为标签
 */
public class DateTimeLabelFormatter implements LabelFormatter {
    // 格式日期
    public final DateFormat formatter;

    public DateTimeLabelFormatter() {
        formatter =
                new SimpleDateFormat(Strings.decode("", ""),
                        Locale.getDefault());
    }

    @Override
    public CharSequence format(Entry entry) {
        return formatter.format(entry.getDate());
    }
}
