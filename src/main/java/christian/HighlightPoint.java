package christian;

/** A value found under a touch: its y position in pixels, the value itself, and the data set (and its index) it belongs to. */
public class HighlightPoint {

    public float y;
    public float primaryValue;
    public float secondaryValue;
    public int dataSetIndex;
    public eight.ChartDataSet dataSet;

    public HighlightPoint(float y, float value, int dataSetIndex, eight.ChartDataSet dataSet) {
        this.y = y;
        this.primaryValue = value;
        this.secondaryValue = y;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
