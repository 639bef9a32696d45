package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldEditText under the name the UT withdraw page and its layout give the address input.
 */
public class AddressEditText extends BoldEditText {

    public AddressEditText(Context context) {
        super(context);
    }

    public AddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
