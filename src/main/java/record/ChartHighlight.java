package record;

/** The name some charts and markers give {@link Highlight}. */
public class ChartHighlight extends Highlight {

    public ChartHighlight(int xIndex, float value, int dataIndex, int dataSetIndex) {
        super(xIndex, value, dataIndex, dataSetIndex);
    }
}
