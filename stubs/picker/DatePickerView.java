// Stand-in for the picker-view library's date picker (not served by Maven Central): the app's own layout with
// a wheel (NumberPicker) for each field the builder's type turns on (year, month, day), shown over the
// screen; turning a wheel reports the new date to the change listener.
package picker;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Builds a dialog from the builder's settings: an optional custom layout handed to the layout
 * listener, then one NumberPicker for each of the first three type flags that is on. setDate
 * limits years to 1900–2100 and shows Calendar's zero-based month one-based (month 11 shows as
 * 12). dateChanged copies the builder's date, sets day one, applies each wheel's value, stores the
 * result on the builder and reports it.
 */
public class DatePickerView {
    public pickerbuilder.DatePickerBuilder builder;
    public Dialog dialog;
    public NumberPicker[] wheels = new NumberPicker[3];
    public static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    public DatePickerView(pickerbuilder.DatePickerBuilder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.layoutListener != null) {
                builder.layoutListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    dateChanged();
                }
            });
            row.addView(wheels[i]);
        }
        root.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
        setDate(builder.date);
    }

    /** Puts the wheels on the given date. */
    public void setDate(Calendar date) {
        builder.date = (Calendar) date.clone();
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(FIELDS[i] == Calendar.YEAR ? 1900 : 1);
            wheels[i].setMaxValue(FIELDS[i] == Calendar.YEAR ? 2100 : builder.date.getActualMaximum(FIELDS[i]) + offset);
            wheels[i].setValue(builder.date.get(FIELDS[i]) + offset);
        }
    }

    public void dateChanged() {
        Calendar date = (Calendar) builder.date.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                date.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        builder.date = date;
        if (builder.changeListener != null) {
            builder.changeListener.onDateChanged(date.getTime());
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
