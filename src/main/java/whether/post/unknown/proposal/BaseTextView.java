/*
 * Forwards the three standard view constructors to EncodeTextView, including the one with a
 * default style attribute, so it inflates from layouts exactly like its parent.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字视图：{@link EncodeTextView} 在划线价格视图处的名字。
 */
public class BaseTextView extends EncodeTextView {

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
