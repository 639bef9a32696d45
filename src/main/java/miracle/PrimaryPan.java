package miracle;

import android.content.Context;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/** The date picker dialog ({@link TimePickerPanel}) under the record screens' names: armomancy shows, helix closes. */
public class PrimaryPan extends TimeDialog {

    public PrimaryPan(Context context, int layoutRes, ViewConsumer layoutListener, Calendar date, Calendar start,
                      Calendar end, boolean cancelable, DateConsumer selectListener, DateConsumer changeListener) {
        super(context, layoutRes, layoutListener, date, start, end, cancelable, selectListener, changeListener);
    }

    public void armomancy() {
        show();
    }

    public void helix() {
        dismiss();
    }
}
