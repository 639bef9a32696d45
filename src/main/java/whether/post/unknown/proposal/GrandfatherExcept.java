/*
 * Adds nothing to EncodeTextView. Its three constructors cover creation from code, inflation with
 * attributes and inflation with a default style attribute, each passed straight through.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/** {@link EncodeTextView} under the name its screens and layouts use. */
public class GrandfatherExcept extends EncodeTextView {

    public GrandfatherExcept(Context context) {
        super(context);
    }

    public GrandfatherExcept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrandfatherExcept(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
