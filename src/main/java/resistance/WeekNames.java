package resistance;

import newly.Strings;

/**
 * 自定义星期标签格式
 */
public class WeekNames implements DayLabels {

    // 七个星期名称，按星期序号从 1 开始对应
    public final CharSequence[] names;

    public WeekNames(CharSequence[] names) {
        if (names == null) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        if (names.length != 7) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        this.names = names;
    }

    /**
     * Returns a string that can be used as the label for the given day of week.
     *
     * @param day
     *   as defined in {@link java.util.Calendar#DAY_OF_WEEK}
     */
    @Override
    public CharSequence getLabel(int day) {
        return this.names[day - 1];
    }
}
