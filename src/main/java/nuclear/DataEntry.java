package nuclear;

/** The name some data sets and entries give {@link ChartEntry}. */
public class DataEntry extends ChartEntry {

    public DataEntry(float value, int xIndex) {
        super(value, xIndex);
    }
}
