package consciousness.seed;

import android.content.Context;
import android.util.AttributeSet;

/** The countdown view ({@link CountDownTimerView}) as the trade tab's coupon bar names it: start(ms) counts down. */
public class CountdownView extends CountDownTimerView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long time) {
        startCountdown(time);
    }
}
