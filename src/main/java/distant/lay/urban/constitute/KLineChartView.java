package distant.lay.urban.constitute;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line price head ({@link ThankUnusual}) under the name the main chart page gives it; dataLoaded tells whether its K-lines came in. */
public class KLineChartView extends ThankUnusual {

    public boolean dataLoaded = false;

    public KLineChartView(Context context) {
        super(context);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
