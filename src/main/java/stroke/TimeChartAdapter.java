package stroke;

import android.app.Activity;

import elementary.car.judgment.discussion.ChartView;

/** The time-share chart's drawing ({@link DefaultChartRenderer}) under the name the chart time page gives it. */
public class TimeChartAdapter extends DefaultChartRenderer implements occupation.ChartAdapter {

    public TimeChartAdapter(ChartView chart, Activity activity) {
        super(chart, activity);
    }
}
