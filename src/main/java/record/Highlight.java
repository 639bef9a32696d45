package record;

/** A selected value of a chart: its x index, its value and the data set it belongs to. */
public class Highlight {

    public int xIndex;
    public float value;
    public int dataIndex;
    public int dataSetIndex;

    public Highlight(int xIndex, float value, int dataIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.value = value;
        this.dataIndex = dataIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public float getValue() {
        return value;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
