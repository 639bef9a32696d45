package resistance;

import active.Entry;

/**
 * 日期格式化接口
 */
public interface DateFormatter {
    DateFormatter DEFAULT = new PatternDateFormatter();

    /**
     * Formats the date portion of the given {@code entry} into a string suitable
     * for rendering.
     */
    String format(Entry entry);
}
