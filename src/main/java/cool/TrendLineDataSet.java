package cool;

import java.util.List;

/**
 * One line of a trend chart: its colour and side, whether its points get circles (and their size), whether the area
 * under it is filled (colour and alpha), and its highlight.
 */
public class TrendLineDataSet extends moment.ChartDataSet {

    public boolean drawCircles = true;
    public float circleSize = 3f;
    public boolean drawFilled = false;
    public int fillColor = android.graphics.Color.rgb(140, 234, 255);
    public int fillAlpha = 85;
    /** Where the fill under the line ends (a value on the line's axis). */
    public quickly.Measurer fillFormatter = new spot.FillPositionCalculator();
    public boolean highlightEnabled = true;
    public int highlightColor = android.graphics.Color.rgb(255, 187, 115);

    public TrendLineDataSet(List<nuclear.ChartEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setAxisDependency(conclusion.ChartYAxis.AxisDependency dependency) {
        side = dependency == conclusion.ChartYAxis.AxisDependency.RIGHT
                ? conclusion.ValueAxis.AxisSide.RIGHT : conclusion.ValueAxis.AxisSide.LEFT;
    }
}
