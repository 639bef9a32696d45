package pursue;

import java.util.List;

/** A collection of series without a key for each entry (the scatter drawing's data): its items are not checked against the keys. */
public class UnkeyedCollection<T extends eight.DataSeries<? extends nuclear.DataPoint>> extends different.ItemCollection<T> {

    public UnkeyedCollection() {
    }

    public UnkeyedCollection(List<String> keys, List<T> items) {
        super(keys, items);
    }
}
