/*
 * Adds only the two constructors of NetErrorLayout, so it keeps the hula and hulda fields that
 * MapTraditional sets.
 */
package dramatically.adjustment.depending;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网络错误页：{@link NetErrorLayout} 在等级奖励页及其布局处的名字。
 */
public class ErrorLayout extends NetErrorLayout {

    public ErrorLayout(Context context) {
        super(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
