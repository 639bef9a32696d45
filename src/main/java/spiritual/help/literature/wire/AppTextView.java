package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

/** The name the e-mail suggestion and list items give {@link LinkTextView}. */
public class AppTextView extends LinkTextView {

    public AppTextView(Context context) {
        super(context);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
