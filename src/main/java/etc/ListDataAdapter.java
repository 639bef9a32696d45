/*
 * Picker adapter that serves the items of a list in list order.
 */
package etc;

import java.util.List;

import pole.PickerAdapter;

/**
 * 特化的List包装Adapter
 */
public class ListDataAdapter<T> implements PickerAdapter {
    /**
     * Held by reference, so later changes to the list change the count and the items served.
     */
    public List<T> items;

    public ListDataAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return an empty string instead of throwing.
        return (position >= 0 && position < items.size()) ? items.get(position) : "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
