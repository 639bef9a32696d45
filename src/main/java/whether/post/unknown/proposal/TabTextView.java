/*
 * Adds nothing to EncodeTextView; its two constructors cover creation from code and layout
 * inflation with attributes.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 记录页的分类标签：{@link EncodeTextView} 在提现记录页及其布局处的名字。
 */
public class TabTextView extends EncodeTextView {

    public TabTextView(Context context) {
        super(context);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
