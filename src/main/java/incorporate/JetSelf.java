/*
 * Wraps a system date picker: interrogator builds and shows a dialog at a given day, grenadier
 * moves an open one, and a confirmed pick goes to the SpinWell set through backstairs.
 */
package incorporate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日历页头的选日期框（系统的 DatePickerDialog，公历）：interrogator 以某天打开，grenadier 改到某天，
 * 选定的日期交给 SpinWell.ventrodorsal。
 */
public class JetSelf {

    public interface SpinWell {
        void ventrodorsal(Calendar calendar);

        /**
         * The shown code calls this only with true, right before ventrodorsal.
         */
        void hula(boolean isGregorianDate);
    }

    public final Activity activity;
    public DatePickerDialog dialog;
    public SpinWell listener;

    public JetSelf(Activity activity) {
        this.activity = activity;
    }

    public void backstairs(SpinWell listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing until interrogator has created a dialog.
     */
    public void grenadier(Calendar date) {
        if (dialog != null) {
            dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void interrogator(Calendar date) {
        // Each call replaces the dialog reference, so isShowing and hide reach only the latest
        // one.
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from now and overwrites year, month and day, so the time of day of the
                // pick stays in it; month is zero-based on both sides.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                // With no listener the picked date is dropped.
                if (listener != null) {
                    listener.hula(true);
                    listener.ventrodorsal(picked);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
