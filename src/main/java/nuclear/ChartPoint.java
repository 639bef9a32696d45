package nuclear;

/** The entry a value formatter is handed (the formatters' name for {@link Entry}). */
public class ChartPoint extends Entry {

    public ChartPoint(float value, int xIndex) {
        super(value, xIndex);
    }
}
