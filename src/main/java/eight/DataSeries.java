package eight;

import java.util.List;

/** A data series of a grid drawing ({@link different.ItemCollection}): its entries, range, weight, name and group. */
public interface DataSeries<E extends nuclear.DataPoint> {

    /** Number of entries (the series' weight). */
    int getCount();

    String getName();

    /** Recomputes the range over count entries from the start key. */
    void updateRange(int startKey, int count);

    float getMin();

    float getMax();

    /** The data group (axis) the series belongs to. */
    conclusion.GridChart.DataGroup getGroup();

    /** The entries at the key (x index). */
    List<E> getEntries(int key);
}
