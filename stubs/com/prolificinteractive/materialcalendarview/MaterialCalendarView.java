// Stand-in for the calendar library's view (the served material-calendarview runs on the old support library,
// not on Maven Central) with the members the app's pager adapter (active.CalendarPagerAdapter) calls: the
// description its pages carry, and fluvioglacial, told that a day is no longer selected, which redraws.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import active.PrimaryPan;

public class MaterialCalendarView extends FrameLayout {
    public CharSequence calendarContentDescription = "Calendar";

    public MaterialCalendarView(Context context) {
        super(context);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCalendarContentDescription() {
        return calendarContentDescription;
    }

    public void fluvioglacial(PrimaryPan day) {
        invalidate();
    }
}
