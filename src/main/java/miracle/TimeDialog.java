package miracle;

import android.content.Context;

import java.util.Calendar;

import roll.DateConsumer;
import roll.ViewConsumer;

/** The date picker dialog ({@link TimePickerPanel}) under the name the funding detail screen uses. */
public class TimeDialog extends TimePickerPanel {

    public TimeDialog(Context context, int layoutRes, ViewConsumer layoutListener, Calendar date, Calendar start,
                      Calendar end, boolean cancelable, DateConsumer selectListener, DateConsumer changeListener) {
        super(context, layoutRes, layoutListener, date, start, end, cancelable, selectListener, changeListener);
    }
}
