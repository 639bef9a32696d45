/*
 * Gives the date picker builder setter names that return DatePickerBuilder, so chained calls keep
 * these names. Each setter forwards to a JetSelf method, and build or show ends the chain.
 */
package row;

import android.content.Context;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/** The date picker builder ({@link JetSelf}) under the deposit list's names. */
public class DatePickerBuilder extends JetSelf {

    public DatePickerBuilder(Context context, DateConsumer selectListener) {
        super(context, selectListener);
    }

    public DatePickerBuilder setDate(Calendar date) { hulda(date); return this; }
    public DatePickerBuilder setLayout(int layoutRes, ViewConsumer listener) { helix(layoutRes, listener); return this; }
    /**
     * Despite the name, the value is stored as whether the dialog can be cancelled.
     */
    public DatePickerBuilder setCyclic(boolean cancelable) { munich(cancelable); return this; }
    /**
     * setType, setLabels and setTitleVisible forward to JetSelf methods that store nothing.
     */
    public DatePickerBuilder setType(boolean[] fields) { shammy(fields); return this; }
    public DatePickerBuilder setLabels(String y, String mo, String d, String h, String mi, String s) { imprudent(y, mo, d, h, mi, s); return this; }
    public DatePickerBuilder setRange(Calendar start, Calendar end) { lanital(start, end); return this; }
    public DatePickerBuilder setTitleVisible(boolean centerLabel) { hula(centerLabel); return this; }
    /**
     * Sets the change listener. The select listener comes only from the constructor.
     */
    public DatePickerBuilder setOnSelectListener(DateConsumer listener) { grenadier(listener); return this; }
    public miracle.PrimaryPan build() { return ventrodorsal(); }

    /** Builds the dialog and shows it. */
    public miracle.PrimaryPan show() {
        // Every call builds a new dialog, so calling show twice gives two dialogs.
        miracle.PrimaryPan dialog = ventrodorsal();
        dialog.show();
        return dialog;
    }
}
