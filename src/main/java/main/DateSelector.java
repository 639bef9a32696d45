/*
 * Shows four consecutive days as clickable cells, each made of a weekday view and a month-day view
 * inside a layout, and reports which day is picked. setDates copies the start calendar, derives
 * the next three days, writes their texts and selects the first cell. Clicks on a cell's layout go
 * through onClick to selectIndex, which checks one pair of views and passes that day's Calendar to
 * the listener. Set the listener before setDates to receive the initial selection; a click before
 * setDates reports a null Calendar.
 */
package main;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import hyh.ph.bn.R;

import java.util.Calendar;

/**
 * 连续四天的日期选择栏
 */
public class DateSelector implements View.OnClickListener {

    /**
     * Each day's two views are checked and unchecked together as a pair by selectIndex.
     */
    public CheckedTextView weekdayView1, monthDayView1;
    public CheckedTextView weekdayView2, monthDayView2;
    public CheckedTextView weekdayView3, monthDayView3;
    public CheckedTextView weekdayView4, monthDayView4;

    /**
     * Null until setDates runs; each then holds its own Calendar, one day after the previous one.
     */
    public Calendar firstDate, secondDate, thirdDate, fourthDate;

    /**
     * May stay null; selectIndex notifies it only when it is set.
     */
    public OnDateSelectedListener listener;

    /**
     * Indexed by DAY_OF_WEEK minus one, so it needs at least seven entries, starting with Sunday.
     */
    public String[] weekNames;

    /**
     * Only the text views are kept in fields; the four layouts are just registered with this
     * object as their click target.
     */
    public DateSelector(Context context, View view) {
        LinearLayout llDate1 = view.findViewById(R.id.ll_date_1);
        weekdayView1 = view.findViewById(R.id.ctv_weekday_1);
        monthDayView1 = view.findViewById(R.id.ctv_monthday_1);

        LinearLayout llDate2 = view.findViewById(R.id.ll_date_2);
        weekdayView2 = view.findViewById(R.id.ctv_weekday_2);
        monthDayView2 = view.findViewById(R.id.ctv_monthday_2);

        LinearLayout llDate3 = view.findViewById(R.id.ll_date_3);
        weekdayView3 = view.findViewById(R.id.ctv_weekday_3);
        monthDayView3 = view.findViewById(R.id.ctv_monthday_3);

        LinearLayout llDate4 = view.findViewById(R.id.ll_date_4);
        weekdayView4 = view.findViewById(R.id.ctv_weekday_4);
        monthDayView4 = view.findViewById(R.id.ctv_monthday_4);

        weekNames = context.getResources().getStringArray(R.array.home_calendar_week);

        llDate1.setOnClickListener(this);
        llDate2.setOnClickListener(this);
        llDate3.setOnClickListener(this);
        llDate4.setOnClickListener(this);
    }

    /**
     * The caller's calendar is only read, so changing it later does not move the four days.
     */
    public void setDates(Calendar startCalendar) {
        firstDate = Calendar.getInstance();
        // Copying the time into a fresh instance decouples firstDate from startCalendar.
        firstDate.setTime(startCalendar.getTime());

        secondDate = Calendar.getInstance();
        secondDate.setTime(firstDate.getTime());
        // add on DATE rolls over month and year, so the 31st of a 31-day month becomes the 1st of
        // the next month.
        secondDate.add(Calendar.DATE, 1);

        thirdDate = Calendar.getInstance();
        thirdDate.setTime(secondDate.getTime());
        thirdDate.add(Calendar.DATE, 1);

        fourthDate = Calendar.getInstance();
        fourthDate.setTime(thirdDate.getTime());
        fourthDate.add(Calendar.DATE, 1);

        // This runs before the texts below are set, so the listener gets firstDate while the views
        // still show any earlier texts.
        selectIndex(0);

        weekdayView1.setText(weekdayText(firstDate));
        monthDayView1.setText(monthDayText(firstDate));

        weekdayView2.setText(weekdayText(secondDate));
        monthDayView2.setText(monthDayText(secondDate));

        weekdayView3.setText(weekdayText(thirdDate));
        monthDayView3.setText(monthDayText(thirdDate));

        weekdayView4.setText(weekdayText(fourthDate));
        monthDayView4.setText(monthDayText(fourthDate));
    }

    public final String weekdayText(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; Wednesday is 4 and reads
        // weekNames[3].
        return weekNames[dayOfWeek - 1];
    }

    public final String monthDayText(Calendar calendar) {
        // The text is kept from index 8 on: a 10-character result keeps its last two characters,
        // and a result shorter than 8 characters is returned whole, so substring never throws.
        String date = recording.TimeFormatter.getInstance().formatDate(calendar.getTime());
        // the date pattern is one of the hidden strings: with it passed through as "", the date text is empty
        return date.length() < 8 ? date : date.substring(8);
    }

    @Override
    public void onClick(View v) {
        // A view with any other id changes nothing.
        int id = v.getId();
        if (R.id.ll_date_1 == id) {
            selectIndex(0);
        } else if (R.id.ll_date_2 == id) {
            selectIndex(1);
        } else if (R.id.ll_date_3 == id) {
            selectIndex(2);
        } else if (R.id.ll_date_4 == id) {
            selectIndex(3);
        }
    }

    public final void selectIndex(int index) {
        // -1 leaves the selection as it is; any other value outside 0 to 3, such as 4, clears
        // every pair and notifies no one.
        if (-1 == index) return;
        // Everything is cleared first so that at most one pair stays checked afterwards.
        weekdayView1.setChecked(false);
        monthDayView1.setChecked(false);
        weekdayView2.setChecked(false);
        monthDayView2.setChecked(false);
        weekdayView3.setChecked(false);
        monthDayView3.setChecked(false);
        weekdayView4.setChecked(false);
        monthDayView4.setChecked(false);

        switch (index) {
            case 0:
                weekdayView1.setChecked(true);
                monthDayView1.setChecked(true);
                // Without a listener the checked state still changes but the choice is reported to
                // no one.
                if (null != listener) {
                    listener.onDateSelected(firstDate);
                }
                break;
            case 1:
                weekdayView2.setChecked(true);
                monthDayView2.setChecked(true);
                if (null != listener) {
                    listener.onDateSelected(secondDate);
                }
                break;
            case 2:
                weekdayView3.setChecked(true);
                monthDayView3.setChecked(true);
                if (null != listener) {
                    listener.onDateSelected(thirdDate);
                }
                break;
            case 3:
                weekdayView4.setChecked(true);
                monthDayView4.setChecked(true);
                if (null != listener) {
                    listener.onDateSelected(fourthDate);
                }
                break;

        }
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

}
