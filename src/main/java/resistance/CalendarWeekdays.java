package resistance;

import java.util.Calendar;
import java.util.Locale;

/**
 * 星期标签格式
 */
public class CalendarWeekdays implements DayLabels {
    /**
     *  定义日历变量.
     */
    public final Calendar calendar;

    public CalendarWeekdays(Calendar calendar) {
        // 读取一次字段，使日历完成字段计算
        calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }

    /**
     * Returns a string that can be used as the label for the given day of week.
     *
     * @param day
     *   as defined in {@link Calendar#DAY_OF_WEEK}
     */
    @Override
    public CharSequence getLabel(int day) {
        calendar.set(Calendar.DAY_OF_WEEK, day);
        String displayName = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        return displayName;
    }
}
