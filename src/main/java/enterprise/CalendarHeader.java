/*
 * Lets a caller that works with CalendarFilter objects use the calendar filter panel. Callback
 * turns the panel's Listener events into onDateSelected, getFilterOptions and
 * onFilterApplied(CalendarFilter), so an implementer writes only those three.
 */
package enterprise;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

/**
 * 日历页头（{@link CalendarFilterPanel}）在日历首页（escape.CalendarFragment）用的名字下：setDate 选中一天，
 * setCallback 收下回调，update 在新列表到来后放下旧的筛选框。
 */
public class CalendarHeader extends CalendarFilterPanel {

    public interface Callback extends Listener {
        void onDateSelected(Calendar selectedDate);

        illness.CalendarFilter getFilterOptions();

        void onFilterApplied(illness.CalendarFilter param);

        @Override
        default void onDateChanged(Calendar date) {
            onDateSelected(date);
        }

        @Override
        default illness.JetSelf createFilterData() {
            // The CalendarFilter result is returned where illness.JetSelf is expected, so
            // CalendarFilter must remain a subtype of it.
            return getFilterOptions();
        }

        @Override
        default void onFilterApplied(illness.JetSelf data) {
            // The panel's data and its own date field are wrapped together; a null data throws
            // when date is read.
            onFilterApplied(new illness.CalendarFilter(data, data.date));
        }
    }

    public CalendarHeader(View rootView, View dateTabView, Activity activity) {
        super(rootView, dateTabView, activity);
    }

    public void setDate(Calendar date) {
        selectDate(date);
    }

    public void setCallback(Callback callback) {
        setListener(callback);
    }

    public void update() {
        dismissFilter();
    }
}
