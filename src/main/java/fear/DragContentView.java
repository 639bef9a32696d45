package fear;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content area whose drags and scrolls expectation.CompositeListener is told of.
 */
public class DragContentView extends FrameLayout {
    public DragContentView(Context context) {
        super(context);
    }

    public DragContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
