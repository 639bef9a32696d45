package expectation;

import fear.PageIndicator;

public interface PrimaryListener {

	/**
	 * Called when an indicator becomes selected; the indicator is passed in.
	 */
	public void onIndicatorSelected(PageIndicator mIndicator);

}
