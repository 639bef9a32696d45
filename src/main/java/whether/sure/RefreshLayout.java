/*
 * Wraps a content view in a vertical layout with a pull-to-refresh header held above it by a
 * negative top margin. setPullDownElastic must be called first to insert the header as child 0,
 * and the content is expected as child 1. onInterceptTouchEvent takes over a downward drag only
 * when the content is at its top. handleTouch then moves the header by half the drag distance and
 * walks the state codes, updating the header through setHeaderState. Releasing past the header
 * height enters the refreshing state and calls the listener's onRefresh.
 */
package whether.sure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import hyh.ph.bn.R;

import newly.StringCipher;

public class RefreshLayout extends LinearLayout {
    public static final String LOG_TAG = StringCipher.decrypt("", "");
    /**
     * Y of the MOVE event that started interception; every pull distance in handleTouch is
     * measured from here.
     */
    public int downY;
    public int startY = 0;  // record the Y when touch down.
    public relate.PullHeader header;
    /**
     * Top margin that keeps the header hidden above the content; -60 until setPullDownElastic
     * replaces it with minus the header height.
     */
    public int headerOffset = -60;
    /**
     * Zero until setPullDownElastic reads it from the header; the release threshold is a drag of
     * twice this value.
     */
    public int headerHeight;

    public RefreshListener listener;

    public String tipPull;
    public String tipRelease;
    public String tipRefreshing;

    /**
     * Set when interception starts and cleared on every UP, so each gesture must pass the
     * intercept check again.
     */
    public boolean pulling = false;

    /**
     * 0 means past the release threshold, 1 pulling below it, 2 refreshing, 3 back at or above the
     * start point. It starts at 0, and no method of this class moves it away from 2.
     */
    public int state;

    /**
     * 箭头从-180度旋转回0度
     */
    public RotateAnimation rotateUp;
    /**
     * 箭头从0度旋转到-180度
     */
    public RotateAnimation rotateDown;

    public RefreshLayout(Context context) {
        super(context);
        tipPull = StringCipher.decrypt("", "");
        tipRelease = StringCipher.decrypt("", "");
        tipRefreshing = StringCipher.decrypt("", "");
        initAnimations();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipPull = StringCipher.decrypt("", "");
        tipRelease = StringCipher.decrypt("", "");
        tipRefreshing = StringCipher.decrypt("", "");
        initAnimations();
    }


    /**
     * 动态改变头部的上边距
     */
    private void setMargin(int paddingTop) {
        // The cast needs LinearLayout params, which setPullDownElastic gives the header;
        // setLayoutParams then requests a new layout so the header moves.
        LayoutParams headerLayoutParams = (LayoutParams) header.getView()
                .getLayoutParams();
        headerLayoutParams.topMargin = paddingTop;
        header.getView().setLayoutParams(headerLayoutParams);
        header.getView().invalidate();
    }

    /**
     * 通知监听者刷新
     */
    public final void notifyRefresh() {
        if (listener != null)
            listener.onRefresh(this);
    }

    public final void recordTouch(MotionEvent ev) {
        ev.getAction();
    }

    public final void handleTouch(MotionEvent ev) {
        // Touches are ignored until both setRefreshListener and setPullDownElastic have been
        // called.
        if (listener == null || header == null) {
            return;
        }
        // Top margin used while refreshing: zero shows the whole header.
        int paddingT = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:



                // The state checks below run in sequence on the same event, so one move can chain
                // 3 to 1 to 0. With d = y - downY and headerHeight 120 (offset -120): d 100 halves
                // to 50, below 120, so state 0 becomes 1 and the margin is 50 - 120 = -70. d 260
                // halves to 130, so state 1 becomes 0 and the margin is 10.
                int y = (int) ev.getY();
                // 头部不是刷新状态
                if (state != 2 && pulling) {
                    // 已达到松开刷新的位置
                    if (state == 0) {
                        // 回推到刷新高度以下
                        if ((y - downY) / 2 < headerHeight && (y - downY) > 0) {
                            // Leaving the ready state back below the threshold; passing true makes
                            // setHeaderState play the arrow's rotate-up animation.
                            state = 1;
                            setHeaderState(state, true);
                            spiritual.LogUtil.log(
                                    LOG_TAG,
                                    StringCipher.decrypt("", ""));
                        }
                        // 推回到起点以上
                        else if (y - downY <= 0) {
                            // Dragged back to or above the start point. The margin is only updated
                            // while d is positive, so it keeps its last value until UP.
                            state = 3;
                            setHeaderState(state, false);
                            spiritual.LogUtil.log(
                                    LOG_TAG,
                                    StringCipher.decrypt("", ""));
                        }
                    }

                    // 完成状态下再次下拉
                    if (state == 3) {
                        // A new downward drag after returning to the start reopens pulling without
                        // arrow animation.
                        if (y - downY > 0) {
                            state = 1;
                            setHeaderState(state, false);
                        }
                    }

                    // 往下拉
                    if (state == 1) {
                        // Integer halving: with headerHeight 120, d must reach 240 to count.
                        if ((y - downY) / 2 >= headerHeight) {// 达到刷新条件
                            state = 0;
                            setHeaderState(state, false);
                            spiritual.LogUtil.log(
                                    LOG_TAG,
                                    StringCipher.decrypt("", ""));
                        }
                        // 推回到起点以上
                        else if (y - downY <= 0) {
                            state = 3;
                            setHeaderState(state, false);
                            spiritual.LogUtil.log(
                                    LOG_TAG,
                                    StringCipher.decrypt("", ""));
                        }
                    }

                    // 更新头部的上边距
                    if ((y - downY) > 0)
                        setMargin((y - downY) / 2 + headerOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state != 2 && pulling) {
                    // Released at or above the start point: hide the header again.
                    if (state == 3) {
                        setMargin(headerOffset);
                    }
                    // Released below the threshold: hide the header without refreshing.
                    if (state == 1) {
                        state = 3;
                        setMargin(headerOffset);
                        setHeaderState(state, false);

                        spiritual.LogUtil.log(
                                LOG_TAG,
                                StringCipher.decrypt("", ""));
                    }
                    // Released past the threshold: show the whole header, enter refreshing, and
                    // notify the listener only after the header has been updated.
                    if (state == 0) {
                        state = 2;
                        setMargin(paddingT);
                        setHeaderState(state, false);

                        notifyRefresh();

                        spiritual.LogUtil.log(
                                LOG_TAG,
                                StringCipher.decrypt("", ""));
                    }
                }
                // Cleared even while refreshing, so the next gesture must be intercepted afresh.
                pulling = false;
                break;
        }
    }

    public final void initAnimations() {
        // Both rotations pivot on the arrow's center; fillAfter keeps the final angle, so the
        // arrow stays turned after the 250 ms or 200 ms run.
        rotateDown = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(250);
        rotateDown.setFillAfter(true);

        rotateUp = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(200);
        rotateUp.setFillAfter(true);
    }

    public final void setHeaderState(int state, boolean pullingdown) {
        // The header is told of every state before its widgets are set, with pullingdown forwarded
        // unchanged. Hint texts come from string resources passed through TextDecoder.decode.
        header.onStateChanged(state, pullingdown);
        String stateText = "";
        switch (state) {
            case 0:
                header.setArrowVisibility(View.VISIBLE);
                header.setProgressVisibility(View.GONE);
                header.setHintVisibility(View.VISIBLE);

                stateText = theory.TextDecoder.decode(getContext().getResources().getString(R.string.listview_header_hint_ready));
                header.setHintText(stateText);
                // Clearing first stops any unfinished rotation before the new one starts.
                header.clearArrowAnimation();
                header.startArrowAnimation(rotateDown);

                spiritual.LogUtil.log(
                        LOG_TAG,
                        StringCipher.decrypt("", ""));
                break;
            case 1:
                header.setArrowVisibility(View.VISIBLE);
                header.setProgressVisibility(View.GONE);
                header.setHintVisibility(View.VISIBLE);

                stateText = theory.TextDecoder.decode(getContext().getResources().getString(R.string.listview_header_hint_normal));
                header.setHintText(stateText);
                header.clearArrowAnimation();
                // Only the change out of state 0 passes true, turning the arrow back; other
                // entries leave it unanimated.
                if (pullingdown) {
                    header.startArrowAnimation(rotateUp);
                }

                spiritual.LogUtil.log(
                        LOG_TAG,
                        StringCipher.decrypt("", ""));
                break;
            case 2:
                // The arrow is replaced by the progress indicator while refreshing.
                header.setArrowVisibility(View.GONE);
                header.setProgressVisibility(View.VISIBLE);
                header.setHintVisibility(View.VISIBLE);

                stateText = theory.TextDecoder.decode(getContext().getResources().getString(R.string.listview_header_hint_loading));
                header.setHintText(stateText);
                header.clearArrowAnimation();

                spiritual.LogUtil.log(
                        LOG_TAG,
                        StringCipher.decrypt("", ""));
                break;
            case 3:
                // Arrow and hint visibility are left as the previous state set them.
                header.setProgressVisibility(View.GONE);
                header.clearArrowAnimation();

                stateText = theory.TextDecoder.decode(getContext().getResources().getString(R.string.listview_header_hint_done));
                header.setHintText(stateText);

                spiritual.LogUtil.log(
                        LOG_TAG,
                        StringCipher.decrypt("", ""));
                break;
        }
    }

    @Override
    public void computeScroll() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        recordTouch(ev);
        //当滑动View时，发生的是DOWN-》MOVE-》UP事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            startY = (int) ev.getY();
        // Interception starts on a MOVE only when the content is at its top and the finger has
        // moved down at least one sixth of the header height from the DOWN point, e.g. 20 px for a
        // 120 px header. Later events of the gesture then go to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE
                && !pulling
                && isAtTop()
                && ((int) ev.getY() - startY >= headerHeight / 6)
                && listener != null
                && header != null) {
            pulling = true;
            downY = (int) ev.getY();

            //主动拦截
            return true;
        }
        // Otherwise events keep going to the children as usual.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 判断子view是否滑到了顶部
     */
    public boolean canPull(RefreshLayout refreshLayout) {
        // Fallback for isAtTop when there is no second child or it is neither an AbsListView nor a
        // ScrollView. Returning false keeps pulling from starting unless a subclass overrides it.
        return false;
    }

    /**
     * 判断内容View是否已滑到顶部
     */
    public final boolean isAtTop() {

        int count = getChildCount();
        //由于第一个子view是HeaderView，所以我们获取第二个子View
        if (count > 1) {
            View view = getChildAt(1);
            //listview 类型
            if (view instanceof AbsListView) {
                //强制转换
                AbsListView absListView = (AbsListView) view;
                // getChildAt on the list gives its first visible row. At top means position 0 is
                // first visible and that row's top lies within 3 px of the list's top padding. For
                // example, padding 8 and top 6 differ by 2.
                View child = absListView.getChildAt(0);
                // 列表为空时视为已在顶部
                if (child == null) {
                    return true;
                }
                // 注意是getListPaddingTop()，获取paddingTop  子view不越界
                return !(Math.abs(child.getTop() - absListView.getListPaddingTop()) >= 3
                        || absListView.getFirstVisiblePosition() != 0);
            }
            // scrollview类型
            else if (view instanceof ScrollView) {
                // A ScrollView counts as at top only when it is not scrolled at all.
                return !(view.getScrollY() != 0);
            }
        }
        return canPull(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        recordTouch(ev);
        // handleTouch acts only on events that reach this view, which after interception includes
        // the rest of the gesture.
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    public void setPullDownElastic(relate.PullHeader header) {
        this.header = header;

        // The header must report its height before being added; the layout params fix it at that
        // height.
        headerHeight = header.getHeaderHeight();
        headerOffset = -headerHeight;
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                headerHeight);
        lp.topMargin = headerOffset;

        // Index 0 places the header above the content. A header view that already has a parent
        // makes addView throw IllegalStateException.
        this.addView(this.header.getView(), 0, lp);
    }

    public void setRefreshTips(String tipPull, String tipRelease, String tipRefreshing) {
        this.tipPull = tipPull;
        this.tipRelease = tipRelease;
        this.tipRefreshing = tipRefreshing;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Called once each time a release past the threshold enters refreshing.
     */
    public interface RefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
    }
}
