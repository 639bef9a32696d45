/*
 * Gives the date picker builder setter names that return TimeDialogBuilder, so chains keep these
 * names. Unlike DatePickerBuilder, it has no show, so the caller shows the built dialog.
 */
package row;

import android.content.Context;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/** The date picker builder ({@link JetSelf}) under the funding detail screen's names. */
public class TimeDialogBuilder extends JetSelf {

    public TimeDialogBuilder(Context context, DateConsumer selectListener) {
        super(context, selectListener);
    }

    public TimeDialogBuilder setDate(Calendar date) { hulda(date); return this; }
    public TimeDialogBuilder setLayoutRes(int layoutRes, ViewConsumer listener) { helix(layoutRes, listener); return this; }
    public TimeDialogBuilder setCancelable(boolean cancelable) { munich(cancelable); return this; }
    /**
     * setType, setLabel and setCenterLabel forward to JetSelf methods that keep nothing.
     */
    public TimeDialogBuilder setType(boolean[] fields) { shammy(fields); return this; }
    public TimeDialogBuilder setLabel(String y, String mo, String d, String h, String mi, String s) { imprudent(y, mo, d, h, mi, s); return this; }
    public TimeDialogBuilder setRangeDate(Calendar start, Calendar end) { lanital(start, end); return this; }
    public TimeDialogBuilder setCenterLabel(boolean centerLabel) { hula(centerLabel); return this; }
    /**
     * Sets the change listener. The select listener is fixed by the constructor.
     */
    public TimeDialogBuilder setOnTimeSelectChangeListener(DateConsumer listener) { grenadier(listener); return this; }
    /**
     * Builds a new dialog on each call.
     */
    public miracle.PrimaryPan build() { return ventrodorsal(); }
}
