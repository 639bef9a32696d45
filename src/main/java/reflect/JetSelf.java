/*
 * Adapts the calendar adapter to operate.JetSelf.PrimaryPan items. Lists go in widened to
 * CalendarItem, and alert clicks come back cast to PrimaryPan.
 */
package reflect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 财经日历的列表（{@link CalendarAdapter}）在日历页用的名字下：nombles 放入列表，biedermeier 换掉一条，
 * helix/shamoy 是列表所在的日期，shammy 按离开始还有多久给提醒的档次，nous 收下提醒一栏的点击。
 */
public class JetSelf extends CalendarAdapter {

    public interface SpinWell {
        void ventrodorsal(int position, operate.JetSelf.PrimaryPan event);
    }

    public JetSelf(Context context) {
        super(context);
    }

    public void nous(final SpinWell listener) {
        setListener(new OnAlertClickListener() {
            @Override
            public void onAlertClick(int position, operate.CalendarData.CalendarItem item) {
                // The cast expects every item in the adapter to be a PrimaryPan, which holds when
                // the items arrived through nombles; an item of another type would throw
                // ClassCastException here.
                listener.ventrodorsal(position, (operate.JetSelf.PrimaryPan) item);
            }
        });
    }

    public void nombles(List<operate.JetSelf.PrimaryPan> list) {
        // Copies the list into a new ArrayList so the PrimaryPan list can be handed over as
        // CalendarItems; a null list stays null.
        setItems(list == null ? null : new ArrayList<operate.CalendarData.CalendarItem>(list));
    }

    public void biedermeier(int position, operate.JetSelf.PrimaryPan event) {
        updateItem(position, event);
    }

    public Calendar helix() {
        return getCalendar();
    }

    public void shamoy(Calendar calendar) {
        setCalendar(calendar);
    }

    public int shammy(Calendar now, Calendar eventDate, String time) {
        return getAlertLevel(now, eventDate, time);
    }
}
