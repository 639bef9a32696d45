package expectation;

import fear.PageIndicator;

public interface SpinListener {

    /**
     * Called when the given indicator changes.
     */
    void onIndicatorChanged(PageIndicator mIndicator);
}
