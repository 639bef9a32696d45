package substantial;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** The category (x) axis: one label per x index, where and how its labels, grid and line are drawn. */
public class HorizontalAxis {

    public enum Position {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE, LEFT, RIGHT, LEFT_INSIDE, RIGHT_INSIDE
    }

    /** Turns the label of one x index into the text shown. */
    public interface ValueFormatter {
        /**
         * Receives the raw label, its index in values and the chart viewport; what it returns is
         * the text shown for that index.
         */
        String format(String label, int index, committee.ChartViewPort viewPort);
    }

    public List<String> values = new ArrayList<String>();
    public List<soil.GuideLine> limitLines = new ArrayList<soil.GuideLine>();
    public Position position = Position.TOP;
    public ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String format(String label, int index, committee.ChartViewPort viewPort) {
            return label;
        }
    };
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean avoidFirstLastClipping = false;
    public boolean centerLabels = false;
    public int textColor = Color.BLACK;
    /**
     * Computed once through mine.ChartUtils.dpToPx when the axis is built; assigning textSize or
     * yOffset later skips that call, so a new value is taken as given.
     */
    public float textSize = mine.ChartUtils.dpToPx(10f);
    public Typeface typeface = null;
    public float yOffset = mine.ChartUtils.dpToPx(5f);
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    /**
     * Stays null until enableGridDashedLine creates one; no member of this class sets it back to
     * null.
     */
    public DashPathEffect gridDashPathEffect = null;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public float labelRotationAngle = 0f;
    public int labelPaddingChars = 4;
    /** Every labelInterval-th x index gets a label and a grid line. */
    public int labelInterval = 1;
    /**
     * The label sizes, plain and rotated, start at 1, and no method in this class changes them.
     */
    public int labelWidth = 1;
    public int labelHeight = 1;
    public int labelRotatedWidth = 1;
    public int labelRotatedHeight = 1;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change the labels; a
     * null list is stored as is.
     */
    public void setLabels(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Returns the live list, so limit lines are added or removed by editing it.
     */
    public List<soil.GuideLine> getLimitLines() {
        return limitLines;
    }

    public Position getPosition() {
        return position;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isAvoidFirstLastClipping() {
        return avoidFirstLastClipping;
    }

    public boolean isCenterLabels() {
        return centerLabels;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getYOffset() {
        return yOffset;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public int getLabelPaddingChars() {
        return labelPaddingChars;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /** Dashed grid lines: dash and gap length, phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The array holds one dash length, then one gap length, repeated along the line; phase
        // shifts where the pattern starts. For example (10, 5, 0) draws 10 on, then 5 off, from
        // the line's start.
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }
}
