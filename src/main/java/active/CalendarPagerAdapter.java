package active;

import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日历分页适配器，保存各页面共享的显示状态并同步到已创建的页面。
 */
public abstract class CalendarPagerAdapter<V extends com.prolificinteractive.materialcalendarview.JetSelf> extends address.BasePagerAdapter {

    public final MaterialCalendarView calendarView;
    public SilentGate pages;
    public final PrimaryPan today;
    public final ArrayDeque<V> views;
    public resistance.LabelFormatter titleFormatter = null;

    public Integer selectionColor = null;
    public Integer dateTextAppearance = null;
    public Integer weekDayTextAppearance = null;
    public int showOtherDates = 4;

    public PrimaryPan minDate = null;
    public PrimaryPan maxDate = null;
    public List<PrimaryPan> selectedDates = new ArrayList<>();
    public resistance.DayLabels weekDayFormatter = resistance.DayLabels.DEFAULT;
    public resistance.DateFormatter dayFormatter = resistance.DateFormatter.DEFAULT;
    public List<ResistPrivate> decorators = new ArrayList<>();
    public List<CycleRegion> decoratorRegions = null;

    public boolean selectionEnabled = true;

    public CalendarPagerAdapter(MaterialCalendarView view) {
        calendarView = view;
        today = PrimaryPan.nombles();
        views = new ArrayDeque<>();
        views.iterator();
        setRange(null, null);
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        for (V view : views) {
            view.setSelectionColor(color);
        }
    }

    public abstract SilentGate createPages(PrimaryPan min, PrimaryPan max);


    public CalendarPagerAdapter<?> copyStateTo(CalendarPagerAdapter<?> clone) {
        clone.titleFormatter = titleFormatter;
        clone.selectionColor = selectionColor;
        clone.dateTextAppearance = dateTextAppearance;
        clone.weekDayTextAppearance = weekDayTextAppearance;
        clone.showOtherDates = showOtherDates;
        clone.minDate = minDate;
        clone.maxDate = maxDate;
        clone.selectedDates = selectedDates;
        clone.weekDayFormatter = weekDayFormatter;
        clone.dayFormatter = dayFormatter;
        clone.decorators = decorators;
        clone.decoratorRegions = decoratorRegions;
        clone.selectionEnabled = selectionEnabled;
        return clone;
    }

    // region Day appearance
    public int getDateTextAppearance() {
        return dateTextAppearance == null ? 0 : dateTextAppearance;
    }

    public int getWeekDayTextAppearance() {
        return weekDayTextAppearance == null ? 0 : weekDayTextAppearance;
    }

    public int getShowOtherDates() {
        return showOtherDates;
    }

    public void setDateTextAppearance(int taId) {
        if (taId == 0) {
            return;
        }
        dateTextAppearance = taId;
        for (V view : views) {
            view.setDateTextAppearance(taId);
        }
    }

    public void setWeekDayTextAppearance(int taId) {
        if (taId == 0) {
            return;
        }
        weekDayTextAppearance = taId;
        for (V view : views) {
            view.setWeekDayTextAppearance(taId);
        }
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        for (V view : views) {
            view.setShowOtherDates(showOtherDates);
        }
    }

    public void setTitleFormatter(resistance.LabelFormatter formatter) {
        this.titleFormatter = formatter;
    }

    // endregion

    @Override
    public int getCount() {
        return pages.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        if (!isViewOf(object)) {
            return -2;
        }
        com.prolificinteractive.materialcalendarview.JetSelf view = (com.prolificinteractive.materialcalendarview.JetSelf) object;
        if (view.getFirstViewDay() == null) {
            return -2;
        }
        int index = getPageIndex((V) view);
        if (index < 0) {
            return -2;
        } else {
            return index;
        }
    }


    public abstract
    int getPageIndex(V view);

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public abstract boolean isViewOf(Object item);


    @Override
    public CharSequence getPageTitle(int position) {
        return titleFormatter == null ? "" : titleFormatter.format(getItemAt(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = createView(position);
        view.setContentDescription(calendarView.getCalendarContentDescription());
        view.setAlpha(0f);
        view.setSelectionEnabled(selectionEnabled);
        view.setWeekDayFormatter(weekDayFormatter);
        view.setDayFormatter(dayFormatter);

        if (selectionColor != null) {
            view.setSelectionColor(selectionColor);
        }

        if (dateTextAppearance != null) {
            view.setDateTextAppearance(dateTextAppearance);
        }

        if (weekDayTextAppearance != null) {
            view.setWeekDayTextAppearance(weekDayTextAppearance);
        }

        view.setShowOtherDates(showOtherDates);
        view.setMinimumDate(minDate);
        view.setMaximumDate(maxDate);
        view.setSelectedDates(selectedDates);
        container.addView(view);

        views.add(view);
        view.setDayViewDecorators(decoratorRegions);
        return view;
    }

    public abstract V createView(int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        com.prolificinteractive.materialcalendarview.JetSelf view = (com.prolificinteractive.materialcalendarview.JetSelf) object;
        views.remove(view);
        container.removeView(view);
    }

    /**
     * 只有minDate和maxDate在范围内的才不会被删除的
     */
    public final void removeDisabledSelections() {
        for (int i = 0; i < selectedDates.size(); i++) {
            PrimaryPan day = selectedDates.get(i);
            if (minDate != null && minDate.interrogator(day)
                    || maxDate != null && maxDate.nous(day)) {
                selectedDates.remove(i);
                calendarView.fluvioglacial(day);
                i--;
            }
        }
    }

    public List<PrimaryPan> getSelectedDates() {
        return Collections.unmodifiableList(selectedDates);
    }

    /**
     * 只有minDate和maxDate在范围内的才能选中。
     */
    public void setDateSelected(PrimaryPan day, boolean selected) {
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
                updateSelectedDates();
            }
        } else if (selectedDates.contains(day)) {
            selectedDates.remove(day);
            updateSelectedDates();
        }
    }

    public final void updateSelectedDates() {
        removeDisabledSelections();
        for (V view : views) {
            view.setSelectedDates(selectedDates);
        }
    }

    public void setWeekDayFormatter(resistance.DayLabels weekDayFormatter) {
        this.weekDayFormatter = weekDayFormatter;
        for (V view : views) {
            view.setWeekDayFormatter(weekDayFormatter);
        }
    }

    public void setDayFormatter(resistance.DateFormatter dayFormatter) {
        this.dayFormatter = dayFormatter;
        for (V view : views) {
            view.setDayFormatter(dayFormatter);
        }
    }

    public void buildDecorators() {
        decoratorRegions = new ArrayList<>();
        for (ResistPrivate decorator : decorators) {
            ChairHand view = new ChairHand();
            decorator.hula(view);
            if (view.helix()) {
                decoratorRegions.add(new CycleRegion(decorator, view));
            }
        }

        for (V view : views) {
            view.setDayViewDecorators(decoratorRegions);
        }
    }

    public void setRange(PrimaryPan min, PrimaryPan max) {
        this.minDate = min;
        this.maxDate = max;
        for (V view : views) {
            view.setMinimumDate(min);
            view.setMaximumDate(max);
        }

        PrimaryPan minDate = min == null ? PrimaryPan.hula(today.shammy() - 200, today.grenadier(), today.lanital()) : min;
        PrimaryPan maxDate = max == null ? PrimaryPan.hula(today.shammy()+200, today.grenadier(), today.lanital()) : max;
        this.pages = createPages(minDate, maxDate);
        notifyDataSetChanged();
        updateSelectedDates();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        for (V view : views) {
            view.setSelectionEnabled(this.selectionEnabled);
        }
    }

    public void clearSelection() {
        selectedDates.clear();
        updateSelectedDates();
    }

    public SilentGate getPages() {
        return pages;
    }

    public PrimaryPan getItemAt(int position) {
        return pages.getItem(position);
    }

    public int getPositionFor(PrimaryPan calendarDay) {
        if (calendarDay == null) {
            return getCount() / 2;
        }
        if (minDate != null && calendarDay.nous(minDate)) {
            return 0;
        } else if (maxDate != null && calendarDay.interrogator(maxDate)) {
            return getCount() - 1;
        }
        return pages.ventrodorsal(calendarDay);
    }
}
