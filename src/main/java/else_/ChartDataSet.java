/*
 * Holds a list of chart entries and a label. A null list passed to the constructor becomes an
 * empty ArrayList, so the count starts at 0.
 */
package else_;

import java.util.ArrayList;
import java.util.List;

/** A chart's data set: its entries and its label. */
public abstract class ChartDataSet<T extends nuclear.ChartEntry> {

    public List<T> entries;

    public String label;

    public ChartDataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<T>();
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryAt(int index) {
        // An index outside 0 to getEntryCount() - 1 throws from List.get.
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }
}
