// Stand-in for a page of the calendar library's month pager (the library the app carries in active.* and
// resistance.*; the served material-calendarview runs on the old support library, not on Maven Central): it keeps
// the settings the pager adapter (active.CalendarPagerAdapter) hands each page and redraws with them.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import active.CycleRegion;
import active.PrimaryPan;
import resistance.DateFormatter;
import resistance.DayLabels;

public abstract class JetSelf extends ViewGroup {
    public final PrimaryPan firstViewDay;
    public int selectionColor;
    public int dateTextAppearance;
    public int weekDayTextAppearance;
    public int showOtherDates;
    public boolean selectionEnabled = true;
    public DayLabels weekDayFormatter = DayLabels.DEFAULT;
    public DateFormatter dayFormatter = DateFormatter.DEFAULT;
    public PrimaryPan minDate;
    public PrimaryPan maxDate;
    public List<PrimaryPan> selectedDates = new ArrayList<>();
    public List<CycleRegion> decorators = new ArrayList<>();

    public JetSelf(Context context, PrimaryPan firstViewDay) {
        super(context);
        this.firstViewDay = firstViewDay;
    }

    public PrimaryPan getFirstViewDay() {
        return firstViewDay;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        invalidate();
    }

    public void setDateTextAppearance(int taId) {
        dateTextAppearance = taId;
        invalidate();
    }

    public void setWeekDayTextAppearance(int taId) {
        weekDayTextAppearance = taId;
        invalidate();
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        invalidate();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setWeekDayFormatter(DayLabels formatter) {
        weekDayFormatter = formatter == null ? DayLabels.DEFAULT : formatter;
        invalidate();
    }

    public void setDayFormatter(DateFormatter formatter) {
        dayFormatter = formatter == null ? DateFormatter.DEFAULT : formatter;
        invalidate();
    }

    public void setMinimumDate(PrimaryPan minDate) {
        this.minDate = minDate;
        invalidate();
    }

    public void setMaximumDate(PrimaryPan maxDate) {
        this.maxDate = maxDate;
        invalidate();
    }

    public void setSelectedDates(List<PrimaryPan> dates) {
        selectedDates = new ArrayList<>(dates);
        invalidate();
    }

    public void setDayViewDecorators(List<CycleRegion> results) {
        decorators = results == null ? new ArrayList<CycleRegion>() : new ArrayList<>(results);
        invalidate();
    }
}
