// Stand-in for the picker-view library's date picker builder (not served by Maven Central): collects the
// options the app sets and builds a picker.DatePickerView with them.
package pickerbuilder;

import android.content.Context;

import java.util.Calendar;

/**
 * Holds the picker options in public fields, and each setter returns the builder for chaining. The
 * first three type flags choose the year, month and day wheels that build's DatePickerView
 * creates.
 */
public class DatePickerBuilder {
    public Context context;
    public Calendar date = Calendar.getInstance();
    public int layoutRes;
    public pickerlistener.PickerLayoutListener layoutListener;
    public pickerlistener.DateChangeListener changeListener;
    public boolean dialog = true;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};

    public DatePickerBuilder(Context context, Object selectListener) {
        this.context = context;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setLayoutRes(int layoutRes, pickerlistener.PickerLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    public DatePickerBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DatePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public DatePickerBuilder setDateChangeListener(pickerlistener.DateChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public picker.DatePickerView build() {
        return new picker.DatePickerView(this);
    }
}
