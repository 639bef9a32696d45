package resistance;

import active.Entry;

/**
 *   标签格式化接口
 */
public interface LabelFormatter {
    /**
     * Formats the given entry into a string suitable for display as a label.
     */
    CharSequence format(Entry entry);
}
