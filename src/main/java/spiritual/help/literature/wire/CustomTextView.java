package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

/** The name the chart dialogs' list items give {@link LinkTextView}. */
public class CustomTextView extends LinkTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
