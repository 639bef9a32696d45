/*
 * Holds a chart's data and works out the range of one x axis and two value axes from it. It then
 * builds a transformer for each side that maps values into the view port. Each constructor calls
 * init to build the parts. setData stores the data, then runs calcMinMax, prepareMatrices and
 * invalidate in that order, because the matrices are built from the ranges calcMinMax writes into
 * the axes. onSizeChanged resizes the view port and rebuilds the matrices. onDraw hands drawing to
 * renderer, which init leaves null.
 */
package grain.help.signal.charity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chart view over an x axis and two value axes: its data (chartData), view port, animation, axes, the
 * transformers of each side and the renderer that draws the data. init() builds the parts, calcMinMax() takes
 * the axes' ranges from the data.
 */
public abstract class BarLineChartView<T extends hypothesis.ChartDataGroup> extends View {

    public T chartData;
    public crucial.LineRenderer renderer;
    public grain.help.directly.loud.ChartAnimation animator;
    public committee.ChartViewPort viewPortHandler;
    public safety.ChartXAxis xAxis;
    public conclusion.ChartYAxis leftAxis;
    public conclusion.ChartYAxis rightAxis;
    public theme.ValueMapper leftAxisTransformer;
    public theme.ValueMapper rightAxisTransformer;

    public BarLineChartView(Context context) {
        super(context);
        init();
    }

    public BarLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        animator = new grain.help.directly.loud.ChartAnimation();
        viewPortHandler = new committee.ChartViewPort();
        xAxis = new safety.ChartXAxis();
        leftAxis = new conclusion.ChartYAxis(conclusion.ChartYAxis.AxisDependency.LEFT);
        rightAxis = new conclusion.ChartYAxis(conclusion.ChartYAxis.AxisDependency.RIGHT);
        leftAxisTransformer = new theme.ValueMapper(viewPortHandler);
        rightAxisTransformer = new theme.ValueMapper(viewPortHandler);
    }

    /**
     * Needs non-null data, because calcMinMax reads chartData straight away. onSizeChanged and
     * onDraw skip their work only while chartData is still null.
     */
    public void setData(T data) {
        chartData = data;
        calcMinMax();
        prepareMatrices();
        invalidate();
    }

    public T getData() {
        return chartData;
    }

    public theme.ValueMapper getTransformer(conclusion.ValueAxis.AxisSide side) {
        return side == conclusion.ValueAxis.AxisSide.RIGHT ? rightAxisTransformer : leftAxisTransformer;
    }

    public float getXChartMax() {
        return xAxis.axisRange;
    }

    /** The top of the chart: the higher of the two value axes' maximums. */
    public float getYChartMax() {
        return Math.max(leftAxis.axisMaximum, rightAxis.axisMaximum);
    }

    /** The bottom of the chart: the lower of the two value axes' minimums. */
    public float getYChartMin() {
        return Math.min(leftAxis.axisMinimum, rightAxis.axisMinimum);
    }

    /** The x range from the labels, each axis' range from the values of its side (unless set). */
    public void calcMinMax() {
        // The x axis spans label indexes, so n labels give a range of n - 1. With no labels the
        // max keeps the range at 0 rather than -1.
        xAxis.axisRange = Math.max(0, chartData.getXValueCount() - 1);
        fitAxis(leftAxis, conclusion.ValueAxis.AxisSide.LEFT);
        fitAxis(rightAxis, conclusion.ValueAxis.AxisSide.RIGHT);
    }

    public void fitAxis(conclusion.ChartYAxis axis, conclusion.ValueAxis.AxisSide side) {
        // Starting inverted lets the first value set both ends. If no set on this side has
        // entries, min stays above max.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (moment.ValueDataSet set : chartData.dataSets) {
            if (set.getValueStyle() != side)
                continue;
            for (nuclear.ChartEntry e : set.entries) {
                min = Math.min(min, e.getValue());
                max = Math.max(max, e.getValue());
            }
        }
        // This side has no values, so a 0..1 range is used instead of an empty one.
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        // A custom minimum is left alone. With startAtZero a positive minimum is pulled down to 0:
        // values 3..8 give 0, while values -2..8 give -2.
        if (!axis.customAxisMin)
            axis.axisMinimum = axis.startAtZero ? Math.min(0f, min) : min;
        // A maximum computed here always ends above the minimum. All values 5 give 5 and 6, and a
        // custom minimum of 10 with values up to 8 gives a maximum of 11.
        if (!axis.customAxisMax)
            axis.axisMaximum = max > axis.axisMinimum ? max : axis.axisMinimum + 1f;
    }

    public void prepareMatrices() {
        // At least 1, so a chart with a single label still gets a non-zero x span.
        float range = Math.max(1f, xAxis.axisRange);
        leftAxisTransformer.updateNormalizeMatrix(0f, range, leftAxis.axisMaximum - leftAxis.axisMinimum, leftAxis.axisMinimum);
        rightAxisTransformer.updateNormalizeMatrix(0f, range, rightAxis.axisMaximum - rightAxis.axisMinimum, rightAxis.axisMinimum);
        leftAxisTransformer.prepareOffsets(false);
        rightAxisTransformer.prepareOffsets(false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 15 dp margin on every side of the view, converted to pixels.
        float offset = mine.ChartUtils.dpToPx(15f);
        viewPortHandler.chartWidth = w;
        viewPortHandler.chartHeight = h;
        viewPortHandler.restrainViewPort(offset, offset, offset, offset);
        // The matrices depend on the view port size, so they are rebuilt here once data exists.
        // Before that, setData builds them.
        if (chartData != null)
            prepareMatrices();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData != null && renderer != null)
            renderer.drawData(canvas);
    }
}
