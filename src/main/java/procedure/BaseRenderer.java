package procedure;

import android.graphics.Paint;

/** The base of a chart's renderers: the chart's content bounds (its computator), the chart view and a paint to draw with. */
public abstract class BaseRenderer {

    public recent.ChartComputator chartComputator;

    public recent.ChartComputator contentBounds;

    public committee.ChartView chartView;

    public Paint paint;

    public BaseRenderer(recent.ChartComputator chartComputator, committee.ChartView chartView) {
        this.chartComputator = chartComputator;
        this.contentBounds = chartComputator;
        this.chartView = chartView;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }
}
