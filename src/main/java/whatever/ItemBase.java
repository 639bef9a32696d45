/*
 * Abstract base whose element type must be a series of data points. Its constructors add no logic;
 * three pass labels, with or without values, to the matching superclass constructor.
 */
package whatever;

import java.util.List;

public abstract class ItemBase<T extends eight.DataSeries<? extends nuclear.DataPoint>> extends different.ItemCollection<T> {

    public ItemBase() {
    }

    public ItemBase(List<String> labels) {
        super(labels);
    }

    public ItemBase(List<String> labels, List<T> values) {
        super(labels, values);
    }

    public ItemBase(String[] labels, List<T> values) {
        super(labels, values);
    }
}
