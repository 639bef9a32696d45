package record;

/** The highlights ({@link JetSelf}) one K-line chart hands the other to show the same bar. */
public class ChartEntry extends JetSelf {

    public ChartEntry(int xIndex, float value, int dataIndex, int dataSetIndex) {
        super(xIndex, value, dataIndex, dataSetIndex);
    }
}
