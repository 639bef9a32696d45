package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldEditText under the name the address page and its layout give its inputs.
 */
public class ClearableEditText extends BoldEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
