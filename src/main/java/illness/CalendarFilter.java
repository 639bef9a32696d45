/*
 * Gives the calendar filter plain method names: setDate, isEmpty and toParams forward to
 * backstairs, helix and imprudent, so it behaves exactly like the inherited filter.
 */
package illness;

import java.util.Calendar;

/**
 * 财经日历的筛选（{@link JetSelf}）在日历首页（escape.CalendarFragment）用的名字下：setDate 设日期，
 * isEmpty 问是否没有筛选条件，toParams 是请求这一天时带的日期。
 */
public class CalendarFilter extends JetSelf {

    public CalendarFilter() {
    }

    public CalendarFilter(FilterCondition condition, Calendar date) {
        super(condition, date);
    }

    public void setDate(Calendar date) {
        backstairs(date);
    }

    public boolean isEmpty() {
        return helix();
    }

    public String toParams() {
        return imprudent();
    }
}
