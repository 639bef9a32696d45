package especially.legal.abroad;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TopAwareScrollView under the name the user-info pages and their layouts give it.
 */
public class BusinessPull extends TopAwareScrollView {

    public BusinessPull(Context context) {
        super(context);
    }

    public BusinessPull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
