package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldEditText under its other name (the input its screens declare).
 */
public class HundredMouse extends BoldEditText {

    public HundredMouse(Context context) {
        super(context);
    }

    public HundredMouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
