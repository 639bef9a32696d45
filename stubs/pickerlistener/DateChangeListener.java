// Stand-in for the picker-view library's date-change listener (not served by Maven Central): told the date
// each time a wheel of the picker settles on a new value.
package pickerlistener;

import java.util.Date;

public interface DateChangeListener {
    void onDateChanged(Date date);
}
