package middle;

import android.app.Activity;

/** The chart analysis rows ({@link ChartAnalysisAdapter}) under the name the home analysis page gives them; setData replaces the rows. */
public class AnalysisAdapter extends ChartAnalysisAdapter {

    public AnalysisAdapter(Activity activity, boolean isNightMode) {
        super(activity, isNightMode);
    }

    public void setData(demonstration.RecordList items) {
        replaceData(items);
    }
}
