package elementary.car.judgment.discussion;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The time-share chart view under the name the layouts and the time chart screens give it: {@link ChartView}.
 */
public class TimeLineChart extends ChartView {

    public TimeLineChart(Context context) {
        super(context);
    }

    public TimeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
