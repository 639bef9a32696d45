/*
 * Callback told which page indicator was selected.
 */
package expectation;

import explosion.truth.branch.grain.PageIndicator;

public interface PrimaryListener {

	public void onIndicatorSelected(PageIndicator mIndicator);

}
