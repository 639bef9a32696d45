/*
 * Picker adapter over the inclusive integer range from start to end.
 */
package etc;

import pole.PickerAdapter;

public class IntRangeAdapter implements PickerAdapter {
    public int start;
    public int end;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int position) {
        // E.g. for 1 to 12 there are 12 items: position 0 gives 1 and position 11 gives 12, while
        // positions outside the range give 0.
        return (position >= 0 && position < getItemsCount()) ? start + position : 0;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count; an end below start gives zero or a negative count.
        return end - start + 1;
    }
}
