/*
 * Adds nothing to EncodeTextView; its two constructors cover creation from code and layout
 * inflation with attributes.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字视图：{@link EncodeTextView} 在划转设置页处的名字。
 */
public class StyledTextView extends EncodeTextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
