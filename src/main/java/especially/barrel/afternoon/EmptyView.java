/*
 * Adds no behaviour; each of the three constructors passes its arguments to the matching
 * NoDataView constructor, so layouts can inflate it under this name.
 */
package especially.barrel.afternoon;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 空数据提示视图的另一个名字：{@link NoDataView} 本身。
 */
public class EmptyView extends NoDataView {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
