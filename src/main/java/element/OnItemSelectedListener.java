/*
 * Callback telling a listener which position was selected on a wheel view.
 */
package element;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

public interface OnItemSelectedListener {

    void onItemSelected(WheelView wheelView, int position);
}
