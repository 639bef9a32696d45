package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

/** The name the chart dialogs' list items give {@link LinkTextView}. */
public class ChartTextView extends CustomTextView {

    public ChartTextView(Context context) {
        super(context);
    }

    public ChartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
