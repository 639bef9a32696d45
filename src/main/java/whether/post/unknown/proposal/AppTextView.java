/*
 * Adds no behaviour to EncodeTextView; both constructors hand their arguments straight to it, so
 * layouts can inflate it.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字视图：{@link EncodeTextView} 在等级券页及其布局处的名字。
 */
public class AppTextView extends EncodeTextView {

    public AppTextView(Context context) {
        super(context);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
