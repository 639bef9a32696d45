package christian;

/** A value found under a touch: its pixel y, value, data set index, data index and data set. */
public class JetSelf {

    public float y;
    public float value;
    public int dataSetIndex;
    public int dataIndex;
    public eight.JetSelf dataSet;

    public JetSelf(float y, float value, int dataSetIndex, int dataIndex, eight.JetSelf dataSet) {
        this.y = y;
        this.value = value;
        this.dataSetIndex = dataSetIndex;
        this.dataIndex = dataIndex;
        this.dataSet = dataSet;
    }
}
