package record;

/** A highlight ({@link Highlight}) under the grid drawing's names: the item (data set) index and the key (x index). */
public class ItemLocator extends Highlight {

    public ItemLocator(int key, float value, int itemIndex) {
        super(key, value, 0, itemIndex);
    }

    public int getItemIndex() {
        return dataSetIndex;
    }

    public int getKey() {
        return xIndex;
    }
}
