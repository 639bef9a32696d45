package ui.common.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The chart button of a position row (an image the row's click listener answers). */
public class ChartButton extends ImageView {

    public ChartButton(Context context) {
        super(context);
    }

    public ChartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
