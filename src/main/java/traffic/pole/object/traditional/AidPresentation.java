/*
 * A chat input box whose hint is set from a string resource id instead of a literal string.
 */
package traffic.pole.object.traditional;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 客服聊天的输入框：提示文字取自字符串资源。
 */
public class AidPresentation extends BaseEditText {

    public AidPresentation(Context context) {
        super(context);
    }

    public AidPresentation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEncodeHint(int resId) {
        // Uses the TextView setHint(int) overload, so the resource id is resolved to text.
        setHint(resId);
    }
}
