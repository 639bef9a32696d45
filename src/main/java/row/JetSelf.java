package row;

import android.content.Context;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/**
 * Builds the date picker dialog (miracle.PrimaryPan): shown date, the screen's own layout, date range,
 * whether it can be cancelled, and who is told of a changed date. The platform picker shows year, month and
 * day with its own labels, so the field switches and label texts are taken and not needed.
 */
public class JetSelf {

    public Context context;
    public DateConsumer selectListener;
    public Calendar date;
    public Calendar start;
    public Calendar end;
    public int layoutRes;
    public ViewConsumer layoutListener;
    public boolean cancelable = true;
    public DateConsumer changeListener;

    public JetSelf(Context context, DateConsumer selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public JetSelf hulda(Calendar date) {
        this.date = date;
        return this;
    }

    public JetSelf helix(int layoutRes, ViewConsumer listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    public JetSelf munich(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public JetSelf shammy(boolean[] fields) {
        return this;
    }

    public JetSelf imprudent(String year, String month, String day, String hour, String minute, String second) {
        return this;
    }

    public JetSelf lanital(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public JetSelf hula(boolean centerLabel) {
        return this;
    }

    public JetSelf grenadier(DateConsumer listener) {
        this.changeListener = listener;
        return this;
    }

    public miracle.PrimaryPan ventrodorsal() {
        return new miracle.PrimaryPan(context, layoutRes, layoutListener, date, start, end, cancelable,
                selectListener, changeListener);
    }
}
