/*
 * Adds nothing to ImageAnimView beyond three matching constructors; AnimationView, and through it
 * AnimImageView, extend this class and inherit ImageAnimView unchanged.
 */
package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载动画视图的另一个名字：{@link ImageAnimView} 本身。
 */
public class ManagerUsed extends ImageAnimView {

    public ManagerUsed(Context context) {
        super(context);
    }

    public ManagerUsed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerUsed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
