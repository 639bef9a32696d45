package consciousness.seed;

import android.content.Context;
import android.util.AttributeSet;

/** The countdown view ({@link CountDownTimerView}) under the name the account status bar uses. */
public class OrangeArmed extends CountDownTimerView {

    public OrangeArmed(Context context) {
        super(context);
    }

    public OrangeArmed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(department.PrimaryPan listener) {
        setClickListener((department.ClickListener) listener::ventrodorsal);
    }

    /** Counts down the given milliseconds (none: hidden). */
    public void hulda(long millis) {
        startCountdown(millis);
    }
}
