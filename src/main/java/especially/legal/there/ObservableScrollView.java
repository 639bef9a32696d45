/*
 * Reports the vertical scroll offset to a listener in three bands: exactly at the top, above zero
 * but below the title height, and at or past the title height. Two flags make the hidden and shown
 * callbacks fire once each time their band is entered, while the top callback fires on every
 * scroll event at zero and clears both flags.
 */
package especially.legal.there;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 监听滚动scrollview的滚动位置
 */
public class ObservableScrollView extends ScrollView {

    public ScrollListener listener;

    public boolean titleHidden = false;

    public boolean titleShown = false;

    /**
     * Defaults to 0, which leaves the middle band empty: until setTitleHeight is called, any
     * nonzero offset goes straight to onTitleShown.
     */
    public int titleHeight = 0;

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener the flags are not updated either, so a listener set later starts from
        // whatever band state was last recorded.
        if (listener != null) {
            // Reads getScrollY() rather than the t argument; for an offset of 40 with titleHeight
            // 100 the middle branch runs, and at 150 the last one does.
            if (getScrollY() == 0) {
                listener.onScrolledToTop();
                titleHidden = false;
                titleShown = false;
            } else if (getScrollY() < titleHeight) {
                if (!titleHidden) {
                    listener.onTitleHidden();
                    titleHidden = true;
                    titleShown = false;
                }
            } else {
                if (!titleShown) {
                    listener.onTitleShown();
                    titleShown = true;
                    titleHidden = false;
                }
            }
        }
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public interface ScrollListener {
        void onScrolledToTop();

        void onTitleHidden();

        void onTitleShown();
    }
}
