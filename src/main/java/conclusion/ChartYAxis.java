/*
 * Holds a value axis's side, label settings and range limits; the setters store values and flags
 * for a renderer to read. Setting a minimum or a maximum also marks it as custom, and the label
 * count is kept between 2 and 25.
 */
package conclusion;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/** A value (y) axis on one side of the chart: its range, label count and format, and how it is drawn. */
public class ChartYAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum LabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public AxisDependency dependency;
    public LabelPosition labelPosition = LabelPosition.OUTSIDE_CHART;
    public reputation.AxisValueFormatter valueFormatter;
    public int textColor = Color.BLACK;
    public int gridColor = Color.GRAY;
    public int axisLineColor = Color.GRAY;
    public boolean drawGridLines = true;
    public boolean drawZeroLine = false;
    public DashPathEffect gridDashPathEffect = null;
    public boolean startAtZero = true;
    /** How many labels, and whether exactly that many are spread over the range. */
    public int labelCount = 6;
    /**
     * forceLabels changes only together with the count, through setLabelCount.
     */
    public boolean forceLabels = false;
    public boolean customAxisMin = false;
    public boolean customAxisMax = false;
    public float axisMinimum = 0f;
    public float axisMaximum = 0f;

    /**
     * With no side given, the axis stands on the left.
     */
    public ChartYAxis() {
        this(AxisDependency.LEFT);
    }

    public ChartYAxis(AxisDependency position) {
        this.dependency = position;
    }

    public void setValueFormatter(reputation.AxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // Dash length then gap length, shifted by phase; e.g. 10, 5, 0 draws dashes of 10 units
        // with gaps of 5.
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setLabelPosition(LabelPosition position) {
        labelPosition = position;
    }

    /** Label count between 2 and 25; with force, exactly that many labels span the range. */
    public void setLabelCount(int count, boolean force) {
        // Clamped, e.g. 1 becomes 2 and 30 becomes 25; force only sets the flag.
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setAxisMinValue(float min) {
        // The flag marks the minimum as chosen, since 0 is also the default value.
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /**
     * Returns the field whether or not a custom minimum was set, so it stays 0 until
     * setAxisMinValue runs.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
