package pole;

/** The items a wheel shows (etc.IntRangeAdapter, etc.ListDataAdapter): how many there are, and the one at a position. */
public interface PickerAdapter {
    int getItemsCount();

    Object getItem(int position);
}
