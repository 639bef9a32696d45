package ethics;

/** A line series: its entries, counted. */
public interface ValueSeries {
    int getEntryCount();

    nuclear.DataEntry getEntry(int index);
}
