package stake;

/** A bar series: its entries, counted. */
public interface BarSeries {
    int getEntryCount();

    nuclear.DataEntry getEntry(int index);

    celebration.BarPoint getEntryAt(int index);
}
