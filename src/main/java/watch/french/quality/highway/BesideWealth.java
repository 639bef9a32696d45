package watch.french.quality.highway;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CountDownView under the name the chart analysis page gives it.
 */
public class BesideWealth extends CountDownView {

    public BesideWealth(Context context) {
        super(context);
    }

    public BesideWealth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
