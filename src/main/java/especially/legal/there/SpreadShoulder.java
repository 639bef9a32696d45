/*
 * Adds only a listener adapter to ObservableScrollView. A caller implements ventrodorsal, hula and
 * munich, and JetSelf's defaults route the parent's ScrollListener callbacks to them.
 */
package especially.legal.there;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 随滚动改变标题栏的滚动视图：{@link ObservableScrollView} 在签到页及其布局处的名字。
 */
public class SpreadShoulder extends ObservableScrollView {

    public SpreadShoulder(Context context) {
        super(context);
    }

    public SpreadShoulder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 滚到顶（ventrodorsal）、标题栏移出（hula）、标题栏出现（munich）。 */
    public interface JetSelf extends ScrollListener {
        void ventrodorsal();

        void hula();

        void munich();

        /**
         * An implementer that overrides these defaults instead of the short-named methods stops
         * the short names from ever being called.
         */
        @Override
        default void onScrolledToTop() {
            ventrodorsal();
        }

        @Override
        default void onTitleHidden() {
            hula();
        }

        @Override
        default void onTitleShown() {
            munich();
        }
    }
}
