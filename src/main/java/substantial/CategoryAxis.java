package substantial;

import java.util.List;

/** The category axis of a horizontal bar chart, drawn at the chart's left or right side. */
public class CategoryAxis extends HorizontalAxis {

    public float xOffset = mine.ChartUtils.dpToPx(5f);
    /** Every labelModulus-th category gets a label and a grid line. */
    public int labelModulus = 1;

    public CategoryAxis() {
        position = Position.LEFT;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setValues(List<String> values) {
        setLabels(values);
    }

    /** The label with the most characters. */
    public String getLongestLabel() {
        String longest = "";
        for (String value : values) {
            if (value != null && value.length() > longest.length()) {
                longest = value;
            }
        }
        return longest;
    }
}
