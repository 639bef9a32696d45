/*
 * Holds one chart limit line's value, label and drawing style in public fields with defaults,
 * which renderers read through the getters. Only the line colour has a setter; any other field is
 * changed by assigning it directly. getDashPathEffect and getDashEffect both return the same
 * field, so a null effect leaves a Paint drawing a solid line.
 */
package soil;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.Typeface;

/** A line across the chart at one value of an axis, with an optional label at one of its ends. */
public class LimitLine {

    public enum LabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public float value;
    public String label;
    public boolean enabled = true;
    public int lineColor = Color.rgb(237, 91, 91);
    public float lineWidth = 2f;
    public DashPathEffect dashPathEffect = null;
    public Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;
    public int textColor = Color.BLACK;
    /**
     * Worked out once by mine.ChartUtils.dpToPx when the object is built, like both offsets below,
     * and not recomputed afterwards.
     */
    public float textSize = mine.ChartUtils.dpToPx(10f);
    public float xOffset = mine.ChartUtils.dpToPx(5f);
    public float yOffset = mine.ChartUtils.dpToPx(5f);
    public Typeface typeface = null;
    /**
     * JetSelf gives its fourth label place to any position other than the three it names,
     * LEFT_BOTTOM included.
     */
    public LabelPosition labelPosition = LabelPosition.RIGHT_TOP;

    public LimitLine(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    /**
     * Changes only lineColor; textColor keeps its own value.
     */
    public void setColor(int color) {
        setLineColor(color);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public DashPathEffect getDashEffect() {
        return dashPathEffect;
    }

    public Paint.Style getTextStyle() {
        return textStyle;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public LabelPosition getLabelPosition() {
        return labelPosition;
    }
}
