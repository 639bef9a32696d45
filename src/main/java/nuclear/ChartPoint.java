package nuclear;

/** The entry a value formatter is handed (the formatters' name for {@link DataEntry}). */
public class ChartPoint extends DataEntry {

    public ChartPoint(float value, int xIndex) {
        super(value, xIndex);
    }
}
