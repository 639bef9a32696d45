/*
 * Adds nothing to ImageAnimView; its three constructors mirror the parent's, including the style
 * one, and LoadingView, LoadingLayout and LoadingAnimLayout build on it.
 */
package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载动画视图的另一个名字：{@link ImageAnimView} 本身。
 */
public class LoadingAnimView extends ImageAnimView {

    public LoadingAnimView(Context context) {
        super(context);
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
