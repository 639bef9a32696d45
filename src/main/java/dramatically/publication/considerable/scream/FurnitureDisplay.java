/*
 * Extends the smart refresh layout with its own pull-down header. Touches are watched in
 * dispatchTouchEvent, vertical drags resize a header view supplied by the caller, and a release
 * past twice the trigger height fires the load listener. After a fixed delay the header shows a
 * finished icon and text, then collapses by animating its layout height to zero. setView must
 * supply the header, text and progress views before any touch arrives, because every header method
 * uses them and setView also computes triggerHeight.
 */
package dramatically.publication.considerable.scream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hyh.ph.bn.R;

import newly.JetSelf;

import suffer.PrimaryPan;

public class FurnitureDisplay extends SmartRefreshLayout {

    public static String label = JetSelf.join("", "");

    /**
     * 头部区域
     */
    public View headerView;
    /**
     * 提示文字
     */
    public TextView hintText;
    /**
     * 圆圈
     */
    public ProgressBar progressBar;
    /**
     * 刷新的高度
     */
    public int triggerHeight = 0;

    /**
     * 下拉刷新延迟的时间
     */
    public int delayMillis = 2000;

    /**
     * Pointer position at the last ACTION_DOWN, cut to whole pixels; every move and release
     * measures its distance from here.
     */
    public int downX = 0;
    public int downY = 0;

    public OnLoadListener scrollListener;

    /**
     * Gates only the drag resizing in dispatchTouchEvent; the release handling does not read it.
     */
    public boolean scrollEnabled;
    public Context context;

    public FurnitureDisplay(Context context) {
        super(context);
        this.context = context;
    }


    public FurnitureDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast, e.g. 25dp at density 1.5
     * gives 37.5 + 0.5 = 38.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 加载框收缩
     */
    public static void hideHeaderFrom(final FurnitureDisplay hvs, boolean delay) {
        hvs.animateHide(delay);
    }

    // 在dispatchTouchEvent中监听下拉手势
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always passed on to super afterwards, so the base layout still sees every
        // gesture and this code only adds header behaviour on top.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX() - downX;
                int moveY = (int) ev.getY() - downY;
                // A drag counts only when it is more vertical than horizontal and scrolling was
                // switched on through setScrollStatus.
                if (Math.abs(moveY) > Math.abs(moveX) && scrollEnabled) {
                    pullHeader(moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                int smy = (int) ev.getY() - downY;
                // A release is acted on only while the content is scrolled to the top.
                if (getScrollY() == 0) {
                    handleRelease(smy);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    @SuppressLint("ResourceType")
    public final void updateHeader(final int smy, int threshold) {
        // 开启头部
        headerView.setVisibility(View.VISIBLE);
        // The white spinner is set again on every drag update, which also replaces the finished
        // icon left by an earlier refresh.
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_rotate_white));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_rotate_white));
        // 准备好时头部高度为刷新高度，否则为下拉距离的一半
        int height = triggerHeight;
        // Example: a measured header of 100px at density 2 gives triggerHeight (100 + 50) * 2 =
        // 300, so the ready text appears past 600px of drag; at 400px the header is 400 / 2 =
        // 200px tall.
        if (smy > triggerHeight * 2) {
            hintText.setText(PrimaryPan.getString(R.string.listview_header_hint_ready));
        } else {
            //没有准备好的时候
            hintText.setText(PrimaryPan.getString(R.string.listview_header_hint_normal));
            height = smy / 2;
        }
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();

        layoutParams.height = Math.round(height);
        headerView.setLayoutParams(layoutParams);

    }

    //下拉完成
    public final void handleRelease(final int smy) {

        // Uses the same 2 × triggerHeight threshold as updateHeader, so a release at exactly that
        // distance refreshes even though the text still showed the normal hint.
        if (smy < triggerHeight * 2) {
            animateHide(false);
        } else {
            // 下拉刷新提示文字
            hintText.setText(PrimaryPan.getString(R.string.listview_header_hint_loading_1));
            scrollListener.onLoad();
            // The done state comes delayMillis after onLoad is called, whenever the load itself
            // finishes; the header then collapses after a further 500ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.a_icon_more_loading_finish));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.a_icon_more_loading_finish));
                    // 刷新完成提示文字
                    hintText.setText(PrimaryPan.getString(R.string.listview_header_hint_done));
                    // 延迟关闭
                    hideHeaderFrom(FurnitureDisplay.this, true);
                }
            }, delayMillis);
        }
    }

    /**
     * 播放收缩头部动画
     *
     * @param addDelay 是否延迟500毫秒开始
     */
    public final void animateHide(boolean addDelay) {
        // Collapses from the current laid-out height, whether a drag set it to half the pull or to
        // triggerHeight.
        final int height = headerView.getHeight();
        ValueAnimator animator = animateHeight(headerView, height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                // Hidden only once the height reaches zero, so the shrinking stays visible.
                headerView.setVisibility(View.GONE);
            }
        });
        if (addDelay) {
            animator.setStartDelay(500L);
        }
        animator.start();
    }

    /**
     * Returns an animator that is not yet started and writes each animated int into the view's
     * layout height; callers add listeners and call start themselves.
     */
    public static ValueAnimator animateHeight(final View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    // 下拉
    public final void pullHeader(int smy) {
        // An upward or zero drag hides the header at once instead of resizing it.
        if (smy > 0) {
            updateHeader(smy, 0);
        } else {
            headerView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置刷新的view
     */
    public void setView(View header, TextView text, ProgressBar progress) {
        headerView = header;
        hintText = text;
        progressBar = progress;
        //获取高度
        int measuredHeight = cultural.JetSelf.getInstance().measureHeight(headerView);
        // Needs the context stored by the constructor for the dp conversion.
        triggerHeight = (measuredHeight + dpToPx(context, 25)) * 2;
    }

    /**
     * Stores the listener whose onLoad runs on each release past the refresh threshold.
     */
    public void setOnScrollChangeListener(OnLoadListener listener) {
        this.scrollListener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public void setScrollStatus(boolean status) {
        scrollEnabled = status;
    }

    public void detachFromWindow() {
        // Runs the view's detach callback directly, outside a real detach from the window.
        onDetachedFromWindow();
    }
}
