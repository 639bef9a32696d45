package element;

/**
 * Simple class to hold an range of items.
 * 
 */
public class ItemRange {

    /**
     * the start position
     */
    public int start;

    /**
     * the length of the range
     */
    public int count;

    /**
     * Constructor
     */
    public ItemRange() {
        this(0, 0);
    }

    /**
     * Constructor
     * 
     * @param start
     *            the start position
     * @param count
     *            the length of the range
     */
    public ItemRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

    /**
     * @return the length of the range
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the last item of the range or start - 1 of no items are in it
     */
    public int getLast() {
        return getFirst() + getCount() - 1;
    }

    /**
     * @return the first item in the range
     */
    public int getFirst() {
        return start;
    }

    /**
     * Checks whether the given item is inside the range or not
     * 
     * @param number
     *            the item number to check
     * @return whether the given item is inside the range or not
     */
    public boolean contains(int number) {
        return number >= getFirst() && number <= getLast();
    }
}
