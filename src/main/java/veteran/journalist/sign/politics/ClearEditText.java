package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldEditText under the name the UT withdraw confirm dialog and its layout give its inputs.
 */
public class ClearEditText extends BoldEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
