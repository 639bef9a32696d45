package join;

import java.util.List;

/** A collection of series without a key for each entry (the combined drawing's data): its items are not checked against the keys. */
public class UnkeyedItems<T extends eight.DataSeries<? extends nuclear.DataPoint>> extends different.ItemCollection<T> {

    public UnkeyedItems() {
    }

    public UnkeyedItems(List<String> keys, List<T> items) {
        super(keys, items);
    }
}
