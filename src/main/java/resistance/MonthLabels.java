/*
 * Builds a label from an array of month names, picking the name at the entry's index and appending
 * a space and the entry's value.
 */
package resistance;

import android.text.SpannableStringBuilder;

import active.Entry;
import newly.Strings;

/**
 *   自定义月份标签格式数组
 */
public class MonthLabels implements LabelFormatter {

    public final CharSequence[] names;

    public MonthLabels(CharSequence[] names) {
        if (names == null) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        // At least 12 names are required; e.g. an entry with index 3 yields names[3], a space,
        // then String.valueOf of its value.
        if (names.length < 12) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        this.names = names;
    }

    /**
     * Formats the given entry into a string suitable for display as a label.
     */
    @Override
    public CharSequence format(Entry entry) {
        CharSequence text = names[entry.getIndex()];
        return new SpannableStringBuilder()
                .append(text).append(" ").append(String.valueOf(entry.getValue()));
    }
}
