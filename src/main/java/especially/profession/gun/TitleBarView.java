/*
 * Forwards two constructors to TitleBar; with no three-argument one, it cannot be given a default
 * style attribute.
 */
package especially.profession.gun;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏：{@link TitleBar} 在等级券页及其布局处的名字。
 */
public class TitleBarView extends TitleBar {

    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
