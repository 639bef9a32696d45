package record;

/** The name some charts and markers give {@link Highlight}. */
public class HighlightInfo extends Highlight {

    public HighlightInfo(int xIndex, float value, int dataIndex, int dataSetIndex) {
        super(xIndex, value, dataIndex, dataSetIndex);
    }
}
