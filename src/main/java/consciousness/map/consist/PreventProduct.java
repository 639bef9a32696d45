package consciousness.map.consist;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line page's chart frame ({@link InterceptRelativeLayout}) under the name its layout gives it. */
public class PreventProduct extends InterceptRelativeLayout {

    public PreventProduct(Context context) {
        super(context);
    }

    public PreventProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
