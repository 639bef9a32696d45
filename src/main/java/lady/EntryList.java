package lady;

import java.util.List;

/** The name the coloured data sets (else_.ColorBase) give {@link else_.ChartDataSet}. */
public abstract class EntryList<T extends nuclear.ChartEntry> extends else_.ChartDataSet<T> {

    public EntryList(List<T> entries, String label) {
        super(entries, label);
    }
}
