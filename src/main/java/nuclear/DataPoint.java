package nuclear;

/** The name some data sets and entries give {@link ChartEntry}. */
public class DataPoint extends ChartEntry {

    public DataPoint(float value, int xIndex) {
        super(value, xIndex);
    }
}
