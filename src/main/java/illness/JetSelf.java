/*
 * Extends the filter condition with the day being viewed, and answers whether any filter is set
 * and what date string to request.
 */
package illness;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 财经日历的筛选（{@link FilterCondition}）在日历页用的名字下，另记所看的日期：ventrodorsal 加一个国家或地区，
 * backstairs/hulda 设、取日期，imprudent 是请求这一天时带的日期，helix 问是否没有任何筛选条件。
 */
public class JetSelf extends FilterCondition {
    public Calendar date;

    public JetSelf() {
    }

    /** 筛选框确认的条件，日期不变 */
    public JetSelf(FilterCondition condition, Calendar date) {
        // Lists are copied so later ticks in the dialog's condition don't change this filter; null
        // stays null.
        status = condition.status;
        countries = condition.countries == null ? null : new ArrayList<>(condition.countries);
        importances = condition.importances == null ? null : new ArrayList<>(condition.importances);
        types = condition.types == null ? null : new ArrayList<>(condition.types);
        this.date = date;
    }

    public void ventrodorsal(String region) {
        addCountry(region);
    }

    public void backstairs(Calendar date) {
        this.date = date;
    }

    /** 所看的日期（没选过为今天） */
    public Calendar hulda() {
        return date == null ? Calendar.getInstance() : date;
    }

    public String imprudent() {
        // Goes through hulda, so an unset date requests today's timestamp via recording.JetSelf.
        return recording.JetSelf.munich().backstairs(hulda().getTimeInMillis());
    }

    /**
     * The date plays no part: a filter holding only a date still counts as empty.
     */
    public boolean helix() {
        return (countries == null || countries.isEmpty()) && status == null
                && (importances == null || importances.isEmpty()) && (types == null || types.isEmpty());
    }
}
