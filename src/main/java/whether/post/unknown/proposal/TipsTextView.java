/*
 * Adds nothing to EncodeTextView; its two constructors cover creation from code and layout
 * inflation with attributes.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字视图：{@link EncodeTextView} 在账户信息栏的下单提示处（及其布局）的名字。
 */
public class TipsTextView extends EncodeTextView {

    public TipsTextView(Context context) {
        super(context);
    }

    public TipsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
