package reflect.combination.decrease;

import android.content.Context;
import android.util.AttributeSet;

/** The ratio rows' drawing ({@link RatioChartView}) under the name the ratio chart's layout and code give it; startDraw redraws. */
public class RatioDrawView extends RatioChartView {

    public RatioDrawView(Context context) {
        super(context);
    }

    public RatioDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDraw() {
        refresh();
    }
}
