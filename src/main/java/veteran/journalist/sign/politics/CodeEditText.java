package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldEditText under the name the device-safety check gives its code input.
 */
public class CodeEditText extends BoldEditText {

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
