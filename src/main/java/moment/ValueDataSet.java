package moment;

import java.util.List;

/** A data set of values drawn as a line against the value axis of its side, in its colour. */
public class ValueDataSet extends else_.ChartDataSet<nuclear.ChartEntry> {

    public conclusion.ValueAxis.AxisSide side = conclusion.ValueAxis.AxisSide.LEFT;
    public int color = android.graphics.Color.rgb(140, 234, 255);

    public ValueDataSet(List<nuclear.ChartEntry> entries, String label) {
        super(entries, label);
    }

    public conclusion.ValueAxis.AxisSide getValueStyle() {
        return side;
    }

    /** The least of its values (NaN, no value, left out). */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (nuclear.ChartEntry e : entries)
            if (!Float.isNaN(e.getValue()))
                min = Math.min(min, e.getValue());
        return min;
    }

    /** The greatest of its values (NaN, no value, left out). */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (nuclear.ChartEntry e : entries)
            if (!Float.isNaN(e.getValue()))
                max = Math.max(max, e.getValue());
        return max;
    }
}
