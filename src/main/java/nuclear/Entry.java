package nuclear;

/** The name some data sets and entries give {@link ChartEntry}. */
public class Entry extends ChartEntry {

    public Entry(float value, int xIndex) {
        super(value, xIndex);
    }
}
