package encourage.son.courage.passenger;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling notice bar ({@link AppreciateGeneration}) under the name the event banner uses. */
public class NoticeSwitcher extends AppreciateGeneration {

    public NoticeSwitcher(Context context) {
        super(context);
    }

    public NoticeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSwitching() {
        scheduleNext();
    }

    public void stopSwitching() {
        cancelScheduled();
    }
}
