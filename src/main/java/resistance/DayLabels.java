package resistance;

import active.Clocks;

/**
 * 自定义星期标签格式
 */
public interface DayLabels {
    DayLabels DEFAULT = new CalendarWeekdays(Clocks.calendar());

    /**
     * Returns a string that can be used as the label for the given day of week.
     *
     * @param dayOfWeek
     *   as defined in {@link java.util.Calendar#DAY_OF_WEEK}
     */
    CharSequence getLabel(int dayOfWeek);
}
