/*
 * Builds on MapTraditional, so besides the NetErrorView behaviour it also has hula and hulda. Each
 * of its three constructors only passes its arguments up.
 */
package dramatically.adjustment.depending;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网络错误提示视图的另一个名字：{@link NetErrorView} 本身。
 */
public class NetErrorLayout extends MapTraditional {

    public NetErrorLayout(Context context) {
        super(context);
    }

    public NetErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
