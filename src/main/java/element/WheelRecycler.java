package element;

import android.view.View;
import android.widget.LinearLayout;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycler stores wheel item views
 * 
 */
public class WheelRecycler {

    public WheelView wheelView;

    /**
     * List of recycled items
     */
    public List<View> items;

    /**
     * List of recycled empty items
     */
    public List<View> emptyItems;

    /**
     * Constructor
     *
     * @param wheelView wheel
     */
    public WheelRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Recycles items from specified layout.
     * 
     * @param layout
     *            the layout for operations
     * @param firstItemIndex
     *            the index of the first item in the layout
     * @param range
     *            items range
     * @return the difference between the range of first item specified and
     *         range of first item after recycling.
     */
    public int recycleItems(LinearLayout layout, int firstItemIndex,
                            ItemRange range) {
        int index = firstItemIndex;
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycle(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItemIndex++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItemIndex;
    }

    /**
     * Clears all recycled items.
     */
    public void clearAll() {
        if (items != null) {
            items.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }

    /**
     * Adds view to recycler.
     * 
     * @param view
     *            the view to be recycled
     * @param index
     *            the index of recycled item
     */
    public final void recycle(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // empty view
            emptyItems = addToList(view, emptyItems);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            items = addToList(view, items);
        }
    }

    /**
     * Returns first view from list.
     * 
     * @param list
     *            the views list
     * @return the first view or null if the list is empty
     */
    public final View pollView(List<View> list) {
        if (list != null && list.size() > 0) {
            View view = list.get(0);
            list.remove(0);
            return view;
        }
        return null;
    }

    /**
     * Adds view to list.
     * 
     * @param view
     *            the view to be added
     * @param list
     *            the list to add the view to
     * @return the list with added view
     */
    public final List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<View>();
        }
        list.add(view);
        return list;
    }

    /**
     * Gets item view
     * 
     * @return the cached view
     */
    public View getItemView() {
        return pollView(items);
    }

    /**
     * Gets empty item view
     * 
     * @return the cached empty view
     */
    public View getEmptyView() {
        return pollView(emptyItems);
    }
}
