package explosion.truth.branch.grain;

import android.content.Context;
import android.util.AttributeSet;

/** The banner's page dots ({@link component.pager.indicator.dot.DotIndicator}) under the names the home page uses. */
public class PageIndicator extends component.pager.indicator.dot.DotIndicator {

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, int count, int selected, int unselectedRes, int selectedRes, boolean hideSingle) {
        init(context, count, selected, unselectedRes, selectedRes, hideSingle);
    }
}
