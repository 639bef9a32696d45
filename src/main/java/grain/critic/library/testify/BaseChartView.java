package grain.critic.library.testify;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A line chart view with axis labels and markers over the touched value: its data, view port, animation,
 * x axis and value axes with their renderers and transformers, the line renderer (dataRenderer) and the
 * highlighted values. init() builds the parts, notifyDataChanged() takes in the data, drawMarkers(Canvas)
 * draws over the highlights; a tap highlights the value under it.
 */
public class BaseChartView extends grain.help.signal.charity.BarLineChartView<hypothesis.ChartDataGroup>
        implements previous.LineDataSource {

    public hypothesis.ChartDataGroup data;
    public crucial.LineRenderer dataRenderer;
    public speak.ChartXAxisRenderer xAxisRenderer;
    public many.ChartYAxisRenderer leftAxisRenderer;
    public many.ChartYAxisRenderer rightAxisRenderer;
    public record.HighlightInfo[] highlights;
    public boolean drawMarkerViews = true;
    public boolean touchEnabled = true;
    public boolean drawLastValueLine = true;

    public BaseChartView(Context context) {
        super(context);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        dataRenderer = new crucial.LineRenderer(this, animator, viewPortHandler);
        xAxisRenderer = new speak.ChartXAxisRenderer(viewPortHandler, xAxis, leftAxisTransformer, this);
        leftAxisRenderer = new many.ChartYAxisRenderer(viewPortHandler, leftAxis, leftAxisTransformer);
        rightAxisRenderer = new many.ChartYAxisRenderer(viewPortHandler, rightAxis, rightAxisTransformer);
    }

    @Override
    public hypothesis.ChartDataGroup getLineData() {
        return data;
    }

    @Override
    public void setData(hypothesis.ChartDataGroup data) {
        this.data = data;
        highlights = null;
        super.setData(data);
    }

    /** Takes in the data as it is now. */
    public void notifyDataChanged() {
        if (data == null)
            return;
        calcMinMax();
        prepareMatrices();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public conclusion.ChartYAxis getAxisLeft() {
        return leftAxis;
    }

    public conclusion.ChartYAxis getAxisRight() {
        return rightAxis;
    }

    public safety.ChartXAxis getXAxis() {
        return xAxis;
    }

    /** Whether the line at the last value is drawn. */
    public boolean shouldDrawLastValueLine() {
        return drawLastValueLine && data != null && data.getDataSetCount() > 0
                && data.getDataSetByIndex(0).getEntryCount() > 0;
    }

    public boolean valuesToHighlight() {
        return highlights != null && highlights.length > 0 && highlights[0] != null;
    }

    /** The pixel position of the entry of the highlight. */
    public float[] getMarkerPosition(nuclear.ChartEntry e, record.HighlightInfo highlight) {
        float[] pts = new float[]{e.getXIndex(), e.getValue() * animator.getPhaseY()};
        moment.ValueDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        getTransformer(set == null ? conclusion.ValueAxis.AxisSide.LEFT : set.getValueStyle()).valuesToPixels(pts);
        return pts;
    }

    /** Draws over the highlighted values (subclasses). */
    public void drawMarkers(Canvas canvas) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (data == null)
            return;
        leftAxisRenderer.render(canvas);
        rightAxisRenderer.render(canvas);
        xAxisRenderer.render(canvas);
        dataRenderer.drawData(canvas);
        drawMarkers(canvas);
    }

    /** A tap highlights the first data set's value at the tapped x index. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] pts = new float[]{event.getX(), event.getY()};
            leftAxisTransformer.pixelsToValues(pts);
            int xIndex = Math.round(pts[0]);
            moment.ValueDataSet set = data.getDataSetByIndex(0);
            highlights = xIndex >= 0 && xIndex < set.getEntryCount()
                    ? new record.HighlightInfo[]{new record.HighlightInfo(xIndex, set.getEntryAt(xIndex).getValue(), 0, 0)}
                    : null;
            invalidate();
        }
        return true;
    }
}
