/*
 * Builds the whole date picker dialog in its constructor. It is a vertical layout with an optional
 * caller layout above a platform DatePicker, limited to the given start and end and opened on the
 * given date. Every date change is passed to both listeners as a Date whose hour, minute and
 * second are zero.
 */
package miracle;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/**
 * The date picker dialog the record screens open: their own layout (buttons and the start/end fields, handed
 * to them once inflated) over the platform's date picker, kept within the given range; each change of the
 * date is told to the listeners.
 */
public class TimePickerPanel extends Dialog {

    public DatePicker datePicker;
    public View customView;

    public TimePickerPanel(Context context, int layoutRes, ViewConsumer layoutListener, Calendar date,
                           Calendar start, Calendar end, boolean cancelable,
                           final DateConsumer selectListener, final DateConsumer changeListener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A layoutRes of 0 means no custom layout, and customView stays null.
        if (layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
            // The listener gets the inflated view at once, before the picker exists, so it can
            // find its own buttons and fields.
            if (layoutListener != null) {
                layoutListener.accept(customView);
            }
        }
        datePicker = new DatePicker(context);
        // A null bound leaves that end of the range open.
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        // With no date given, the picker opens on the current day.
        Calendar shown = date != null ? date : Calendar.getInstance();
        datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        // Calendar.set takes a zero-based month like the picker's, so the month
                        // needs no shift; hour, minute and second are set to zero.
                        picked.set(year, month, day, 0, 0, 0);
                        // The change listener is called before the select listener; each receives
                        // a Date with the same time.
                        if (changeListener != null) {
                            changeListener.accept(picked.getTime());
                        }
                        if (selectListener != null) {
                            selectListener.accept(picked.getTime());
                        }
                    }
                });
        root.addView(datePicker);
        setContentView(root);
        // cancelable decides whether the back key dismisses the dialog.
        setCancelable(cancelable);
    }
}
