/*
 * Callback given the indicator plus the previously and newly selected pages.
 */
package expectation;

import explosion.truth.branch.grain.PageIndicator;

import sophisticated.IndicatorPage;

public interface WishListener {

    void onPageSelected(PageIndicator mIndicator, IndicatorPage previousPage, IndicatorPage selectedPage);
}
