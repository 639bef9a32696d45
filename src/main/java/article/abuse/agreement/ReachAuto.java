/*
 * A RecyclerView that exposes public flags saying whether a finger is down and whether the list is
 * moving, so other code can read them before updating visible rows.
 */
package article.abuse.agreement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 行情列表：记下手指是否按着、列表是否在滚动，刷新与加载更多的状态由下拉控件置位；
 * 行情推送在这些时候不刷新可见项。
 */
public class ReachAuto extends RecyclerView {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, so a cancelled gesture does
     * not leave it stuck at true.
     */
    public boolean touching = false;
    public boolean scrolling = false;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    public boolean loading = false;

    public ReachAuto(Context context) {
        super(context);
    }

    public ReachAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReachAuto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked strips the pointer index, so a second finger arrives as
        // ACTION_POINTER_DOWN and leaves touching unchanged.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // True for both SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING, so a fling still counts
        // as scrolling until the list comes to rest.
        scrolling = state != SCROLL_STATE_IDLE;
    }
}
