package explosion.truth.branch.grain;

import android.content.Context;
import android.util.AttributeSet;

/** The page dots of a paged product list ({@link PageIndicator}): they follow the page the list turns to. */
public class EspeciallyGlove extends PageIndicator implements PageChangeListener {

    public EspeciallyGlove(Context context) {
        super(context);
    }

    public EspeciallyGlove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPoints(Context context, int count, int selected, int unselectedRes, int selectedRes, boolean hideSingle) {
        setup(context, count, selected, unselectedRes, selectedRes, hideSingle);
    }

    @Override
    public void onPageChanged(int page) {
        select(page);
    }
}
