/*
 * A ScrollView that tells a listener, after each scroll change, whether its vertical offset is at
 * the top.
 */
package especially.legal.abroad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TopAwareScrollView extends ScrollView {
    public OnScrollTopListener listener;
    public boolean scrollEnabled = false;
    public boolean pendingScroll = false;

    public TopAwareScrollView(Context context) {
        super(context);
    }

    public TopAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopAwareScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes this class's own listener type rather than the platform one and keeps a single
     * listener, replacing any earlier one.
     */
    public void setOnScrollChangeListener(OnScrollTopListener listener) {
        this.listener = listener;
    }
    /**监听ScrollView是否已经滑倒顶部*/
    @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs on every scroll change, so onTop or onNotTop is called again and again while
        // scrolling, not only when the state changes; a getScrollY of 0 counts as the top.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            if (getScrollY() == 0) {
                listener.onTop();
            } else {
                listener.onNotTop();
            }
        }
    }

    /**自定义监听滑到顶部的接口*/
    public interface OnScrollTopListener {
        void onTop();
        void onNotTop();
    }
}
