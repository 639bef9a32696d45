package moment;

/** A series of entries the transformer maps to pixels. */
public interface EntrySeries {
    nuclear.DataEntry getEntry(int index);
}
