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
}
