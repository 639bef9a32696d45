package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

/** The name the list popups' items give {@link LinkTextView}; their selected state marks the picked item. */
public class SelectableTextView extends LinkTextView {

    public SelectableTextView(Context context) {
        super(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
