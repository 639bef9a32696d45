/*
 * Callback told when a page indicator changes.
 */
package expectation;

import explosion.truth.branch.grain.PageIndicator;

public interface SpinListener {

    void onIndicatorChanged(PageIndicator mIndicator);
}
