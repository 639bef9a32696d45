package consciousness.map.consist;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line page's chart frame ({@link InterceptRelativeLayout}) under the name its layout gives it. */
public class InterceptLayout extends InterceptRelativeLayout {

    public InterceptLayout(Context context) {
        super(context);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
