/*
 * Callback telling a listener that a wheel view's current item moved from one index to another.
 */
package element;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Interface on item changed.
 * 
 */
public interface OnItemChangedListener {

    void onItemChanged(WheelView wheelView, int oldWheelItem, int newWheelitem);
}
