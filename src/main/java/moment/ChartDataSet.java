package moment;

import java.util.List;

/** A trend chart's data set ({@link ValueDataSet}) as its presenter collects them. */
public abstract class ChartDataSet extends ValueDataSet {

    public ChartDataSet(List<nuclear.ChartEntry> entries, String label) {
        super(entries, label);
    }
}
