/*
 * Holds one value axis's label values and drawing settings, which a painter reads through the
 * getters. The painter fills entries and entryCount and sets decimals; getFormattedLabel then
 * turns entry i into text with that many decimals.
 */
package conclusion;

import android.graphics.Color;
import android.graphics.Typeface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** A value axis: its computed label values (entries), where its labels go and how it is drawn. */
public class AxisSettings {

    public enum AxisSide {
        TOP, BOTTOM
    }

    public enum LabelPlacement {
        OUTSIDE, INSIDE
    }

    /** The label values the painter computed, and how many of them are used. */
    public float[] entries = new float[0];
    /**
     * Only the first entryCount values are labels; the array may be longer.
     */
    public int entryCount;
    public int decimals;
    /** How many labels the painter aims for. */
    public int labelCount = 6;
    public boolean enabled = true;
    public boolean drawAxisLine = true;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    /**
     * Labels default to the bottom side and to outside placement.
     */
    public AxisSide axisSide = AxisSide.BOTTOM;
    public boolean drawGridLines = true;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public boolean drawZeroLine = false;
    public int zeroLineColor = Color.GRAY;
    public float zeroLineWidth = 1f;
    public boolean drawLabels = true;
    public boolean drawLastLabel = true;
    public boolean inverted = false;
    public Typeface typeface = null;
    /**
     * Converted from 10 dp once, when the axis is created.
     */
    public float textSize = mine.ChartUtils.dpToPx(10f);
    public int textColor = Color.BLACK;
    public LabelPlacement labelPlacement = LabelPlacement.OUTSIDE;
    public float labelOffset = 0f;
    /**
     * getMarkerLines hands out this same list, so changes to it change the axis.
     */
    public List<soil.MarkerLine> markerLines = new ArrayList<soil.MarkerLine>();

    /** The label of entry i, with as many decimals as the label step needs. */
    public String getFormattedLabel(int i) {
        // Checks against entryCount, not the array length, so values past it are never formatted;
        // an index out of range gives an empty string.
        if (i < 0 || i >= entryCount) {
            return "";
        }
        // BigDecimal takes the float's exact binary value and HALF_UP rounds it; e.g. 0.1f with 2
        // decimals gives 0.10 and 1.25f with 1 decimal gives 1.3. toPlainString keeps exponent
        // notation out of very large or small values.
        return new BigDecimal(entries[i]).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public AxisSide getAxisSide() {
        return axisSide;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public boolean isDrawZeroLine() {
        return drawZeroLine;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isDrawLastLabel() {
        return drawLastLabel;
    }

    public boolean isInverted() {
        return inverted;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public float getLabelOffset() {
        return labelOffset;
    }

    public List<soil.MarkerLine> getMarkerLines() {
        return markerLines;
    }
}
